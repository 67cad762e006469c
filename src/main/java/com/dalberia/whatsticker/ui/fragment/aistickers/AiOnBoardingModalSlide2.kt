/*
 * Shows the second AI onboarding slide, reusing slide 1's layout with a different image, text and
 * a back-arrow button. Back reports goBack(1) to the shared AiOnBoardingViewModel. Start records
 * the modal flag, closes the onboarding with goBack(-1) and starts a new AI sticker on the
 * creation view model.
 */
package com.dalberia.whatsticker.ui.fragment.aistickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode
import com.dalberia.whatsticker.core.utility.SharedUtility
import com.dalberia.whatsticker.core.viewmodel.AiOnBoardingViewModel
import com.dalberia.whatsticker.databinding.AiModalSingleSlideBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.UiUtility

class AiOnBoardingModalSlide2 : GenericFragment() {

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
        // Here height is width × 1025 / 1016; a 1080-pixel width gives 1107000 / 1016 = 1089.
        context?.let { context ->
            binding.imageView33.setImageResource(R.drawable.ai_choose_right_image)
            binding.imageView33.layoutParams.width = UiUtility.getScreenDimens(context).width
            // Keep the image's 1016x1025 aspect ratio
            binding.imageView33.layoutParams.height =
                (1025 * UiUtility.getScreenDimens(context).width) / 1016
            // setPadding takes pixels, so this 40-pixel inset is the same on every screen density.
            binding.imageView33.setPadding(40, 40, 40, 40)
        }

        // The close button is restyled here because the inflated layout gives it slide 1's close
        // look.
        binding.aiAvatarModalCloseButton.setPadding(14, 14, 14, 14)
        binding.aiAvatarModalCloseButton.setImageResource(R.drawable.back_arrow_icon)

        UiUtility.clickWithHaptic(binding.aiAvatarModalCloseButton) {
            aiViewModel.goBack(1)
        }

        binding.lifecycleOwner = viewLifecycleOwner

        binding.textOutline = getString(R.string.ai_right_picture_title)

        binding.textView79.text = getString(R.string.ai_right_picture_description)

        UiUtility.clickWithHaptic(binding.aiAvatarModalStartButton) {
            // Without an attached activity the tap does nothing, so no part of this sequence runs.
            activity?.let {
                SharedUtility.shouldShowAiModal(it, true)
                aiViewModel.goBack(-1)
                // The mode is cleared before the new AI sticker mode is set, so the new creation
                // starts after the old mode is cleared.
                creationMainViewModel.clearStickerCreationMode()
                creationMainViewModel.creatingSticker(CreatingStickerMode.newAiSticker())

            }
        }

        return binding.root
    }

}
