/*
 * Shows a bottom sheet for choosing a subscription offer, backed by a ProSubsViewModel shared with
 * the host activity. onCreateView binds the view model and asks it to prepare the offers.
 * onViewCreated then observes the offer list to show or hide the options row. It also observes a
 * flag that closes the sheet once the user has switched offers.
 */
package com.dalberia.whatsticker.ui.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel
import com.dalberia.whatsticker.databinding.ChooseProOptionModalBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChooseProOptionModal: BottomSheetDialogFragment() {
    lateinit var binding: ChooseProOptionModalBinding
    /**
     * Scoped to the activity, so the offer state is shared with the host activity rather than
     * created per sheet.
     */
    private val viewModel: ProSubsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChooseProOptionModalBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Called each time the view is created, so offers are prepared again whenever the sheet is
        // shown or recreated.
        viewModel.setUpOfferChoosing()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.choosingOffers.observe(viewLifecycleOwner) {
            // With no offers, the whole options row is hidden rather than shown empty.
            if (it.isEmpty()){
                binding.paywallOptionsLinearLayout.visibility = View.GONE
            } else {
                binding.paywallOptionsLinearLayout.visibility = View.VISIBLE
                // Logs the formatted price of each offer's first pricing phase for debugging.
                Log.d(FRAGMENT_TAG, it.map { prod ->
                    prod.pricingPhases.pricingPhaseList.first().formattedPrice
                }.toString())
            }
        }

        viewModel.userChangedOffer.observe(viewLifecycleOwner){
            if (it){
                // Clears the flag before dismissing, so a later observer of the shared view model
                // does not see true again and close a newly opened sheet straight away.
                viewModel.resetUserChangedOffer()
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(): ChooseProOptionModal {
            return ChooseProOptionModal()
        }
        /**
         * Log tag used by this sheet.
         */
        const val FRAGMENT_TAG = "ChooseProOptionModal"
    }
}
