package com.dalberia.whatsticker.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.core.viewmodel.CompleteProfileViewModel
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileEmptyBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Full-screen sheet hosting the complete-profile flow: its layout is the one whose container runs
 * complete_profile_nav_graph (intro, steps, skipped). It closes when the flow asks to through
 * CompleteProfileViewModel.closeModal.
 */
class CompleteProfileModal : BottomSheetDialogFragment() {

    private val completeProfileViewModel: CompleteProfileViewModel by activityViewModels()
    private val editProfileViewModel: EditProfileViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        // The steps edit the signed-in creator through the shared EditProfileViewModel, as the
        // edit-profile screen does.
        editProfileViewModel.initEditingCreator()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCompleteProfileEmptyBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DialogsUtility.expandBottomSheetFullScreen(dialog)

        // closingModal pulses true then false; only true closes the sheet.
        completeProfileViewModel.closingModal.observe(viewLifecycleOwner) {
            if (it) dismiss()
        }
    }
}
