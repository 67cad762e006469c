/*
 * Shows the social sign-in buttons and legal links, and stays visible only while the Firebase user
 * is anonymous. init wires each button to the hosting MainActivity. It also installs a single
 * FirebaseAuth listener that re-checks visibility on every auth change. That listener is
 * registered while the view is attached and removed on detach, so init may run before or after
 * attachment.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.databinding.SocialLoginViewBinding
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth

class SocialLoginView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding: SocialLoginViewBinding = SocialLoginViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var authStateListener: FirebaseAuth.AuthStateListener? = null

    fun init(activity: MainActivity, extraActionOnClick: (() -> Unit)? = null) {
        // Only shown while the user is signed in anonymously
        isVisible = FirebaseUtility.userLoggedAnonymous()
        // Drops the listener from any earlier init call, so repeated init never leaves two
        // listeners updating this view.
        authStateListener?.let { FirebaseAuth.getInstance().removeAuthStateListener(it) }
        val listener = FirebaseAuth.AuthStateListener {
            isVisible = FirebaseUtility.userLoggedAnonymous()
        }
        authStateListener = listener
        // When the view is not yet attached, onAttachedToWindow registers the listener instead.
        // Firebase also calls a listener once when it is added.
        if (isAttachedToWindow) FirebaseAuth.getInstance().addAuthStateListener(listener)
        UiUtility.clickWithHaptic(binding.fragmentLoginGoogleButton) {
            extraActionOnClick?.invoke()
            activity.googleAuth()
        }
        UiUtility.clickWithHaptic(binding.socialLoginViewPrivacyPolicy) {
            activity.privacyPolicy()
        }
        UiUtility.clickWithHaptic(binding.socialLoginViewTermsAndConditions) {
            activity.termsAndConds()
        }
        UiUtility.clickWithHaptic(binding.fragmentLoginFacebookButton) {
            // The extra action runs before each of the three sign-in flows, but not before the
            // privacy or terms links.
            extraActionOnClick?.invoke()
            LoginManager.getInstance()
                .logInWithReadPermissions(activity, activity.callbackManager, listOf("public_profile", "email"))
        }
        UiUtility.clickWithHaptic(binding.fragmentLoginAppleButton) {
            extraActionOnClick?.invoke()
            activity.appleAuth()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        authStateListener?.let { FirebaseAuth.getInstance().addAuthStateListener(it) }
    }

    override fun onDetachedFromWindow() {
        authStateListener?.let { FirebaseAuth.getInstance().removeAuthStateListener(it) }
        super.onDetachedFromWindow()
    }
}
