package com.dalberia.whatsticker.jobs

import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.ui.dialog.RequestConsentOrProDialog
import com.google.android.ump.ConsentInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Consent is asked at start (not required here, so ads may be requested) and again from RequestConsentOrProDialog. */
@RunWith(RobolectricTestRunner::class)
class AdConsentTest {

    @Test
    fun consentAtStartAllowsAds_andTheDialogsNewConsentAsksAgain() {
        AppDriver.resetBackend()
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, a.consentInformation.consentStatus)
        assertTrue(a.userIsNotRequireToConsentToAds())

        // The UMP stand-in never requires consent, so nothing opens the dialog by itself.
        RequestConsentOrProDialog.newInstance().show(a.supportFragmentManager, "RequestConsentOrProDialog")
        assertTrue(AppDriver.tap(a, R.id.requestNewConsentButton))
        assertTrue("dialog closes", AppDriver.waitUntil(10_000) { AppDriver.dialogs(a.supportFragmentManager).isEmpty() })
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, a.consentInformation.consentStatus)
        assertTrue(a.consentInformation.canRequestAds())
    }
}
