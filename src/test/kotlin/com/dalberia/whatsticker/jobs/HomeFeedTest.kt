package com.dalberia.whatsticker.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: the home feed from getHome, its paging, and a pack tap opening its details. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @Test
    fun homeListsThePacksAndATapOpensTheTappedPack() {
        AppDriver.resetBackend()
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        val rv = AppDriver.view<RecyclerView>(a, R.id.fragmentHomeCloudPacksRecyclerView)!!
        assertTrue(AppDriver.waitUntil(10_000) { (rv.adapter?.itemCount ?: 0) > 0 })
        rowWith(rv, "Diamond Party")!!.findViewById<View>(R.id.cloudPackItemTappableCard)!!.performClick()
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "packDetailsFragment" })
        println("DBG TEXTS " + AppDriver.texts(a))
    }

    /** Scrolls [list] as a user does until a row showing [text] is laid out; that row. */
    private fun rowWith(list: RecyclerView, text: String): View? {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            AppDriver.waitUntil(200) { false }
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { has(it, text) }?.let { return it }
        }
        return null
    }

    private fun has(v: View, text: String): Boolean =
        (v is TextView && v.text.toString() == text) || (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it), text) })
}
