/*
 * Shows the intro to profile completion, whose two buttons split the flow. Skip goes straight to
 * the skipped page. Next first puts the shared CompleteProfileViewModel into its steps state and
 * then goes to the empty step. Both buttons respond through UiUtility.clickWithHaptic, and
 * navigation goes through NavigationUtility using action ids from the navigation graph.
 */
package com.dalberia.whatsticker.ui.fragment.complete_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.viewmodel.CompleteProfileViewModel
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileIntroBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility

class CompleteProfileIntroFragment : GenericFragment() {
    lateinit var binding: FragmentCompleteProfileIntroBinding

    private val completeProfileViewModel: CompleteProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCompleteProfileIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated() = binding.run {
        UiUtility.clickWithHaptic(completeProfileIntroSkipButtonView) {
            NavigationUtility.navigateToPage(this@CompleteProfileIntroFragment, R.id.action_completeProfileIntroFragment_to_completeProfileSkippedFragment)
        }
        UiUtility.clickWithHaptic(completeProfileIntroNextButtonView) {
            // The view model is updated before navigating, so the steps state is already set when
            // the next destination is shown.
            completeProfileViewModel.showingSteps()
            NavigationUtility.navigateToPage(this@CompleteProfileIntroFragment, R.id.action_completeProfileIntroFragment_to_completeProfileEmptyStep)
        }
        root
    }
}
