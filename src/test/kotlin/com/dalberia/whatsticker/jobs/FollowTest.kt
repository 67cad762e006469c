/*
 * Drives the app through AppDriver and BrowseSteps to follow and unfollow a creator and then page
 * through that creator's followers. The backend is reset and twenty fans following creator-mia are
 * seeded after the splash screen. A guest's tap must only raise the login modal. After sign-in,
 * three toggles are each checked against the Follow collection, the local follow row and the
 * button label. The followers list is then paged and a row opened. The helpers read state from the
 * view tree, and listedNames reads the adapter's private data by reflection.
 */
package com.dalberia.whatsticker.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CreatorsAdapter
import com.dalberia.whatsticker.core.database.AppDatabase
import com.dalberia.whatsticker.core.models.cloud.Follow
import com.dalberia.whatsticker.ui.custom_views.FollowView
import com.dalberia.whatsticker.ui.dialog.RequestLoginModal
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Follow and unfollow a creator from the creator's page (a guest gets the login modal), then the follower list. */
@RunWith(RobolectricTestRunner::class)
class FollowTest {

    /**
     * A getter rather than a stored value, so the dao is looked up from the Robolectric
     * application each time it is read.
     */
    private val follows get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).followDao()

    /**
     * Keeps only the Follow documents whose followerId is the signed-in creator's id, so the
     * twenty seeded fan follows never count here.
     */
    private fun followsOf(me: String) = AppDriver.documents("Follow").filter { it.getString("followerId") == me }

    @Test
    fun guestIsAskedToSignInThenFollowsUnfollowsAndPagesThroughTheFollowersOpeningOne() {
        // Resetting before launch means the exact count of 20 Follow documents checked after the
        // guest's tap includes no writes from earlier runs.
        AppDriver.resetBackend()
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        // Twenty fans already follow mia (18 a page).
        val fs = FirebaseFirestore.getInstance()
        (1..20).forEach {
            // Each fan gets a Creator document with ids fan-1 to fan-20, so the follower rows have
            // usernames to list.
            fs.collection("Creator").document("fan-$it").set(mapOf("id" to "fan-$it", "authId" to "auth-fan-$it", "username" to "fan_$it", "name" to "Fan $it", "isGuest" to false))
            fs.collection("Follow").document("follow-$it").set(Follow(id = "follow-$it", followerId = "fan-$it", followedId = "creator-mia"))
        }

        openMia(a)
        assertTrue(AppDriver.tap(a, R.id.creatorProfileHeaderFollowView))
        // The modal is awaited by polling the fragment manager, because it is shown asynchronously
        // after the tap.
        assertTrue("guest gets the login modal", AppDriver.waitUntil(5_000) { AppDriver.dialogs(a.supportFragmentManager).any { it is RequestLoginModal } })
        // Dismissing every dialog lets later taps reach the page beneath.
        AppDriver.dialogs(a.supportFragmentManager).forEach { it.dismiss() }
        // Still exactly the 20 seeded documents, so the guest's tap wrote no Follow.
        assertTrue(AppDriver.documents("Follow").size == 20)

        // signIn returns the creator whose id becomes the followerId of every follow written after
        // this point.
        val me = AppDriver.signIn(a).id
        a.onBackPressedDispatcher.onBackPressed()
        // The first back is awaited until the pack page shows. The second back then returns to the
        // home list, which openMia waits for before opening mia again.
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "packDetailsFragment" })
        a.onBackPressedDispatcher.onBackPressed()
        openMia(a)
        toggle(a)
        // Both the backend and the label are polled, because the write and the label change arrive
        // asynchronously.
        assertTrue("followed", AppDriver.waitUntil(10_000) { followsOf(me).size == 1 && label(a) == "Unfollow" })
        assertEquals("creator-mia", followsOf(me).single().getString("followedId"))
        // The local row found by followed id must carry the same id as the cloud document.
        assertEquals(followsOf(me).single().id, runBlocking { follows.getByFollowedId("creator-mia") }?.id)
        toggle(a)
        assertTrue("unfollowed", AppDriver.waitUntil(10_000) { followsOf(me).isEmpty() && label(a) == "Follow" })
        assertEquals(null, runBlocking { follows.getByFollowedId("creator-mia") })
        // The third toggle leaves mia followed, so the signed-in user joins the twenty fans: 21
        // followers, shown as 18 on the first page and 3 more on the second.
        toggle(a)
        assertTrue("followed again", AppDriver.waitUntil(10_000) { followsOf(me).size == 1 && label(a) == "Unfollow" })

        assertTrue(AppDriver.tap(a, R.id.followersCounterLayout))
        assertTrue(AppDriver.waitUntil(15_000) { AppDriver.destination(a) == "followerFollowingFragment" })
        val list = { AppDriver.view<RecyclerView>(a, R.id.fragmentFollowerFollowingRecyclerView)!! }
        assertTrue("first page", AppDriver.waitUntil(10_000) { listedNames(a).size == 18 })
        BrowseSteps.endScroll(list())
        assertTrue("second page", AppDriver.waitUntil(10_000) { listedNames(a).size == 21 })

        list().scrollToPosition(0)
        // A wait on a condition that is never true simply waits the full 500 ms, so the list can
        // lay out after the scroll.
        AppDriver.waitUntil(500) { false }
        val row = list().getChildAt(0)
        // The child's adapter position is used as the index into the names read from the adapter's
        // data.
        val name = listedNames(a)[list().getChildAdapterPosition(row)]
        row.performClick()
        assertTrue("creator opened", AppDriver.waitUntil(15_000) { AppDriver.destination(a) == "profileDetailsFragment" && AppDriver.texts(a).contains(name) })
    }

    private fun openMia(a: MainActivity) {
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.innerDestination(a, R.id.mainFragmentContainer) == "homeFragment" && AppDriver.texts(a).contains("Bright Circles") })
        BrowseSteps.openPack(a, "Bright Circles")
        val header = BrowseSteps.firstView(a, R.id.topCreatorsItemFollowView)!!.parent as View
        // Walks up the parents from the follow view's parent until it reaches the view whose
        // parent is the RecyclerView, which is the whole creator row, and clicks it.
        generateSequence(header) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        assertTrue("mia's page", AppDriver.waitUntil(15_000) { AppDriver.destination(a) == "profileDetailsFragment" && AppDriver.texts(a).contains("mia_draws") })
    }

    private fun followView(a: MainActivity) = AppDriver.view<FollowView>(a, R.id.creatorProfileHeaderFollowView)!!

    private fun label(a: MainActivity) = followView(a).binding.text

    private fun toggle(a: MainActivity) {
        // Clicks are sent only once canTapOnFollow is true. Otherwise the toggle would be sent
        // before the view was ready to act on it.
        assertTrue(AppDriver.waitUntil(5_000) { followView(a).canTapOnFollow })
        followView(a).performClick()
    }

    private fun listedNames(a: MainActivity): List<String> {
        // An empty list while the followers screen is absent keeps the callers' waitUntil polling.
        val rv = AppDriver.view<RecyclerView>(a, R.id.fragmentFollowerFollowingRecyclerView) ?: return emptyList()
        // The field is looked up on the adapter's runtime class and made accessible, since data is
        // not public.
        val field = rv.adapter!!.javaClass.getDeclaredField("data").apply { isAccessible = true }
        // Items without a creator are dropped, so only creator rows give names.
        return (field.get(rv.adapter) as List<*>).mapNotNull { (it as CreatorsAdapter.ListItem).creator?.username }
    }
}
