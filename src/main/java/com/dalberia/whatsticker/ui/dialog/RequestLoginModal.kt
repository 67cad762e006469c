/*
 * Shows a bottom sheet that asks the user to log in and closes itself once the user is no longer
 * anonymous. A Firebase auth listener is added when the view is created and removed when the view
 * is destroyed, so it lasts only as long as the view. The sheet opens at full height, and the
 * social login view is given a height from the screen size.
 */
package com.dalberia.whatsticker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.databinding.RequestLoginModalBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth

class RequestLoginModal : BottomSheetDialogFragment() {

    lateinit var binding: RequestLoginModalBinding

    /**
     * Firebase calls this on registration and on every auth change. If the user is already signed
     * in non-anonymously when the view opens, the sheet closes at once.
     */
    private val authListener = FirebaseAuth.AuthStateListener {
        if (FirebaseUtility.userLoggedAnonymous())
            return@AuthStateListener

        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RequestLoginModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expands the sheet to full screen instead of leaving it partly collapsed.
        DialogsUtility.expandBottomSheetFullScreen(dialog)

        UiUtility.clickWithHaptic(binding.imageView10) {
            dismiss()
        }

        activity?.let {
            // The social login view needs MainActivity to set up its sign-in flows.
            binding.socialLoginView.init(it as MainActivity)
        }

        FirebaseAuth.getInstance().addAuthStateListener(authListener)

        context?.let {
            // Uses the height that getScreenDimens returns for a factor of 0.75.
            binding.socialLoginView.layoutParams.height = UiUtility.getScreenDimens(it, 0.75F).height
        }
    }

    override fun onDestroyView() {
        // Pairs with the addAuthStateListener call in onViewCreated, so dismiss is never triggered
        // after the view is gone.
        FirebaseAuth.getInstance().removeAuthStateListener(authListener)
        super.onDestroyView()
    }

}
