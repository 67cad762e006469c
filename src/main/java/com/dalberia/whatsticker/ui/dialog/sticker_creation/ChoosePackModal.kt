/*
 * Bottom sheet that lets the user pick a sticker pack or start a new one, sharing pack and
 * creation state with the host activity through activity-scoped view models. The binding is
 * inflated in onCreateView, then onViewCreated expands the sheet, wires the back and
 * create-new-pack views, and observes the pack list.
 */
package com.dalberia.whatsticker.ui.dialog.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalberia.whatsticker.core.utility.sticker_creation.VibrationUtility
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.core.viewmodel.PackManagerViewModel
import com.dalberia.whatsticker.databinding.ChoosePackModalBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChoosePackModal : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, so reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ChoosePackModalBinding

    // Get the viewmodel for pack manager
    private val packViewModel: PackManagerViewModel by activityViewModels()

    // Get the viewmodel
    val creationMainViewModel: CreationMainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChoosePackModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the view exists, so the sheet opens already expanded to full screen.
        DialogsUtility.expandBottomSheetFullScreen(dialog)

        binding.choosePackModalTitleInclude.modalTitleBackView.clickWithHaptic{
            VibrationUtility.vibrate(requireContext())
            dismiss()
        }


        binding.choosePackModalCreateNewPackView.clickWithHaptic {
            LogUtility.log(binding, "Creating new pack")
            createNewPack()
        }


        // Get my packs
        packViewModel.myPacks.observe(viewLifecycleOwner){

            binding.choosePackModalPacksRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        }

    }


    private fun createNewPack(){
        // A fresh field is made on each call and passed to the dialog builder as the pack name
        // input.
        val nameInput = EditText(requireContext())
        DialogsUtility.buildCreatePackDialog(requireActivity(), renamingPack = false, {

        }, nameInput)
    }




    companion object {

        fun newInstance(): ChoosePackModal {
            return ChoosePackModal()
        }

    }


}
