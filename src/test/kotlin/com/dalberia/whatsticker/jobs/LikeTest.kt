/*
 * Has a guest like and unlike a pack, and then one of its stickers, from the pack's details page.
 * Each change is checked three ways: the count text, the Like documents in the backend and the
 * rows in the local likes dao. The test waits for canTapOnLike before every click, and each step
 * builds on the last. In particular, the sticker step expects the Like collection to hold only the
 * sticker's like, so the pack must already be unliked.
 */
package com.dalberia.whatsticker.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.database.AppDatabase
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.ui.custom_views.LikeView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Like and unlike a pack and a sticker on the pack's page (no login gate: the guest likes). */
@RunWith(RobolectricTestRunner::class)
class LikeTest {

    /**
     * Read through a getter so the dao comes from the current Robolectric application on each use.
     */
    private val likes get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).likesDao()

    /**
     * Like documents whose given field, such as likedPackId or likedStickerId, equals the id.
     */
    private fun likeDocs(field: String, id: String) = AppDriver.documents("Like").filter { it.getString(field) == id }

    @Test
    fun likingAPackAndAStickerWritesTheLikeAndItsLocalRowAndUnlikingRemovesThem() {
        val a = BrowseSteps.home()
        BrowseSteps.openPack(a, "Bright Circles")
        // The guest's own creator id, which every Like written must carry as likedFromId.
        val me = CreatorRepository.getInstance().getMyCreator()!!.id
        // The count text ends with a space, so "310 " matches the shown count and not a longer
        // number.
        assertTrue("count shown", AppDriver.waitUntil(5_000) { AppDriver.texts(a).contains("310 ") })

        // Two quick taps send one toggle: the view ignores taps until it has read the like state.
        assertTrue(AppDriver.waitUntil(5_000) { AppDriver.view<LikeView>(a, R.id.fragmentPackDetailsLikeView)?.canTapOnLike == true })
        val likeView = AppDriver.view<View>(a, R.id.fragmentPackDetailsLikeView)!!
        // Two immediate clicks must move the count from 310 to 311 and no further, and single() on
        // the next line also fails if two Like documents were written.
        likeView.performClick(); likeView.performClick()
        assertTrue("liked", AppDriver.waitUntil(10_000) { AppDriver.texts(a).contains("311 ") })
        val doc = likeDocs("likedPackId", "pack-circles").single()
        assertEquals(me, doc.getString("likedFromId"))
        // The local row for the pack must have the same id as the cloud document.
        assertEquals(doc.id, runBlocking { likes.getPackId("pack-circles") }?.id)

        assertTrue(AppDriver.waitUntil(5_000) { (likeView as LikeView).canTapOnLike })
        likeView.performClick()
        assertTrue("unliked", AppDriver.waitUntil(10_000) { AppDriver.texts(a).contains("310 ") })
        assertTrue(likeDocs("likedPackId", "pack-circles").isEmpty())
        assertNull(runBlocking { likes.getPackId("pack-circles") })

        // A sticker of the pack, liked from its tile in the grid, then unliked.
        // The creator header fills the small screen: the user scrolls down to the stickers.
        a.findViewById<RecyclerView>(R.id.fragmentPackDetailsStickersRecyclerView)!!.scrollBy(0, 600)
        val stickerLike = BrowseSteps.firstView(a, R.id.stickerItemLikeView)!!
        assertTrue(AppDriver.waitUntil(5_000) { (stickerLike as LikeView).canTapOnLike })
        stickerLike.performClick()
        // Polls until some Like carries a sticker id, since the write is asynchronous.
        assertTrue("sticker liked", AppDriver.waitUntil(10_000) { AppDriver.documents("Like").any { it.getString("likedStickerId") != null } })
        // single() relies on the pack's like having been removed above, so the sticker's like is
        // the only Like left.
        val stickerId = AppDriver.documents("Like").single().getString("likedStickerId")!!
        assertEquals(me, AppDriver.documents("Like").single().getString("likedFromId"))
        // The local rows found by the cloud document's id must not be empty once the sticker is
        // liked.
        assertTrue(AppDriver.waitUntil(5_000) { runBlocking { likes.getById(AppDriver.documents("Like").single().id) }!!.isNotEmpty() })
        assertTrue(AppDriver.waitUntil(5_000) { stickerLike.let { (it as LikeView).canTapOnLike } })
        stickerLike.performClick()
        assertTrue("sticker unliked", AppDriver.waitUntil(10_000) { likeDocs("likedStickerId", stickerId).isEmpty() })
        // The local row is removed asynchronously, so it is polled until the lookup by sticker id
        // gives null.
        assertTrue(AppDriver.waitUntil(5_000) { runBlocking { likes.getStickerId(stickerId) } == null })
    }
}
