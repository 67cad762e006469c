/*
 * Checks that logging out and deleting the account each end with the app restarting as a new
 * anonymous guest. The shared helper waits for the auth user to clear and checks that the next
 * started activity is MainActivity with CLEAR_TOP. It then launches that intent itself and checks
 * the fresh guest. The test logs out first, then signs the same account back in and deletes it.
 * Deletion must remove both the Creator document and the profile photo in storage.
 */
package com.dalberia.whatsticker.jobs

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log out, and delete the account. */
@RunWith(RobolectricTestRunner::class)
class LogoutDeleteAccountTest {

    /** The app restarts itself (CLEAR_TOP) and comes back as a new guest. */
    private fun restartsAsFreshGuest(a: MainActivity, oldUid: String): MainActivity {
        // The auth user is cleared before the restart intent is read.
        assertTrue(AppDriver.waitUntil { FirebaseAuth.getInstance().currentUser == null })
        // Robolectric only records the started activity, so the test finishes the old one and
        // launches the recorded intent itself.
        val restart = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        a.finish()
        val fresh = AppDriver.launch(restart)
        assertTrue(AppDriver.passSplash(fresh))
        val user = FirebaseAuth.getInstance().currentUser!!
        assertTrue(user.isAnonymous)
        // A new anonymous uid, different from the old account's authId, shows a new guest was
        // created rather than the old session reused.
        assertNotEquals(oldUid, user.uid)
        assertTrue(CreatorRepository.getInstance().getMyCreator()!!.guest)
        return fresh
    }

    @Test
    fun logoutKeepsTheAccountAndDeleteRemovesIt() {
        // signedInSettings returns the activity and the signed-in creator.
        val (a, me) = OwnProfileTest.signedInSettings()
        assertTrue(AppDriver.tap(a, R.id.fragmentAccountSettingsDisconnectFromAccountView))
        val b = restartsAsFreshGuest(a, me.authId)
        // After logout the account's Creator document stays and is still marked as not a guest.
        assertEquals(false, OwnProfileTest.myDocument(me).get("isGuest"))

        // The account gets a profile photo (stored as the edit-profile job stores it), then signs in again and is deleted.
        FirebaseStorage.getInstance().reference.child("profile/${me.id}").putBytes(byteArrayOf(1, 2, 3))
        FirebaseFirestore.getInstance().collection("Creator").document(me.id).update("thumbnail", me.id)
        // Signing in again must give back the same creator id as before the logout.
        assertEquals(me.id, AppDriver.signIn(b).id)
        assertTrue(AppDriver.waitUntil { CreatorRepository.getInstance().getMyCreator()?.thumbnail == me.id })
        assertTrue(AppDriver.tap(b, R.id.baseNavigationBarProfileView))
        assertTrue(AppDriver.tap(b, R.id.baseTopActionBarHomeLayoutNotificationView))
        assertTrue(AppDriver.tap(b, R.id.fragmentAccountSettingsDeleteAccount))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button is the one that confirms the deletion in this dialog.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        restartsAsFreshGuest(b, me.authId)
        assertTrue(AppDriver.documents("Creator").none { it.id == me.id })
        // Asking for the deleted photo's download URL must end with an exception, which shows the
        // file is no longer in storage.
        assertTrue(FirebaseStorage.getInstance().reference.child("profile/${me.id}").downloadUrl.exception != null)
    }
}
