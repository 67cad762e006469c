/*
 * Follows a guest through the profile tab's sign-in buttons under Robolectric. A cancelled
 * Facebook login changes nothing, a Google result without data shows the generic error, and a
 * Google result carrying an account signs the user in. Firestore is then checked: the guest's
 * Creator must be replaced by one under the new uid, and a like written by the guest must now
 * point to that uid. Each sign-in screen is answered by handing a result back through the
 * activity's shadow, so taps and results must come in matching order.
 */
package com.dalberia.whatsticker.jobs

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import android.view.View
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A guest signs in from the profile tab (Facebook cancelled, Google); the guest's Creator, likes and session move to the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun aFailedGoogleSignInShowsTheError_thenTheGuestSignsInWithGoogleAndKeepsTheirLikes() {
        AppDriver.resetBackend()
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        // By the time the splash passes, the app is already signed in anonymously; this uid is the
        // one the migration must move away from.
        val guestUid = FirebaseAuth.getInstance().currentUser!!.uid
        // A like owned by the guest, written before sign-in so the migration has something to
        // carry over.
        val liked = FirebaseFirestore.getInstance().collection("Like").document("like-guest")
            .set(mapOf("id" to "like-guest", "likedPackId" to "pack-circles", "likedFromId" to guestUid, "likedAt" to 1.0))
        assertTrue(AppDriver.waitUntil(5_000) { liked.isComplete })

        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarProfileView))
        assertEquals("profileFragment", AppDriver.innerDestination(a, R.id.mainFragmentContainer))

        // Facebook: the real SDK opens its login screen; a cancel there is only logged: the user stays a guest, told nothing.
        val toasts = ShadowToast.shownToastCount()
        assertTrue(AppDriver.tap(a, R.id.fragmentLoginFacebookButton))
        val facebook = shadowOf(a).nextStartedActivityForResult
        assertNotNull("Facebook login screen started", facebook)
        // A cancelled result code with no data intent is all the login screen hands back.
        shadowOf(a).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)
        // The condition never holds; this only lets a second pass so any reaction to the cancel
        // would have surfaced.
        AppDriver.waitUntil(1_000) { false }
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)

        // Google: the real SDK's sign-in screen can't answer here; its empty result is a failed sign-in.
        assertTrue(AppDriver.tap(a, R.id.fragmentLoginGoogleButton))
        val google = shadowOf(a).nextStartedActivityForResult
        assertNotNull("Google sign-in screen started", google)
        shadowOf(a).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        // Waits for the generic error toast, and the user must still be anonymous after it.
        assertTrue(AppDriver.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == a.getString(R.string.generic_error) })
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)

        // Google's account screen answers with the signed-in account and its id token, as the SDK reads it.
        assertTrue(AppDriver.tap(a, R.id.fragmentLoginGoogleButton))
        // The expiration time is one hour past the current time in seconds, so the account is not
        // treated as expired.
        val account = GoogleSignInAccount.zab("""{"id":"g-1","tokenId":"google-id-token-1","email":"ana@example.com",
            "expirationTime":${System.currentTimeMillis() / 1000 + 3600},"obfuscatedIdentifier":"g-1","grantedScopes":["email"]}""")
        // The result carries the account and a success status under the extra keys that the
        // sign-in screen's result uses.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        // Migration counts as done once the app's own creator is no longer a guest and the global
        // loading flag is not set; up to 30 seconds are allowed.
        assertTrue("migration done", AppDriver.waitUntil(30_000) {
            val me = CreatorRepository.getInstance().getMyCreator()
            me != null && !me.guest && GlobalUiManager.getInstance().getLoading().value?.loading != true
        })
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The Google sign-in yields a different uid from the anonymous one.
        assertNotEquals(guestUid, uid)
        val me = AppDriver.documents("Creator").single { it.id == uid }
        assertEquals(false, me.get("isGuest"))
        // The guest's Creator document may disappear later than the new one appears, so its
        // removal is awaited separately.
        assertTrue(AppDriver.waitUntil(5_000) { AppDriver.documents("Creator").none { it.id == guestUid } })
        // The like keeps its document id, but its likedFromId now names the new uid.
        assertEquals(uid, AppDriver.documents("Like").single { it.id == "like-guest" }.getString("likedFromId"))
        // Once the user is signed in, the login buttons are gone from the profile screen; the
        // Apple one is checked.
        assertNull("the sign-in buttons hide", AppDriver.view<View>(a, R.id.fragmentLoginAppleButton))
    }
}
