package com.dalberia.whatsticker.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.database.AppDatabase
import com.dalberia.whatsticker.core.models.cloud.Like
import com.dalberia.whatsticker.core.repository.CreatorRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J6: like and unlike a pack and a sticker on the pack's page (no login gate: the guest likes). */
@RunWith(RobolectricTestRunner::class)
class LikeTest {

    private val likes get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).likesDao()

    private fun likeDocs(field: String, id: String) = AppDriver.documents("Like").filter { it.getString(field) == id }

    @Test
    fun likingAPackAndAStickerWritesTheLikeAndItsLocalRowAndUnlikingRemovesThem() {
        AppDriver.resetBackend()
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        assertTrue("pack opened", openPack(a, "Bright Circles"))
        val me = CreatorRepository.getInstance().getMyCreator()!!.id
        assertTrue("count shown", AppDriver.waitUntil(5_000) { AppDriver.texts(a).contains("310 ") })

        // Two quick taps send one toggle: the view ignores taps until it has read the like state.
        assertTrue(AppDriver.waitUntil(5_000) { AppDriver.view<LikeViewAlias>(a, R.id.fragmentPackDetailsLikeView)?.canTapOnLike == true })
        val likeView = AppDriver.view<View>(a, R.id.fragmentPackDetailsLikeView)!!
        likeView.performClick(); likeView.performClick()
        assertTrue("liked", AppDriver.waitUntil(10_000) { AppDriver.texts(a).contains("311 ") })
        val doc = likeDocs("likedPackId", "pack-circles").single()
        assertEquals(me, doc.getString("likedFromId"))
        assertEquals(doc.id, runBlocking { likes.getPackId("pack-circles") }?.id)

        AppDriver.tap(a, R.id.fragmentPackDetailsLikeView)
        assertTrue("unliked", AppDriver.waitUntil(10_000) { AppDriver.texts(a).contains("310 ") })
        assertTrue(likeDocs("likedPackId", "pack-circles").isEmpty())
        assertNull(runBlocking { likes.getPackId("pack-circles") })

        // A sticker of the pack, liked from its tile in the grid, then unliked.
        // The creator header fills the small screen: the user scrolls down to the stickers.
        a.findViewById<RecyclerView>(R.id.fragmentPackDetailsStickersRecyclerView)!!.scrollBy(0, 600)
        val stickerLike = firstView(a, R.id.stickerItemLikeView)!!
        assertTrue(AppDriver.waitUntil(5_000) { (stickerLike as LikeViewAlias).canTapOnLike })
        stickerLike.performClick()
        assertTrue("sticker liked", AppDriver.waitUntil(10_000) { AppDriver.documents("Like").any { it.getString("likedStickerId") != null } })
        val stickerId = AppDriver.documents("Like").single().getString("likedStickerId")!!
        assertEquals(me, AppDriver.documents("Like").single().getString("likedFromId"))
        assertTrue(AppDriver.waitUntil(5_000) { runBlocking { likes.getById(AppDriver.documents("Like").single().id) }!!.isNotEmpty() })
        assertTrue(AppDriver.waitUntil(5_000) { stickerLike.let { (it as LikeViewAlias).canTapOnLike } })
        stickerLike.performClick()
        assertTrue("sticker unliked", AppDriver.waitUntil(10_000) { likeDocs("likedStickerId", stickerId).isEmpty() })
        assertTrue(AppDriver.waitUntil(5_000) { runBlocking { likes.getStickerId(stickerId) as Like? } == null })
    }

    private fun openPack(a: MainActivity, name: String): Boolean {
        AppDriver.waitUntil(10_000) { AppDriver.texts(a).contains(name) }
        val card = allViews(a.window.decorView, R.id.cloudPackItemTappableCard).firstOrNull { card ->
            generateSequence(card) { it.parent as? View }.any { v -> texts(v).contains(name) && v.id != R.id.mainFragmentContainer }
        } ?: return false
        card.performClick()
        return AppDriver.waitUntil(15_000) { AppDriver.destination(a) == "packDetailsFragment" }
    }
}

private typealias LikeViewAlias = com.dalberia.whatsticker.ui.custom_views.LikeView

internal fun allViews(root: View, id: Int): List<View> =
    (if (root.id == id && root.isShown) listOf(root) else emptyList()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it), id) } } ?: emptyList())

internal fun firstView(a: MainActivity, id: Int): View? =
    AppDriver.waitUntil(10_000) { allViews(a.window.decorView, id).isNotEmpty() }.let { allViews(a.window.decorView, id).firstOrNull() }

internal fun texts(root: View): List<String> =
    (if (root is TextView) listOf(root.text.toString()) else emptyList()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

/** A finger drags across [rv] by (dx, dy) in 20 steps, then lifts. */
internal fun drag(rv: View, x0: Float, y0: Float, dx: Float, dy: Float) {
    val t = SystemClock.uptimeMillis()
    rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
    (1..20).forEach { rv.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 10L, MotionEvent.ACTION_MOVE, x0 + dx * it / 20, y0 + dy * it / 20, 0)) }
    rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x0 + dx, y0 + dy, 0))
}

/** The user drags the list up, a screen at a time, until its end. */
internal fun dragUp(rv: View) {
    var n = 0
    do {
        drag(rv, rv.width / 2f, rv.height - 5f, 0f, -(rv.height - 10f))
        AppDriver.waitUntil(400) { false }
    } while (rv.canScrollVertically(1) && ++n < 30)
}
