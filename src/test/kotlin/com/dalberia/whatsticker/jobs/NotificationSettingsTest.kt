package com.dalberia.whatsticker.jobs

import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Notification settings saved into the Creator's notification map. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    @Test
    fun pausingAllThenTurningOneBackOnIsSaved() {
        val (a, me) = OwnProfileTest.signedInSettings()
        assertTrue(AppDriver.tap(a, R.id.fragmentAccountNotificationsSettings))
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "accountNotificationsSettings" })

        // Pausing all turns every kind off; turning one kind on again lifts the pause.
        assertTrue(AppDriver.tap(a, R.id.fragmentAccountNotificationsPauseAllSwitch))
        assertTrue(AppDriver.tap(a, R.id.fragmentAccountNotificationsNewFollowerSwitch))
        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionTextView))
        assertTrue("back on settings", AppDriver.waitUntil { AppDriver.destination(a) == "accountSettingsFragment" })

        @Suppress("UNCHECKED_CAST")
        val saved = OwnProfileTest.myDocument(me).get("notification") as Map<String, Any?>
        assertEquals(false, saved["pauseAll"])
        assertEquals(true, saved["newFollower"])
        assertEquals(false, saved["newPacksFromFollower"])
        assertEquals(false, saved["newPacksFromUs"])

        // A second change is saved too (after the 300 ms in which the app still holds its done signal, which would close the screen again).
        AppDriver.waitUntil(1_000) { false }
        assertTrue(AppDriver.tap(a, R.id.fragmentAccountNotificationsSettings))
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "accountNotificationsSettings" })
        assertTrue(AppDriver.tap(a, R.id.fragmentAccountNotificationsPackSuggestionSwitch))
        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionTextView))
        assertTrue("back on settings again", AppDriver.waitUntil { AppDriver.destination(a) == "accountSettingsFragment" })
        assertEquals(true, (OwnProfileTest.myDocument(me).get("notification") as Map<*, *>)["newPacksFromUs"])
    }
}
