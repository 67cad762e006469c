/*
 * Shows the screen reached when profile completion is skipped. It has a titled top bar with no
 * action, and a continue button that closes the modal through the shared view model. A back
 * handler is provided only when the view model reports that the steps were shown.
 */
package com.dalberia.whatsticker.ui.fragment.complete_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.viewmodel.CompleteProfileViewModel
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileSkippedBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.UiUtility

class CompleteProfileSkippedFragment : GenericFragment() {

    lateinit var binding: FragmentCompleteProfileSkippedBinding

    private val completeProfileViewModel: CompleteProfileViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentCompleteProfileSkippedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View? {
        binding.secondaryTopBar.init(
            titleId = R.string.completeprofileskiptitle,
            actionMode = SecondaryTopBar.ActionLayoutMode.NONE,
            onBack = if(completeProfileViewModel.didShowSteps) fun() { findNavController().popBackStack() }
                    else null
        )

        UiUtility.clickWithHaptic(binding.fragmentCompleteProfileSkippedContinueButton) {
            // Clicks are turned off before closeModal runs, so repeated taps cannot call it more
            // than once.
            binding.fragmentCompleteProfileSkippedContinueButton.isClickable = false
            // The fragment's context is nullable and is passed on unchecked.
            completeProfileViewModel.closeModal(context)
        }

        return binding.root
    }
}
