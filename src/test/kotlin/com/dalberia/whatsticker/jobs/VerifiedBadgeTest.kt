/*
 * Drives the app under Robolectric from the signed-in account settings to the request page and its
 * form, then submits the form three times. A missing age and an age that is not a number must
 * write no VerifiedRequest document and must keep the form open. A valid age stores one document
 * tied to the signed-in profile and returns to the request page, where a further request is
 * refused. The steps share one activity and one store, so each step relies on the screen and the
 * documents the step before it leaves.
 */
package com.dalberia.whatsticker.jobs

import android.widget.EditText
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Request a verified badge; an incomplete form and a second request are refused. */
@RunWith(RobolectricTestRunner::class)
class VerifiedBadgeTest {

    @Test
    fun requestIsStoredOnceAndASecondIsRefused() {
        val (a, me) = OwnProfileTest.signedInSettings()
        assertTrue(AppDriver.tap(a, R.id.fragmentAccountSettingsBecomeVerified))
        // This id is the request page's button: with no request stored it opens the form, as the
        // wait below checks, and at the second tap further down, with one request stored, it is
        // refused.
        assertTrue(AppDriver.tap(a, R.id.fragmentDeleteProfileRequestButton))
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "createVerificationRequestFragment" })

        // The !! makes the test fail at once if the field is not on the shown screen.
        fun type(id: Int, text: String) = AppDriver.view<EditText>(a, id)!!.setText(text)
        type(R.id.fragmentCreateVerificationRequestNameInput, "Ada Lovelace")
        type(R.id.fragmentCreateVerificationRequestEmailInput, "ada@mail.example")
        // No age yet: the form says so and sends nothing.
        assertTrue(AppDriver.tap(a, R.id.fragmentCreateVerificationRequestSubmitButton))
        assertEquals(a.getString(R.string.please_type_age), ShadowToast.getTextOfLatestToast())
        assertEquals(0, AppDriver.documents("VerifiedRequest").size)

        // An age that is not a number: nothing is stored, the loader goes away and the form stays.
        type(R.id.fragmentCreateVerificationRequestAgeInput, "thirty six")
        // Kept by reference so the wait below can tell the loading state set by this submit from
        // the one already present before it.
        val loader = GlobalUiManager.instance.loading.value
        assertTrue(AppDriver.tap(a, R.id.fragmentCreateVerificationRequestSubmitButton))
        // The wait's own result is not asserted; the asserts after it report which of its two
        // conditions did not hold.
        AppDriver.waitUntil(3_000) { GlobalUiManager.instance.loading.value !== loader && !GlobalUiManager.isLoading() }
        assertFalse("loader hidden", GlobalUiManager.isLoading())
        assertEquals("createVerificationRequestFragment", AppDriver.destination(a))
        assertEquals(0, AppDriver.documents("VerifiedRequest").size)

        type(R.id.fragmentCreateVerificationRequestAgeInput, "36")
        assertTrue(AppDriver.tap(a, R.id.fragmentCreateVerificationRequestSubmitButton))
        assertTrue("form closes", AppDriver.waitUntil { AppDriver.destination(a) == "requestVerificationFragment" })
        assertEquals(a.getString(R.string.request_verified_sent), ShadowToast.getTextOfLatestToast())
        val requests = AppDriver.documents("VerifiedRequest")
        assertEquals(1, requests.size)
        // Ties the stored request to the profile returned by the sign-in at the start of the test.
        assertEquals(me.id, requests[0].getString("creatorId"))
        assertEquals("Ada Lovelace", requests[0].getString("fullName"))
        // Read through Number so the check holds whichever numeric type the store gives back for
        // the age.
        assertEquals(36L, (requests[0].get("age") as Number).toLong())

        // A second request is refused: the page stays and tells so.
        assertTrue(AppDriver.tap(a, R.id.fragmentDeleteProfileRequestButton))
        assertTrue(AppDriver.waitUntil {
            ShadowToast.getTextOfLatestToast() == a.getString(R.string.request_verified_profile_already_sent)
        })
        assertEquals("requestVerificationFragment", AppDriver.destination(a))
        assertEquals(1, AppDriver.documents("VerifiedRequest").size)
    }
}
