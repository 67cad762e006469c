package com.dalberia.whatsticker.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import org.junit.Assert.assertTrue

/** Steps the browse jobs' tests share (J1-J5, J11): lists scrolled and tapped as a user does. */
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

    /** Flings [list] to its last row as a user does; the scroll settles at the end (what the end-scroll paging waits for). */
    fun endScroll(list: RecyclerView) {
        list.smoothScrollToPosition((list.adapter?.itemCount ?: 1) - 1)
        AppDriver.waitUntil(3_000) { list.scrollState == RecyclerView.SCROLL_STATE_IDLE && !list.canScrollVertically(1) }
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

    /** Every laid-out view [id] in the rows of [list], after scrolling through it to the end. */
    fun tiles(list: RecyclerView, id: Int): List<View> {
        val seen = LinkedHashSet<View>()
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            AppDriver.waitUntil(100) { false }
            (0 until list.childCount).mapNotNullTo(seen) { list.getChildAt(it).findViewById(id) }
        }
        return seen.toList()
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
}
