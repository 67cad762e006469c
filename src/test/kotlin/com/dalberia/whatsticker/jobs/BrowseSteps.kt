package com.dalberia.whatsticker.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import org.junit.Assert.assertTrue

/** Steps the browse jobs' tests share: lists scrolled and tapped as a user does. */
internal object BrowseSteps {

    /** Scrolls [list] as a user does until a row showing [text] is laid out; that row. */
    fun rowWith(list: RecyclerView, text: String): View? {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            AppDriver.waitUntil(150) { false }
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { has(it, text) }?.let { return it }
        }
        return null
    }

    /** Drags [list] upwards by a finger, as a user does at its end; the drag settles (what end-scroll paging waits for). */
    fun endScroll(list: RecyclerView) {
        list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
        AppDriver.waitUntil(200) { false }
        val x = list.width / 2f
        val down = android.os.SystemClock.uptimeMillis()
        var drags = 0
        fun touch(action: Int, y: Float, t: Long) = android.view.MotionEvent.obtain(down + drags * 2_000L, t, action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
        do {
            val t = down + drags * 2_000L
            touch(android.view.MotionEvent.ACTION_DOWN, list.height * 0.8f, t)
            for (step in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, list.height * (0.8f - step * 0.06f), t + step * 100L)
            touch(android.view.MotionEvent.ACTION_UP, list.height * 0.2f, t + 1_100L)
            AppDriver.waitUntil(3_000) { list.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        } while (list.canScrollVertically(1) && ++drags < 10)
    }

    fun has(v: View, text: String): Boolean =
        (v is TextView && v.text.toString().trim() == text) || (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it), text) })

    /** The texts shown inside [v]. */
    fun textsIn(v: View): List<String> =
        if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) } else emptyList()

    /** The shown list [id], once its adapter holds items. */
    fun list(a: MainActivity, id: Int): RecyclerView {
        assertTrue("list shows", AppDriver.waitUntil(10_000) { (AppDriver.view<RecyclerView>(a, id)?.adapter?.itemCount ?: 0) > 0 })
        return AppDriver.view(a, id)!!
    }

    /** The adapter positions of [list] whose row holds a view [id], scrolling through it as a user does. */
    fun tiles(list: RecyclerView, id: Int): List<Int> =
        (0 until (list.adapter?.itemCount ?: 0)).filter { tile(list, it, id) != null }

    /** The texts of the TextView [id] in the rows of [list], in order, scrolling through it as a user does. */
    fun names(list: RecyclerView, id: Int): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { (tile(list, it, id) as? TextView)?.text?.toString() }

    /** The view [id] in the row at [position] of [list], scrolled into view. */
    fun tile(list: RecyclerView, position: Int, id: Int): View? {
        list.scrollToPosition(position)
        // A row the list has not placed yet is asked for again (a scroll request made while a layout is under way can be dropped).
        AppDriver.waitUntil(3_000) { list.layoutManager?.findViewByPosition(position) != null || false.also { list.scrollToPosition(position); list.requestLayout() } }
        return list.layoutManager?.findViewByPosition(position)?.findViewById(id)
    }

    /** Fresh seeded backend with what [extra] writes, app started (with [intent]) and past the splash, home shown. */
    fun home(intent: android.content.Intent? = null, extra: () -> Unit = {}): MainActivity {
        AppDriver.resetBackend()
        extra()
        val a = AppDriver.launch(intent)
        assertTrue("home shows", AppDriver.passSplash(a))
        return a
    }

    /** Taps the home row of the pack named [name] and waits for its details. */
    fun openPack(a: MainActivity, name: String) {
        rowWith(list(a, R.id.fragmentHomeCloudPacksRecyclerView), name)!!.findViewById<View>(R.id.cloudPackItemTappableCard)!!.performClick()
        assertTrue("pack details open", AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "packDetailsFragment" })
    }

    /** Every shown view [id] under [root]. */
    fun allViews(root: View, id: Int): List<View> =
        (if (root.id == id && root.isShown) listOf(root) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it), id) } } ?: emptyList())

    /** The first shown view [id] in the window, once one shows. */
    fun firstView(a: MainActivity, id: Int): View? =
        AppDriver.waitUntil(10_000) { allViews(a.window.decorView, id).isNotEmpty() }.let { allViews(a.window.decorView, id).firstOrNull() }

    /** A finger drags across [v] by (dx, dy) in 20 steps, then lifts. */
    fun drag(v: View, x0: Float, y0: Float, dx: Float, dy: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0))
        (1..20).forEach { v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + it * 10L, android.view.MotionEvent.ACTION_MOVE, x0 + dx * it / 20, y0 + dy * it / 20, 0)) }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x0 + dx, y0 + dy, 0))
    }

    /** The next activity the app starts with [action], other starts skipped; waits up to 30 s. */
    fun started(a: MainActivity, action: String): android.content.Intent? {
        var found: android.content.Intent? = null
        AppDriver.waitUntil(30_000) {
            generateSequence { org.robolectric.Shadows.shadowOf(a).nextStartedActivity }.firstOrNull { it.action == action }?.let { found = it }
            found != null
        }
        return found
    }
}
