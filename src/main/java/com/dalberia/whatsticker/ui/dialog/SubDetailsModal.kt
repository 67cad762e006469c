/*
 * A subscription paywall dialog that shares ProSubsViewModel with its host activity and renders
 * the view model's active offer. The continue button drives a two-stage flow: on step 0 it either
 * advances or triggers a store load, and the loadingStoreProducts observer advances once loading
 * ends. On later steps it hands the active offer to the purchase screen. Toggling the free trial
 * swaps the active offer for the matching base plan, and that change reaches updateSelectedOption
 * through the activeOffer observer. On dismissal the view model's one-shot callback runs and is
 * cleared.
 */
package com.dalberia.whatsticker.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel
import com.dalberia.whatsticker.databinding.ProDetailsModalBinding
import com.dalberia.whatsticker.ui.dialog.sticker_creation.ModalWithText
import com.dalberia.whatsticker.ui.dialog.sticker_creation.ToShowTextInModal
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.android.billingclient.api.ProductDetails

class SubDetailsModal:DialogFragment() {

    lateinit var binding: ProDetailsModalBinding

    /**
     * Scoped to the activity, so this dialog and other fragments of the same activity see the same
     * instance, and it outlives the dialog.
     */
    private val viewModel: ProSubsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, before the binding gets the view model.
        viewModel.init(UserSubStatus.instance.getBaseOffer())
        binding = ProDetailsModalBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The view lifecycle is used so that layout LiveData bindings stop when the view is
        // destroyed, even if the fragment instance remains.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UiUtility.clickWithHaptic(binding.paywallTermConditions) {
            ModalWithText.newInstance(ToShowTextInModal.TERMS)
                .show(childFragmentManager, "ModalWithText")
        }
        UiUtility.clickWithHaptic(binding.paywallPrivacy) {
            ModalWithText.newInstance(ToShowTextInModal.PRIVACY)
                .show(childFragmentManager, "ModalWithText") }
        UiUtility.clickWithHaptic(binding.paywallCloseButton) {
            dismiss()
        }
        // Shown on the activity's fragment manager rather than childFragmentManager, so its
        // lifetime is not tied to this dialog.
        UiUtility.clickWithHaptic(binding.paywallOtherOptionsView) {
            activity?.let { it ->
                ChooseProOptionModal.newInstance().show(it.supportFragmentManager, "ChooseProOptionModal")
        } }
        UiUtility.clickWithHaptic(binding.paywallContinueButton) {
            // When products cannot be shown yet, only a load is started here. Advancing is then
            // left to the loadingStoreProducts observer below. On later steps nothing happens if
            // there is no active offer or the fragment is detached.
            if (viewModel.getCurrentStep() == 0){
                if (UserSubStatus.instance.canDisplayProducts()){
                    viewModel.nextProStep()
                } else {
                    viewModel.tryToLoadProducts(requireContext())
                }
            } else {
                viewModel.activeOffer.value?.let {
                    activity?.let { it2 -> UserSubStatus.instance.showPurchaseFinalDetails(it2, it,
                        it2.supportFragmentManager
                    ) }
                }
            }
        }

        viewModel.activeOffer.observe(viewLifecycleOwner){ offer ->
            if (offer != null){
                updateSelectedOption(offer)
            }
        }

        viewModel.freeTrialEnabled.observe(viewLifecycleOwner){
            freeTril ->
            viewModel.activeOffer.value?.let {
                // Keeps the same base plan but takes its offer from the list for the new trial
                // setting. first throws NoSuchElementException if no offer shares the basePlanId.
                viewModel.setActiveOffer(UserSubStatus.instance.getAvailableSubs(freeTril).first {item -> item.basePlanId == it.basePlanId})
            }
        }

        viewModel.loadingStoreProducts.observe(viewLifecycleOwner){
            // Null and true are ignored, so only a finished load (false) acts. It advances if
            // products are now displayable and otherwise shows an error toast.
            if (it != null && !it) {
                if (UserSubStatus.instance.canDisplayProducts()){
                    viewModel.nextProStep()
                } else {
                    Toast.makeText(requireContext(), R.string.generic_error, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Tints the switch track with the accent colour and trial label when checked, and light
        // gray with the disabled label otherwise.
        fun updateSwitch(context: Context){
            if (binding.switch1.isChecked){
                binding.switch1.trackDrawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.secondaryAccentColor),
                    PorterDuff.Mode.SRC_IN)

                binding.switch1.text = getString(R.string.paywall_offer_screen_free_trial)
            } else {
                binding.switch1.text = getString(R.string.paywall_offer_screen_free_trial_disabled)

                binding.switch1.trackDrawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.light_gray),
                    PorterDuff.Mode.SRC_IN)
            }
        }
        UiUtility.clickWithHaptic(binding.switch1) {
            context?.let {
                updateSwitch(it)
            }
        }

        // Styles only the initial unchecked state. A checked switch keeps its default track and
        // text until first clicked.
        context?.let {
            if (!binding.switch1.isChecked){
                binding.switch1.trackDrawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(it, R.color.light_gray),
                    PorterDuff.Mode.SRC_IN)
                binding.switch1.text = getString(R.string.paywall_offer_screen_free_trial_disabled)
            }
        }

    }

    private fun updateSelectedOption(offer: ProductDetails.SubscriptionOfferDetails){
        // x and y are used only for debug logging of both offer lists' prices.
        val x = UserSubStatus.instance.getAvailableSubs().map {
            it.pricingPhases.pricingPhaseList.map { phase ->
                phase.formattedPrice
            }
        }
        Log.d("Subs", x.toString())
        val y = UserSubStatus.instance.getAvailableSubs(false).map {
            it.pricingPhases.pricingPhaseList.map { phase ->
                phase.formattedPrice
        }
        }
        Log.d("Subs", y.toString())
        // With the trial on, the paid phase is taken as the last one, since the trial phase comes
        // first. Without the trial, the first phase is used.
        val format = if (viewModel.isFreeTrialEnabled()){
            offer.pricingPhases.pricingPhaseList.last()
        } else {
            offer.pricingPhases.pricingPhaseList.first()
        }
        val freeTrial = if (viewModel.isFreeTrialEnabled()){
            // The first digit of the trial's billing period is taken as a number of weeks
            val days = (Regex("[0-9]").find(offer.pricingPhases.pricingPhaseList.first().billingPeriod)?.value?.toInt() ?: 0) * 7
            // For a trial billing period of P2W the regex finds 2, giving 14 days. A period with
            // no digit gives 0.
            requireContext().getString(R.string.paywall_free_trial_days, days.toString()) + " "
        } else {
            ""
        }

        // Commas in the price become dots, and the suffix depends on the paid phase's period. For
        // example, "4,99" with P1M gives "4.99" plus the monthly label, prefixed by the trial text
        // when enabled. Unknown periods get no suffix.
        binding.paywallCurrentOffer.text = freeTrial + format.formattedPrice.replace(",", ".") + ' ' + when (format.billingPeriod) {
            "P1M" -> {
                getString(R.string.paywall_paying_month)
            }
            "P1W" -> {
                getString(R.string.paywall_paying_week)
            }
            "P1Y" -> {
                getString(R.string.paywall_paying_year)
            }
            else -> ""
        }
        // Unlike the offer text, this uses the price without comma replacement. INVISIBLE keeps
        // its layout space when the trial is off or on step 0.
        binding.paywallFreePeriodHintTextView.text = requireContext().getString(R.string.paywall_free_trial_end_hint, format.formattedPrice)
        binding.paywallFreePeriodHintTextView.visibility = if (!viewModel.isFreeTrialEnabled() || viewModel.proStep.value == 0){View.INVISIBLE}else {View.VISIBLE}
    }

    override fun getTheme(): Int {
        return R.style.PaywallDialog

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared after invoking because the view model outlives this dialog, so the callback
        // fires once and not again on a later dismissal.
        viewModel.onDismissCallback?.invoke()
        viewModel.onDismissCallback = null
        super.onDismiss(dialog)
    }
}
