/*
 * Shows the first slide of the AI onboarding modal in the shared single-slide layout. It fills in
 * the title, the continue label and a full-width image. The close button reports to the
 * activity-scoped AiOnBoardingViewModel. The start button navigates to the second slide.
 */
package com.dalberia.whatsticker.ui.fragment.aistickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.viewmodel.AiOnBoardingViewModel
import com.dalberia.whatsticker.databinding.AiModalSingleSlideBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility

class AiOnBoardingModalSlide1 : GenericFragment() {

    /**
     * Scoped to the activity, so both slides and their host share this one instance.
     */
    val aiViewModel: AiOnBoardingViewModel by activityViewModels()

    lateinit var binding: AiModalSingleSlideBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AiModalSingleSlideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        // Height is width × 1170 / 1047 in integer maths; a 1080-pixel-wide screen gives 1263600 /
        // 1047 = 1206. Multiplying before dividing avoids losing precision. With no context, the
        // sizing and label are skipped.
        context?.let { context ->
            binding.imageView33.layoutParams.width = UiUtility.getScreenDimens(context).width
            // Keep the image's 1047x1170 aspect ratio
            binding.imageView33.layoutParams.height =
                (1170 * UiUtility.getScreenDimens(context).width) / 1047
            binding.textView80.text = getString(R.string.continue_dialog)

        }

        // Uses the view's lifecycle, so layout bindings stop observing once this view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.textOutline = getString(R.string.avatar_ai_modal_title)

        // Slide 2's back arrow calls goBack(1) instead; the argument is the only difference
        // between the two calls.
        UiUtility.clickWithHaptic(binding.aiAvatarModalCloseButton) {
            aiViewModel.goBack(-1)
        }

        // Moves to slide 2 through the navigation action id.
        UiUtility.clickWithHaptic(binding.aiAvatarModalStartButton) {
            NavigationUtility.navigateToPage(
                this@AiOnBoardingModalSlide1,
                R.id.action_aiOnBoardingModalSlide1_to_aiOnBoardingModalSlide2
            )
        }

        return binding.root
    }

}
