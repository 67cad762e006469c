/*
 * Shows a bottom sheet that tells the user the picture was not suitable, with a fixed image, title
 * and description. Both of its buttons only dismiss it, and it keeps no state beyond its view
 * binding.
 */
package com.dalberia.whatsticker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.databinding.AiModalSingleSlideBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AiWrongImageModal : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: AiModalSingleSlideBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = AiModalSingleSlideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Expands the sheet first and then caps its height at 80% of the screen height.
        DialogsUtility.expandSheet(dialog)
        context?.let { DialogsUtility.setSheetHeight(dialog, UiUtility.getScreenDimens(it, .8F).height) }
        // Runs only while the fragment has a context, so a detached fragment skips the image
        // sizing.
        context?.let {context ->
            binding.imageView33.setImageResource(R.drawable.ai_error_no_face)
            // With a 1080 px wide screen, the height below becomes 1080*1025/1016 = 1089 px, since
            // integer division truncates.
            binding.imageView33.layoutParams.width = UiUtility.getScreenDimens(context).width
            // Keep the image's 1016x1025 aspect ratio
            binding.imageView33.layoutParams.height = (UiUtility.getScreenDimens(context).width * 1025) / 1016
            // setPadding takes pixels, so this inset does not scale with screen density.
            binding.imageView33.setPadding(40, 40, 40, 40)
        }
        
        UiUtility.clickWithHaptic(binding.aiAvatarModalCloseButton) {
            dismiss()
        }

        // Attaches the binding to the view's lifecycle so any bound observables update only while
        // the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.textOutline = getString(R.string.ai_right_picture_title)
        binding.textView79.text = getString(R.string.ai_right_picture_description)


        UiUtility.clickWithHaptic(binding.aiAvatarModalStartButton) {
            dismiss()
        }
    }
}
