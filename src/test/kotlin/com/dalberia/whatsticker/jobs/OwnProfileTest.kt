package com.dalberia.whatsticker.jobs

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J20: the signed-in user's own profile tab. */
@RunWith(RobolectricTestRunner::class)
class OwnProfileTest {

    @Test
    fun ownProfileListsMyPacksLoadsMoreOnScrollAndShares() {
        AppDriver.resetBackend()
        val first = AppDriver.launch()
        assertTrue(AppDriver.passSplash(first))
        val me = AppDriver.signIn(first)
        seedOwnPacks(me, 8)
        first.finish()
        // The next start loads the profile with its packs.
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))

        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarProfileView))
        assertEquals("profileFragment", AppDriver.innerDestination(a, R.id.mainFragmentContainer))
        assertTrue("first page of my packs", AppDriver.waitUntil(10_000) { AppDriver.texts(a).contains("My Pack 8") })

        // Scrolling to the end fetches the next page (six packs a page).
        val list = AppDriver.view<RecyclerView>(a, R.id.fragmentProfileParentRecyclerView)!!
        fun lastShown() = AppDriver.texts(a).contains("My Pack 1")
        assertTrue("older packs after scrolling", AppDriver.waitUntil(15_000) {
            list.adapter?.let { list.smoothScrollToPosition(it.itemCount - 1) }
            lastShown()
        })

        // Followers: a zero counter opens nothing.
        list.scrollToPosition(0)
        AppDriver.waitUntil(500) { false }
        assertTrue(AppDriver.tap(a, R.id.followersCounterLayout))
        assertEquals("baseMainFragment", AppDriver.destination(a))

        assertTrue(AppDriver.tap(a, R.id.creatorProfileHeaderShareTapView))
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("creator?id=${me.id}"))
    }

    companion object {
        /** Signed in on a fresh backend, then the profile tab's "more" button: the settings screen. */
        fun signedInSettings(): Pair<MainActivity, Creator> {
            AppDriver.resetBackend()
            val a = AppDriver.launch()
            assertTrue(AppDriver.passSplash(a))
            val me = AppDriver.signIn(a)
            assertTrue(AppDriver.tap(a, R.id.baseNavigationBarProfileView))
            assertTrue(AppDriver.tap(a, R.id.baseTopActionBarHomeLayoutNotificationView))
            assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "accountSettingsFragment" })
            return a to me
        }

        fun myDocument(me: Creator) = AppDriver.documents("Creator").first { it.id == me.id }

        /** Own packs (one sticker each) written to the Firestore stand-in, newest last. */
        fun seedOwnPacks(me: Creator, count: Int) {
            val db = FirebaseFirestore.getInstance()
            for (i in 1..count) {
                db.collection("Pack").document("my-pack-$i").set(mapOf("id" to "my-pack-$i", "name" to "My Pack $i",
                    "creatorId" to me.id, "creatorUsername" to me.username, "isPublic" to true, "isApproved" to true,
                    "stickersIds" to listOf("my-st-$i"), "stickersInPack" to 1, "createdAt" to 1712000000.0 + i,
                    "updatedAt" to 1712000000.0 + i, "isPinned" to false, "code" to "CODE$i", "countryId" to "GLOBAL",
                    "shouldHide" to false, "isAnimated" to false))
                db.collection("Sticker").document("my-st-$i").set(mapOf("id" to "my-st-$i", "packId" to "my-pack-$i",
                    "creatorId" to me.id, "downloadsCounter" to i, "createdAt" to 1712000000.0, "order" to 0,
                    "isInApprovedPack" to true, "isInPublicPack" to true))
            }
            AppDriver.waitUntil(300) { false }
        }
    }
}
