/*
 * Opens the first sticker of the pack named Bright Circles and checks its details and counts. It
 * then opens a related sticker, which loads in the same destination, and reaches the sticker's
 * pack through the settings sheet.
 */
package com.dalberia.whatsticker.jobs

import android.view.View
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A sticker's details, its related stickers (the self action) and its pack through the settings sheet. */
@RunWith(RobolectricTestRunner::class)
class StickerDetailsTest {

    /**
     * Reads the trimmed texts inside include8, which hold the sticker's two displayed counts.
     */
    private fun counts(a: com.dalberia.whatsticker.MainActivity) =
        BrowseSteps.textsIn(AppDriver.view<View>(a, R.id.include8)!!).map { it.trim() }

    @Test
    fun stickerShowsItsRelatedStickersWhichOpenInTurnAndLeadsToItsPack() {
        val a = BrowseSteps.home()
        BrowseSteps.openPack(a, "Bright Circles")
        val grid = BrowseSteps.list(a, R.id.fragmentPackDetailsStickersRecyclerView)
        BrowseSteps.tile(grid, BrowseSteps.tiles(grid, R.id.stickerItemCardView)[0], R.id.stickerItemCardView)!!.performClick()
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "stickerDetailsFragment" })
        assertTrue(AppDriver.texts(a).contains("Bright Circles"))
        // The counts are compared as the screen formats them, not as raw numbers.
        assertEquals(listOf("1.2K", "103"), counts(a))

        val relatedList = BrowseSteps.list(a, R.id.fragmentStickerDetailsStickersRecyclerView)
        val related = BrowseSteps.tiles(relatedList, R.id.stickerItemCardView)
        // Three related stickers show. Tapping one reloads the same destination with that sticker,
        // which the test can see only because the counts change.
        assertEquals(3, related.size)
        BrowseSteps.tile(relatedList, related[0], R.id.stickerItemCardView)!!.performClick()
        assertTrue(AppDriver.waitUntil(10_000) { counts(a) == listOf("800", "77") })
        assertEquals("stickerDetailsFragment", AppDriver.destination(a))

        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionImageView))
        assertTrue(AppDriver.tap(a, R.id.stickerSettingsModalOpenPackSticker))
        // The sheet's open-pack action leads to the pack of the sticker now shown, here Bright
        // Circles again, which lists four stickers.
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "packDetailsFragment" })
        assertTrue(AppDriver.texts(a).containsAll(listOf("Bright Circles", "@mia_draws")))
        assertEquals(4, BrowseSteps.tiles(BrowseSteps.list(a, R.id.fragmentPackDetailsStickersRecyclerView), R.id.stickerItemCardView).size)
    }
}
