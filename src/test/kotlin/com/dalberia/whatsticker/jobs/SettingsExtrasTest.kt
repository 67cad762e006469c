/*
 * Checks the account settings extras for a signed-in user: the invite share, two web pages opened
 * inside the app and the support mail intent. Each step asserts on what Robolectric recorded
 * rather than on real apps.
 */
package com.dalberia.whatsticker.jobs

import android.content.Intent
import android.webkit.WebView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Invite a friend, the legal/FAQ pages, the support e-mail. */
@RunWith(RobolectricTestRunner::class)
class SettingsExtrasTest {

    @Test
    fun inviteLegalPagesAndSupportMail() {
        // The pair is the activity already on the settings screen and the signed-in creator, whose
        // id the support mail must carry.
        val (a, me) = OwnProfileTest.signedInSettings()

        assertTrue(AppDriver.tap(a, R.id.fragmentAccountSettingsInviteFriend))
        assertTrue(OwnProfileTest.sharedText(a).endsWith("details?id=com.dalberia.whatsticker"))

        // Each row opens the web-view screen with its own title and URL; returning to settings
        // after each one is what lets the next row be tapped.
        for ((row, title, url) in listOf(
            Triple(R.id.fragmentAccountSettingsPrivacy, R.string.privacy_policy, "https://legal.example/privacy-policy"),
            Triple(R.id.fragmentAccountSettingsFaq, R.string.faq, "https://docs.example/faq"))) {
            assertTrue(AppDriver.tap(a, row))
            assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "fragmentViewUrl" })
            assertTrue(AppDriver.texts(a).contains(a.getString(title)))
            // The WebView shadow records the last URL the view was told to load, and nothing is
            // fetched.
            assertEquals(url, shadowOf(AppDriver.view<WebView>(a, R.id.fragmentUrlViewWebView)!!).lastLoadedUrl)
            assertTrue(AppDriver.tap(a, R.id.secondaryTopBarBackView))
            assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "accountSettingsFragment" })
        }

        assertTrue(AppDriver.tap(a, R.id.fragmentAccountSettingsRequestSupport))
        // Taking the next started activity removes it from Robolectric's queue of started intents.
        val mail = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(me.id))
    }
}
