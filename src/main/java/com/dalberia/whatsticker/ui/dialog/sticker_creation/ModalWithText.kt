/*
 * Shows either the terms or the privacy text in a bottom sheet opened to full screen, with a close
 * view that dismisses it. The constructor argument, TERMS by default, picks the title and text in
 * onViewCreated.
 */
package com.dalberia.whatsticker.ui.dialog.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.databinding.ModalWithTextBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * toShowText is held only as a constructor property and read once, in onViewCreated.
 */
class ModalWithText(private val toShowText : ToShowTextInModal = ToShowTextInModal.TERMS) : BottomSheetDialogFragment() {

    lateinit var binding : ModalWithTextBinding

    companion object {
        fun newInstance(showingText : ToShowTextInModal = ToShowTextInModal.TERMS) = ModalWithText(showingText)

        const val TAG = "ModalWithText"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModalWithTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, when the fragment's dialog can be adjusted.
        DialogsUtility.expandBottomSheetFullScreen(dialog)

        //click listeners
        binding.modalWithTextCloseView.clickWithHaptic {
            UiUtility.performHapticFeedback(it)
            dismiss()
        }

        //set data to show
        when(toShowText){
            // Both branches set a title from string resources and then clear the text view.
            ToShowTextInModal.TERMS -> {
                binding.modalWithTextTitleView.setText(R.string.terms_and_conditions)
                binding.modalWithTextTextView.setText("")
                // setPadding takes pixels, so the top gap is 35 px whatever the screen density;
                // only the TERMS case changes the padding.
                binding.modalWithTextNestedScrollView.setPadding(0,35,0,0)
            }
            ToShowTextInModal.PRIVACY -> {
                binding.modalWithTextTitleView.setText(R.string.privacy)
                binding.modalWithTextTextView.setText("")
            }
            else -> {}
        }
    }

}
