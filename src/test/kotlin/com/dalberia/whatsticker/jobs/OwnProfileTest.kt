/*
 * Tests the signed-in user's own profile tab and holds helpers that other tests use. signedIn
 * resets the backend, launches, and signs in. When given a seed, it runs the seed, finishes that
 * activity and launches again, so the new start reads the seeded data. The test seeds eight packs
 * and scrolls until the oldest appears. It then checks that a zero follower counter opens nothing,
 * and that sharing hands a chooser a text holding the user's id.
 */
package com.dalberia.whatsticker.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The signed-in user's own profile tab. */
@RunWith(RobolectricTestRunner::class)
class OwnProfileTest {

    @Test
    fun ownProfileListsMyPacksLoadsMoreOnScrollAndShares() {
        // createdAt runs from 1712000001 to 1712000008, and the test expects My Pack 8 on the
        // first page and My Pack 1 only after more loads.
        val (a, me) = signedIn { me -> for (i in 1..8) seedPack(me, "my-pack-$i", "My Pack $i", 1712000000.0 + i, listOf("my-st-$i")) }

        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarProfileView))
        assertEquals("profileFragment", AppDriver.innerDestination(a, R.id.mainFragmentContainer))
        assertTrue("first page of my packs", AppDriver.waitUntil(10_000) { AppDriver.texts(a).contains("My Pack 8") })

        // Scrolling to the end fetches the next page (six packs a page).
        val list = AppDriver.view<RecyclerView>(a, R.id.fragmentProfileParentRecyclerView)!!
        fun lastShown() = AppDriver.texts(a).contains("My Pack 1")
        assertTrue("older packs after scrolling", AppDriver.waitUntil(15_000) {
            // The scroll is repeated on every poll because each loaded page raises itemCount,
            // moving the end further down.
            list.adapter?.let { list.smoothScrollToPosition(it.itemCount - 1) }
            lastShown()
        })

        // Followers: a zero counter opens nothing.
        list.scrollToPosition(0)
        // Lets the jump back to the top lay out before the counter is tapped.
        AppDriver.waitUntil(500) { false }
        assertTrue(AppDriver.tap(a, R.id.followersCounterLayout))
        assertEquals("baseMainFragment", AppDriver.destination(a))

        assertTrue(AppDriver.tap(a, R.id.creatorProfileHeaderShareTapView))
        assertTrue(sharedText(a).contains("creator?id=${me.id}"))
    }

    companion object {
        /** The text of the ACTION_SEND the app just handed to a chooser. */
        fun sharedText(a: MainActivity): String {
            // nextStartedActivity takes the next recorded start off Robolectric's queue, so each
            // call consumes one intent.
            val chooser = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser carries the actual send intent inside EXTRA_INTENT.
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            return send.getStringExtra(Intent.EXTRA_TEXT)!!
        }

        /** Home, signed in on a fresh backend; with [seed], seeded and started again (the start loads the own profile). */
        fun signedIn(seed: ((Creator) -> Unit)? = null): Pair<MainActivity, Creator> {
            AppDriver.resetBackend()
            val first = AppDriver.launch()
            assertTrue(AppDriver.passSplash(first))
            val me = AppDriver.signIn(first)
            if (seed == null) return first to me
            seed(me)
            // The first activity is finished, so only the fresh launch is on screen for the
            // caller.
            first.finish()
            val a = AppDriver.launch()
            assertTrue(AppDriver.passSplash(a))
            return a to me
        }

        /** Signed in on a fresh backend, then the profile tab's "more" button: the settings screen. */
        fun signedInSettings(): Pair<MainActivity, Creator> {
            val (a, me) = signedIn()
            assertTrue(AppDriver.tap(a, R.id.baseNavigationBarProfileView))
            // On the profile tab this view id is the top bar's "more" button, which leads to
            // settings.
            assertTrue(AppDriver.tap(a, R.id.baseTopActionBarHomeLayoutNotificationView))
            assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "accountSettingsFragment" })
            return a to me
        }

        /**
         * first throws if the user's Creator document is not in the backend.
         */
        fun myDocument(me: Creator) = AppDriver.documents("Creator").first { it.id == me.id }

        /**
         * Depth-first search for a TextView whose whole text equals the given text; partial
         * matches do not count.
         */
        private fun shows(v: View, text: String): Boolean = (v as? TextView)?.text?.toString() == text ||
            (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), text) })

        /** The shown row of [list] that shows [text]. */
        fun row(list: RecyclerView, text: String): View? =
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }

        /** An own pack and its stickers, written to the Firestore stand-in. */
        fun seedPack(me: Creator, id: String, name: String, created: Double, stickers: List<String>, pinned: Boolean = false) {
            val db = FirebaseFirestore.getInstance()
            // stickersInPack is derived from the list, so seeding three ids stores 3; pinnedAt is
            // null unless pinned.
            db.collection("Pack").document(id).set(mapOf("id" to id, "name" to name, "creatorId" to me.id,
                "creatorUsername" to me.username, "isPublic" to true, "isApproved" to true, "stickersIds" to stickers,
                "stickersInPack" to stickers.size, "createdAt" to created, "updatedAt" to created, "isPinned" to pinned,
                "pinnedAt" to if (pinned) created else null, "code" to "C$id", "countryId" to "GLOBAL", "shouldHide" to false))
            // Each sticker's order and downloadsCounter equal its index, 0, 1, 2 and so on.
            stickers.forEachIndexed { i, s ->
                db.collection("Sticker").document(s).set(mapOf("id" to s, "packId" to id, "creatorId" to me.id,
                    "downloadsCounter" to i, "createdAt" to created, "order" to i, "isInApprovedPack" to true, "isInPublicPack" to true))
            }
        }
    }
}
