/*
 * Opens the seeded pack "Diamond Party" from home and checks its name, creator handle, two
 * counters and three sticker tiles. It then opens the second sticker, goes back, and opens the
 * creator's profile from the row showing the handle.
 */
package com.dalberia.whatsticker.jobs

import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pack's details - its stickers, creator header, like count; a sticker and the creator open from it. */
@RunWith(RobolectricTestRunner::class)
class PackDetailsTest {

    @Test
    fun packShowsItsStickersCreatorAndLikesAndOpensStickerAndCreator() {
        val a = BrowseSteps.home()
        BrowseSteps.openPack(a, "Diamond Party")
        val grid = BrowseSteps.list(a, R.id.fragmentPackDetailsStickersRecyclerView)
        assertTrue(AppDriver.texts(a).containsAll(listOf("Diamond Party", "@leo_makes")))
        // The two texts in include7 are trimmed before they are compared with 1.5K and 240.
        assertEquals(listOf("1.5K", "240"), BrowseSteps.textsIn(AppDriver.view(a, R.id.include7)!!).map { it.trim() })
        val stickers = BrowseSteps.tiles(grid, R.id.stickerItemCardView)
        assertEquals(3, stickers.size)
        // The picture counts as loaded once its view is wider and taller than 1 px.
        assertTrue("sticker picture larger than 1x1", BrowseSteps.tile(grid, stickers[0], R.id.stickerItemImageView)!!.let { p -> AppDriver.waitUntil(5_000) { p.width > 1 && p.height > 1 } })

        BrowseSteps.tile(grid, stickers[1], R.id.stickerItemCardView)!!.performClick()
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "stickerDetailsFragment" })
        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarBackView))
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "packDetailsFragment" })

        // The grid is looked up again instead of reusing grid, since the screen was left and shown
        // again.
        BrowseSteps.rowWith(BrowseSteps.list(a, R.id.fragmentPackDetailsStickersRecyclerView), "@leo_makes")!!.performClick()
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "profileDetailsFragment" })
    }
}
