package com.dalberia.whatsticker.jobs

import android.widget.EditText
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.ui.dialog.CompleteProfileModal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The complete-profile wizard a signed-in user with a generated username meets on the next start. */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileTest {

    private fun modalShown(a: com.dalberia.whatsticker.MainActivity) =
        AppDriver.dialogs(a.supportFragmentManager).any { it is CompleteProfileModal }

    @Test
    fun stepsSaveNameUsernameAndBioThenTheWizardStaysAway() {
        val (a, me) = OwnProfileTest.signedIn { }
        assertTrue("wizard shows", AppDriver.waitUntil { modalShown(a) })
        assertTrue(AppDriver.tap(a, R.id.completeProfileIntroNextButtonView))
        fun type(id: Int, text: String) = assertTrue(AppDriver.waitUntil { AppDriver.view<EditText>(a, id)?.setText(text) != null })
        type(R.id.completeProfileNameTextInput, "Grace")
        type(R.id.completeProfileUsernameTextInput, "grace_h")
        assertTrue(AppDriver.tap(a, R.id.fragmentCompleteProfileEmptyStepsContinueButton))
        type(R.id.completeProfileBioTextInput, "Compilers and stickers")
        assertTrue(AppDriver.tap(a, R.id.fragmentCompleteProfileEmptyStepsContinueButton))
        assertTrue(AppDriver.waitUntil { OwnProfileTest.myDocument(me).getString("description") == "Compilers and stickers" })
        val doc = OwnProfileTest.myDocument(me)
        assertEquals("Grace", doc.getString("name"))
        assertEquals("grace_h", doc.getString("username"))

        // Skipping the remaining steps closes the wizard for good.
        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionTextView))
        assertTrue(AppDriver.tap(a, R.id.fragmentCompleteProfileSkippedContinueButton))
        assertTrue("wizard closed", AppDriver.waitUntil { !modalShown(a) })
        a.finish()
        val again = AppDriver.launch()
        assertTrue(AppDriver.passSplash(again))
        assertTrue(AppDriver.waitUntil(3_000) { modalShown(again) }.not())
    }
}
