/*
 * Shows a promotional banner image and uses the banner's action string to decide whether it stays
 * visible. Only the "toLogin" action installs a FirebaseAuth listener, which hides the banner once
 * a non-anonymous user is signed in. Four other known actions leave it as is, and any other action
 * hides it. The listener is added only while the view is attached and removed on detach, and init
 * clears any earlier one first.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.models.cloud.Banner
import com.dalberia.whatsticker.databinding.BecomeProBannerBinding
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.firebase.auth.FirebaseAuth

class UpgradeToProBanner(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: BecomeProBannerBinding = BecomeProBannerBinding.inflate(LayoutInflater.from(context), this, true)

    private var authListener: FirebaseAuth.AuthStateListener? = null

    fun init(banner: Banner) {
        LogUtility.log(this, "Showing Banner -> ${banner}")
        authListener?.let { FirebaseAuth.getInstance().removeAuthStateListener(it) }
        authListener = null
        when (banner.action) {
            "toLogin" -> {
                // Hide the login banner once a non-anonymous user is signed in
                val listener = FirebaseAuth.AuthStateListener {
                    // A null current user, as after sign-out, changes nothing, and an anonymous
                    // user keeps the banner visible.
                    it.currentUser?.let { myUser->
                        if (!myUser.isAnonymous) {
                            binding.root.isVisible = false
                        }
                    }
                }
                authListener = listener
                // If init runs before attachment, onAttachedToWindow performs this registration.
                if (isAttachedToWindow) {
                    FirebaseAuth.getInstance().addAuthStateListener(listener)
                }
            }

            "toTikTok" -> {

            }

            "toAIModal" -> {

            }

            "toVerification" -> {

            }

            "toPaywall" -> {

            }

            else -> {
                binding.root.isVisible = false
            }
        }

        // A banner without a file name gets its local save location set up before the image is
        // loaded.
        if (banner.fileName == "") {
            ViewHolderWithAsyncImage.initLocalDirForSaving(banner, context)
        }

        ViewHolderWithAsyncImage.loadImageIntoView(banner, view = binding.imageView4)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        authListener?.let { FirebaseAuth.getInstance().addAuthStateListener(it) }
    }

    override fun onDetachedFromWindow() {
        authListener?.let { FirebaseAuth.getInstance().removeAuthStateListener(it) }
        super.onDetachedFromWindow()
    }

}
