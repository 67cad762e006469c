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

/** J1: the home feed from getHome with its banners and tags, and a pack tap opening its details. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @Test
    fun homeListsGetHomesPacksBannersAndTagsAndATapOpensTheTappedPack() {
        val a = BrowseSteps.home()
        AppDriver.waitUntil(2_000) { false }
        val list = BrowseSteps.list(a, R.id.fragmentHomeCloudPacksRecyclerView)
        val firstPage = BrowseSteps.names(list, R.id.textView33)
        // getHome's first page: the top packs by downloads and the latest ones; the next page waits for the end of the list
        assertTrue(firstPage.containsAll(listOf("Bright Circles", "Square Moods", "Diamond Party", "Rainbow Rings")))
        assertTrue("Blinking Lights" !in firstPage)
        assertTrue(BrowseSteps.rowWith(list, "colors") != null)

        // the sign-in banner asks a guest to sign in
        val banners = (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == CloudPacksAdapter.PackListItem.VIEW_TYPE_BANNER }
        assertEquals(2, banners.size)
        list.scrollToPosition(banners[1])
        AppDriver.waitUntil(300) { false }
        list.findViewHolderForAdapterPosition(banners[1])!!.itemView.performClick()
        assertTrue(AppDriver.waitUntil(5_000) { AppDriver.dialogs(a.supportFragmentManager).any { it is RequestLoginModal } })
        AppDriver.dialogs(a.supportFragmentManager).forEach { it.dismiss() }

        BrowseSteps.openPack(a, "Diamond Party")
        assertTrue(AppDriver.texts(a).containsAll(listOf("Diamond Party", "@leo_makes")))
    }
}
