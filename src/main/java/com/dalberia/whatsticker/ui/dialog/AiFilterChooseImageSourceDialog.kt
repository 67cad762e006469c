/*
 * Lets the user pick where the AI filter's image comes from: the gallery button calls
 * chooseImageFromSource(false), the camera button calls chooseImageFromSource(true), and both then
 * dismiss the dialog. The choice goes to the activity-scoped AiFilterViewModel, so the host
 * activity and its other fragments share that state. The close button only dismisses. onCreateView
 * sets binding before onViewCreated wires the buttons.
 */
package com.dalberia.whatsticker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel
import com.dalberia.whatsticker.databinding.AiFilterChooseImageSourceDialogBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility

class AiFilterChooseImageSourceDialog : DialogFragment() {

    /**
     * Set in onCreateView, so reading it before that view is inflated throws.
     */
    lateinit var binding: AiFilterChooseImageSourceDialogBinding

    private val aiFilterViewModel: AiFilterViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DialogsUtility.setTransparentBackground(dialog)
        return AiFilterChooseImageSourceDialogBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UiUtility.clickWithHaptic(binding.aiFilterChooseImageSourceClose) {
            dismiss()
        }
        UiUtility.clickWithHaptic(binding.aiFilterChooseImageSourceImage) {
            // Skips the call once the fragment is detached from its activity.
            if (activity == null) return@clickWithHaptic
            // The argument picks the source: false for this image button, true for the camera
            // button below.
            aiFilterViewModel.chooseImageFromSource(false)
            dismiss()
        }
        UiUtility.clickWithHaptic(binding.aiFilterChooseImageSourceCamera) {
            if (activity == null) return@clickWithHaptic
            aiFilterViewModel.chooseImageFromSource(true)
            dismiss()
        }
    }

    companion object {

        fun newInstance() = AiFilterChooseImageSourceDialog()
    }
}
