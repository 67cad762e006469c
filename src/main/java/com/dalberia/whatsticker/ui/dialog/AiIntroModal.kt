/*
 * Shows the AI intro flow in a bottom sheet that expands at once and is sized from the screen
 * height. A navigation container inside the sheet holds the steps. The sheet watches onBackStep on
 * the activity-scoped AiOnBoardingViewModel. A value of 1 pops one step off the container's back
 * stack, and -1 closes the whole sheet. Null and any other value do nothing.
 */
package com.dalberia.whatsticker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.dalberia.whatsticker.core.viewmodel.AiOnBoardingViewModel
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.databinding.AiAvatarModalBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AiIntroModal : BottomSheetDialogFragment() {

    lateinit var binding: AiAvatarModalBinding

    val creationMainViewModel: CreationMainViewModel by activityViewModels()

    val aiViewModel: AiOnBoardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return AiAvatarModalBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet expands first and then gets a fixed height from the 0.8f factor passed to
        // getScreenDimens.
        DialogsUtility.expandSheet(dialog)
        context?.let {
            DialogsUtility.setSheetHeight(
                dialog,
                UiUtility.getScreenDimens(it, 0.8f).height
            )
        }

        // Bound to viewLifecycleOwner, so updates stop once this sheet's view is destroyed.
        aiViewModel.onBackStep.observe(viewLifecycleOwner) {
            if (it != null && it == 1){
                // Finds the NavController hosted in the container view, so only the inner flow
                // steps back.
                binding.aiAvatarModalFragmentContainer.findNavController().popBackStack()
            }
            if (it != null && it == -1){
                dismiss()
            }
        }
    }


    companion object {

        fun newInstance() = AiIntroModal()
    }
}
