package com.dalberia.whatsticker.jobs

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.ui.dialog.AiIntroModal
import com.dalberia.whatsticker.ui.dialog.RequestLoginModal
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The home feed from getHome with its banners and tags, and a pack tap opening its details. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @Test
    fun homeListsGetHomesPacksBannersAndTagsAndATapOpensTheTappedPack() {
        val a = BrowseSteps.home()
        AppDriver.waitUntil(2_000) { false }
        val list = BrowseSteps.list(a, R.id.fragmentHomeCloudPacksRecyclerView)
        // getHome's first page: the top packs by downloads and the latest ones; the next page waits for the end of the list
        // (read again when a row was not laid out after its scroll, as happens now and then here)
        var firstPage = emptyList<String>()
        assertTrue(AppDriver.waitUntil(10_000) {
            BrowseSteps.names(list, R.id.textView33).also { firstPage = it }.containsAll(listOf("Bright Circles", "Square Moods", "Diamond Party", "Rainbow Rings")) })
        assertTrue("Blinking Lights" !in firstPage)
        assertTrue("tags row shows", BrowseSteps.rowWith(list, "colors")!!.height > 0)

        // the sign-in banner asks a guest to sign in
        val banners = (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == CloudPacksAdapter.PackListItem.VIEW_TYPE_BANNER }
        assertEquals(2, banners.size)
        list.scrollToPosition(banners[1])
        AppDriver.waitUntil(300) { false }
        list.findViewHolderForAdapterPosition(banners[1])!!.itemView.performClick()
        assertTrue(AppDriver.waitUntil(5_000) { AppDriver.dialogs(a.supportFragmentManager).any { it is RequestLoginModal } })
        AppDriver.dialogs(a.supportFragmentManager).forEach { it.dismiss() }

        // The end of the list asks getHome for the next page (its cursors after the shown packs)
        BrowseSteps.endScroll(list)
        assertTrue("next page", AppDriver.waitUntil(10_000) { "Blinking Lights" in BrowseSteps.names(list, R.id.textView33) })

        // Pulling down at the top reloads the first page: a pack made since shows, the second page's is gone
        val fs = FirebaseFirestore.getInstance()
        fs.collection("Pack").document("pack-fresh").set(AppDriver.documents("Pack").first { it.id == "pack-triangles" }.data!! +
            mapOf("id" to "pack-fresh", "name" to "Fresh Stars", "createdAt" to 1_800_000_000.0))
        list.scrollToPosition(0)
        assertTrue(AppDriver.waitUntil(3_000) { !list.canScrollVertically(-1) })
        val swipe = AppDriver.view<SwipeRefreshLayout>(a, R.id.fragmentHomeCloudPacksSwipeLayout)!!
        BrowseSteps.drag(swipe, swipe.width / 2f, 10f, 0f, swipe.height * 3f)
        assertTrue("spinner", swipe.isRefreshing)
        // On a device the spinner view's onAnimationEnd starts the refresh; Robolectric runs the animation without that call
        ReflectionHelpers.callInstanceMethod<Unit>(ReflectionHelpers.getField(swipe, "mCircleView"), "onAnimationEnd")
        assertTrue("refreshed", AppDriver.waitUntil(10_000) { !swipe.isRefreshing })
        assertTrue("first page again", AppDriver.waitUntil(10_000) { BrowseSteps.names(list, R.id.textView33).let { "Fresh Stars" in it && "Blinking Lights" !in it } })

        BrowseSteps.openPack(a, "Diamond Party")
        assertTrue(AppDriver.texts(a).containsAll(listOf("Diamond Party", "@leo_makes")))
    }
}

/** Banner actions other than sign-in: a link, the paywall (no store here), the AI intro; verification is not for an unverified guest. */
@RunWith(RobolectricTestRunner::class)
class HomeBannerActionsTest {

    @Test
    fun bannersOpenALinkThePaywallAndTheAiIntro() {
        val a = BrowseSteps.home {
            val banner = AppDriver.documents("Banner").first { it.id == "banner-ai" }.data!!
            // banner-z-late-toTikTok comes last, at 6: past the 5 first-page packs, so it is left out
            listOf("m-toTikTok" to 0, "m-toPaywall" to 2, "m-toVerification" to 2, "z-late-toTikTok" to 6).forEach { (key, at) ->
                FirebaseFirestore.getInstance().collection("Banner").document("banner-$key")
                    .set(banner + mapOf("id" to "banner-$key", "action" to key.substringAfterLast('-'), "homePosition" to at, "imageKey" to "banner-$key"))
                FirebaseStorage.getInstance().reference.child("banners/banner-$key").putBytes(File("stubs/seed/storage/banners/banner-ai").readBytes())
            }
        }
        val list = BrowseSteps.list(a, R.id.fragmentHomeCloudPacksRecyclerView)
        assertEquals(listOf("toAIModal", "toLogin", "toPaywall", "toTikTok"), banners(list).map { it.second }.sorted())

        tapBanner(list, "toTikTok")
        val link = Shadows.shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("www.tiktok.com", link.data!!.host)

        tapBanner(list, "toPaywall")
        assertEquals(a.getString(R.string.generic_try_later_error), ShadowToast.getTextOfLatestToast())
        assertFalse(UserSubStatus.instance.userIsPro())

        tapBanner(list, "toAIModal")
        assertTrue("AI intro", AppDriver.waitUntil(5_000) { AppDriver.dialogs(a.supportFragmentManager).any { it is AiIntroModal } })
    }

    /** The banner rows of [list]: position and action. */
    private fun banners(list: RecyclerView) = (CloudPacksAdapter::class.java.getDeclaredField("data").apply { isAccessible = true }.get(list.adapter) as List<*>)
        .mapIndexedNotNull { i, item -> (item as CloudPacksAdapter.PackListItem).banner?.let { i to it.action } }

    private fun tapBanner(list: RecyclerView, action: String) {
        val position = banners(list).first { it.second == action }.first
        list.scrollToPosition(position)
        assertTrue(AppDriver.waitUntil(3_000) { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
