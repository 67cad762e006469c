/*
 * Seeds six ordinary packs and one pinned pack for creator leo_makes, plus a website link, inside
 * the block handed to BrowseSteps.home. It then reaches that creator's profile from a pack's
 * details screen. It checks the header texts, the website intent, the order and paging of the pack
 * list, and the top-stickers "view all" screen. The pinned pack gets the oldest createdAt, so
 * finding it first shows that pinning outranks creation time.
 */
package com.dalberia.whatsticker.jobs

import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** Another creator's profile - pinned pack first, more packs on scroll, counts, top stickers and "view all". */
@RunWith(RobolectricTestRunner::class)
class CreatorProfileTest {

    @Test
    fun profileListsPinnedPackFirstThenPagesTheRestAndShowsCountsAndTopStickers() {
        val a = BrowseSteps.home {
        val packs = FirebaseFirestore.getInstance().collection("Pack")
        // Every pack is public, approved and not hidden, so only isPinned and createdAt differ
        // between them; pinnedAt is set only on the pinned one.
        fun pack(id: String, createdAt: Double, pinned: Boolean) = packs.document(id).set(mapOf(
            "id" to id, "name" to "Leo $id", "creatorId" to "creator-leo", "creatorUsername" to "leo_makes", "countryId" to "GLOBAL",
            "isPublic" to true, "isApproved" to true, "shouldHide" to false, "isHidden" to false, "stickersIds" to listOf<String>(),
            "downloadsCounter" to 0, "createdAt" to createdAt, "isPinned" to pinned, "pinnedAt" to if (pinned) 1718000000.0 else null))
        // p1 to p6 get createdAt 1600000001 to 1600000006, so p6 is the newest; the pinned pack's
        // 1500000000 is older than all of them.
        val writes = (1..6).map { pack("p$it", 1600000000.0 + it, false) } + pack("pinned", 1500000000.0, true)
        // The pack writes must be complete before the app reads them; the check fails after 5
        // seconds.
        assertTrue(AppDriver.waitUntil(5_000) { writes.all { it.isComplete } })
        FirebaseFirestore.getInstance().collection("Creator").document("creator-leo").update("socialLinks.website", "http://leo.example.com")
        }
        BrowseSteps.openPack(a, "Diamond Party")
        // The creator handle sits in a row of the pack's sticker list, and tapping that row is
        // what leads to the profile.
        BrowseSteps.rowWith(BrowseSteps.list(a, R.id.fragmentPackDetailsStickersRecyclerView), "@leo_makes")!!.performClick()
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "profileDetailsFragment" })
        val list = BrowseSteps.list(a, R.id.fragmentProfileParentRecyclerView)
        // Adapter position 0 is the profile header, where the creator's name and counts are shown.
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(BrowseSteps.textsIn(header).containsAll(listOf("Leo Park", "95", "30")))
        // The website, stored with its http:// scheme, opens as it is
        assertTrue(AppDriver.tap(a, R.id.textView49a))
        // The started activity's data must be the stored URL unchanged, scheme included.
        assertEquals("http://leo.example.com", Shadows.shadowOf(a).nextStartedActivity.data.toString())

        val first = BrowseSteps.names(list, R.id.textView33)
        assertEquals("Leo pinned", first[0])
        // Only seven pack names are bound before scrolling, which is short of the nine expected in
        // all.
        assertEquals(7, first.size)
        BrowseSteps.endScroll(list)
        // Scrolling to the end must load the remaining two packs, for nine names.
        assertTrue(AppDriver.waitUntil(10_000) { BrowseSteps.names(list, R.id.textView33).size == 9 })
        val all = BrowseSteps.names(list, R.id.textView33)
        // Pinned first, then the rest newest first, so p6 down to p1 follow the two packs that
        // were already seeded.
        assertEquals(listOf("Leo pinned", "Blinking Lights", "Diamond Party") + (6 downTo 1).map { "Leo p$it" }, all)

        // Brings the top-downloads section into view, so its view all button can be tapped.
        list.scrollToPosition(1)
        assertTrue(AppDriver.tap(a, R.id.creatorProfileTopDownloadViewAll))
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "topDownloadStickersFragment" })
        val stickers = BrowseSteps.tiles(BrowseSteps.list(a, R.id.fragmentTopDownloadStickersRecyclerView), R.id.stickerItemCardView)
        assertEquals(6, stickers.size)
    }
}
