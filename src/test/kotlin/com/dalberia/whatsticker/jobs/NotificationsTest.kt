/*
 * Drives the notification screen through AppDriver on a reset backend. A guest's bell tap changes
 * nothing. A signed-in user then gets eleven follow notifications, one addressed to "all" and one
 * to another creator. The test checks the unread dot, paging of ten rows then the rest, that
 * opening marks this user's documents read, that a swipe removes a row from both Firestore and the
 * list, and that a row's button opens the follower's profile. The list and shown helpers read the
 * RecyclerView and its adapter's data, so the checks follow the adapter rather than the pixels on
 * screen.
 */
package com.dalberia.whatsticker.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.NotificationsAdapter
import com.dalberia.whatsticker.core.models.cloud.FollowerInfo
import com.dalberia.whatsticker.core.models.cloud.Notification
import com.dalberia.whatsticker.core.models.cloud.PackInfo
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bell opens this user's and everyone's notifications, marks them read, a swipe deletes one, a tap opens it. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Test
    fun bellListsAndReadsNotificationsSwipeDeletesAndTapOpensTheCreator() {
        AppDriver.resetBackend()
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        // A guest's bell does nothing.
        AppDriver.view<View>(a, R.id.baseTopActionBarHomeLayoutNotificationView)?.performClick()
        // A waitUntil whose condition is never true just lets one second pass, so any navigation
        // the tap started would already show before the destination is checked.
        AppDriver.waitUntil(1_000) { false }
        assertEquals("baseMainFragment", AppDriver.destination(a))

        val me = AppDriver.signIn(a).id
        val fs = FirebaseFirestore.getInstance()
        val leo = FollowerInfo(id = "creator-leo", username = "leo_makes", thumbnail = "creator-leo")
        (1..11).forEach { fs.collection("Notification").document("n-$it").set(Notification(id = "n-$it", toUserId = me, type = "follow", followerInfo = leo, timestamp = 1_800_000_000.0 + it)) }
        fs.collection("Notification").document("n-all").set(Notification(id = "n-all", toUserId = "all", type = "pack",
            packInfo = PackInfo(id = "pack-squares", name = "Square Moods", packThumbnail = "square-orange"), timestamp = 1_700_000_000.0))
        // n-other goes to a different user, so it must never appear in the list.
        fs.collection("Notification").document("n-other").set(Notification(id = "n-other", toUserId = "creator-sam", type = "follow", followerInfo = leo))

        // The unread dot shows once home is shown again.
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarLikedView))
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarHomeView))
        assertTrue("unread dot", AppDriver.waitUntil(10_000) { AppDriver.view<View>(a, R.id.base_top_action_bar_home_notification_dot) != null })

        // The app signals the screen with a 200 ms true/false pulse that a busy main thread can miss: a second tap then.
        assertTrue(AppDriver.tap(a, R.id.baseTopActionBarHomeLayoutNotificationView))
        // If the first tap's pulse was missed, one more tap is made before the longer wait below.
        if (!AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "notificationsFragment" }) AppDriver.tap(a, R.id.baseTopActionBarHomeLayoutNotificationView)
        assertTrue(AppDriver.waitUntil(15_000) { AppDriver.destination(a) == "notificationsFragment" })
        assertTrue("first page", AppDriver.waitUntil(10_000) { shown(a).size == 10 })
        // Only this user's documents must become read; n-all and n-other are not checked.
        assertTrue("read", AppDriver.waitUntil(10_000) { AppDriver.documents("Notification").filter { it.getString("toUserId") == me }.all { it.get("read") == true } })
        // The check is containsAll from the expected set, so it passes only if every shown id is
        // expected; n-other showing would fail it.
        assertTrue("only this user's and everyone's", ((1..11).map { "n-$it" } + "n-all").containsAll(shown(a)))
        BrowseSteps.endScroll(list(a))
        // Comparing as sets ignores order, and the size of 12 also rules out a duplicated row.
        assertTrue("second page", AppDriver.waitUntil(10_000) { shown(a).toSet() == ((1..11).map { "n-$it" } + "n-all").toSet() && shown(a).size == 12 })

        list(a).scrollToPosition(0)
        // Half a second for the list to lay out its rows after the jump to the top.
        AppDriver.waitUntil(500) { false }
        // The first child whose holder is a NotificationViewHolder is used, since other kinds of
        // rows may sit in the list.
        val row = (0 until list(a).childCount).map { list(a).getChildAt(it) }.first { list(a).getChildViewHolder(it) is NotificationsAdapter.NotificationViewHolder }
        val swiped = (list(a).getChildViewHolder(row) as NotificationsAdapter.NotificationViewHolder).binding.notification!!.id
        // The drag starts 10 px from the right edge at the row's vertical middle and moves left by
        // width minus 20, ending 10 px from the left edge.
        BrowseSteps.drag(list(a), list(a).width - 10f, row.top + row.height / 2f, -(list(a).width - 20f), 0f)
        assertTrue("deleted", AppDriver.waitUntil(10_000) { AppDriver.documents("Notification").none { it.id == swiped } && swiped !in shown(a) })

        val next = (0 until list(a).childCount).map { list(a).getChildAt(it) }.first { list(a).getChildViewHolder(it) is NotificationsAdapter.NotificationViewHolder }
        next.findViewById<View>(R.id.showNotificationButton)!!.performClick()
        assertTrue("creator opened", AppDriver.waitUntil(15_000) { AppDriver.destination(a) == "profileDetailsFragment" && AppDriver.texts(a).contains("leo_makes") })

        // Two back presses, with a pause between them, go from the profile to the notifications
        // and then to home.
        a.onBackPressedDispatcher.onBackPressed(); AppDriver.waitUntil(500) { false }
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "baseMainFragment" })
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarLikedView))
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarHomeView))
        // assertFalse on a three-second wait means the dot has to stay absent for the whole wait.
        assertFalse("no unread dot", AppDriver.waitUntil(3_000) { AppDriver.view<View>(a, R.id.base_top_action_bar_home_notification_dot) != null })
    }

    private fun list(a: MainActivity) = AppDriver.view<RecyclerView>(a, R.id.notificationsRecyclerView)!!

    private fun shown(a: MainActivity): List<String> {
        // Returns empty while the screen is not shown, so the waits above keep polling instead of
        // failing.
        val rv = AppDriver.view<RecyclerView>(a, R.id.notificationsRecyclerView) ?: return emptyList()
        // Rows with no notification are dropped, and so is any adapter that is not a
        // NotificationsAdapter.
        return (rv.adapter as? NotificationsAdapter)?.data?.mapNotNull { it.notification?.id } ?: emptyList()
    }
}
