/*
 * Checks the Liked tab from guest to signed-in user. A guest sees only the sign-in view. After
 * signing in through the tab's Apple button, the test seeds likes for every pack, including four
 * copies of pack-circles, and for 17 stickers. It then leaves the tab and comes back so the tab
 * reloads with the seeded likes. Packs are expected to page as 8 then 10, and stickers on the
 * second tab as 15 then 17. The helpers find the list that is on screen and read adapter rows by
 * reflection. The sticker grid is also checked to be told of every row the second page adds or
 * removes.
 */
package com.dalberia.whatsticker.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter
import com.dalberia.whatsticker.core.models.cloud.Like
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Liked tab. A guest sees the sign-in view; once signed in, the liked packs and stickers, paged. */
@RunWith(RobolectricTestRunner::class)
class LikedTabTest {

    @Test
    fun guestSeesSignInThenTheSignedInUserSeesLikedPacksAndStickers() {
        // The reset clears earlier writes, so the Like documents seeded below are the only likes
        // this user has.
        AppDriver.resetBackend()
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarLikedView))
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.innerDestination(a, R.id.mainFragmentContainer) == "likedFragment" })
        assertTrue("guest sees sign-in", AppDriver.view<View>(a, R.id.fragmentLikedSocialLoginView) != null)
        // The liked content view must be absent, not merely hidden, while the user is a guest.
        assertTrue("content hidden", AppDriver.view<View>(a, R.id.fragmentLikedParent) == null)

        // Sign in from the tab's own button.
        assertTrue(AppDriver.tap(a, R.id.fragmentLoginAppleButton))
        // Signed in means the current creator is no longer a guest and the global loading state is
        // not showing. Up to 30 seconds is allowed for the sign-in flow.
        assertTrue("signed in", AppDriver.waitUntil(30_000) {
            CreatorRepository.getInstance().getMyCreator()?.guest == false && GlobalUiManager.getInstance().getLoading().value?.loading != true
        })
        assertTrue("content shown", AppDriver.waitUntil(10_000) { AppDriver.view<View>(a, R.id.fragmentLikedParent) != null })
        assertFalse(AppDriver.view<View>(a, R.id.fragmentLikedSocialLoginView) != null)
        val me = CreatorRepository.getInstance().getMyCreator()!!.id
        val fs = FirebaseFirestore.getInstance()
        // Ten liked packs (8 a page): the six seeded ones and four more; 17 liked stickers (15 a page).
        val pack = AppDriver.documents("Pack").first { it.id == "pack-circles" }.data!!
        (1..4).forEach { fs.collection("Pack").document("pack-more-$it").set(pack + mapOf("id" to "pack-more-$it", "name" to "More $it")) }
        // Every Pack document is read after seeding, so all ten packs, new copies included, are
        // liked.
        val packIds = AppDriver.documents("Pack").map { it.id }
        // Only the first 17 stickers are liked: 15 fill the first page and 2 are left for the
        // second.
        val stickerIds = AppDriver.documents("Sticker").map { it.id }.take(17)
        // Each Like id is "like-" plus the liked item's id, with the signed-in creator as
        // likedFromId.
        packIds.forEach { fs.collection("Like").document("like-$it").set(Like(id = "like-$it", likedPackId = it, likedFromId = me)) }
        stickerIds.forEach { fs.collection("Like").document("like-$it").set(Like(id = "like-$it", likedStickerId = it, likedFromId = me)) }

        // Back home and to the tab again: it loads afresh.
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarHomeView))
        // Coming back to the tab makes it load again and pick up the likes seeded after it first
        // opened.
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarLikedView))

        assertTrue("first page of packs", AppDriver.waitUntil(15_000) { packs(a).size == 8 })
        assertTrue(packIds.containsAll(packs(a)))
        BrowseSteps.endScroll(list(a))
        // Comparing sets and also checking the size of 10 means the second page brought the two
        // missing packs with no repeats.
        assertTrue("second page of packs", AppDriver.waitUntil(15_000) { packs(a).toSet() == packIds.toSet() && packs(a).size == 10 })

        val tabs = AppDriver.view<TabLayout>(a, R.id.fragmentLikedTabLayout)!!
        // Tab 1 is the stickers page, whose list holds a StickerGridAdapter.
        tabs.getTabAt(1)!!.select()
        assertTrue("first page of stickers", AppDriver.waitUntil(15_000) { stickers(a).size == 15 })
        assertTrue(stickerIds.containsAll(stickers(a)))
        // The grid is told of each row the next page adds and removes, so its count stays the adapter's.
        val grid = list(a).adapter!!
        // Starts from the adapter's count before the next page. For example, 15 rows plus a
        // notified insert of 2 and no removal make 17, which must equal itemCount afterwards.
        var announced = grid.itemCount
        grid.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { announced += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { announced -= itemCount }
        })
        BrowseSteps.endScroll(list(a))
        assertTrue("second page of stickers", AppDriver.waitUntil(15_000) { stickers(a).toSet() == stickerIds.toSet() && stickers(a).size == 17 })
        // A mismatch means the adapter's data changed without matching insert or remove
        // notifications.
        assertEquals("rows announced to the grid", grid.itemCount, announced)
    }

    /** The shown page's list (the pager keeps both tabs' lists; the shown one is laid out on screen). */
    private fun list(a: MainActivity): RecyclerView = BrowseSteps.allViews(a.window.decorView, R.id.fragmentSearchQueryResultRecyclerView)
        .map { it as RecyclerView }.first { r -> IntArray(2).also { r.getLocationOnScreen(it) }[0] in 0 until a.window.decorView.width }

    /**
     * The safe cast gives an empty list while the shown list is the sticker grid or is not yet set
     * up.
     */
    private fun packs(a: MainActivity): List<String> = (list(a).adapter as? CloudPacksAdapter)?.let { ad ->
        (0 until ad.itemCount).mapNotNull { packItem(ad, it)?.id } } ?: emptyList()

    /**
     * Reads row i of the adapter's private data by reflection. Its pack is null for rows that are
     * not packs, and those are dropped by the caller's mapNotNull.
     */
    private fun packItem(ad: CloudPacksAdapter, i: Int) =
        CloudPacksAdapter::class.java.getDeclaredField("data").apply { isAccessible = true }.get(ad).let { (it as List<*>)[i] as CloudPacksAdapter.PackListItem }.pack

    /**
     * The same reflection on the sticker grid, keeping only rows that hold a sticker.
     */
    private fun stickers(a: MainActivity): List<String> = (list(a).adapter as? StickerGridAdapter)?.let { ad ->
        StickerGridAdapter::class.java.getDeclaredField("data").apply { isAccessible = true }.get(ad).let { l ->
            (l as List<*>).mapNotNull { (it as StickerGridAdapter.StickerGridItem).sticker?.id } } } ?: emptyList()
}
