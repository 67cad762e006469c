package com.dalberia.whatsticker.jobs

import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter
import com.dalberia.whatsticker.ui.dialog.RequestLoginModal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: the home feed from getHome, its paging, and a pack tap opening its details. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @Test
    fun homeListsThePacksBannersAndTagsPagesOnEndScrollAndATapOpensTheTappedPack() {
        val a = BrowseSteps.home()
        AppDriver.waitUntil(2_000) { false }
        val list = BrowseSteps.list(a, R.id.fragmentHomeCloudPacksRecyclerView)
        val firstPage = BrowseSteps.names(list, R.id.textView33)
        println("DBG " + firstPage + " " + list.adapter!!.itemCount)
        assertEquals(listOf("Bright Circles", "Square Moods", "Diamond Party", "Little Triangles", "Rainbow Rings"), firstPage)
        assertTrue(BrowseSteps.rowWith(list, "colors") != null)

        // the sign-in banner asks a guest to sign in
        val banners = (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == CloudPacksAdapter.PackListItem.VIEW_TYPE_BANNER }
        assertEquals(2, banners.size)
        list.scrollToPosition(banners[1])
        AppDriver.waitUntil(300) { false }
        list.findViewHolderForAdapterPosition(banners[1])!!.itemView.performClick()
        assertTrue(AppDriver.waitUntil(5_000) { AppDriver.dialogs(a.supportFragmentManager).any { it is RequestLoginModal } })
        AppDriver.dialogs(a.supportFragmentManager).forEach { it.dismiss() }

        BrowseSteps.endScroll(list)
        assertTrue(AppDriver.waitUntil(10_000) { BrowseSteps.rowWith(list, "Blinking Lights") != null })
        BrowseSteps.openPack(a, "Blinking Lights")
        assertTrue(AppDriver.texts(a).containsAll(listOf("Blinking Lights", "@leo_makes")))
    }
}
