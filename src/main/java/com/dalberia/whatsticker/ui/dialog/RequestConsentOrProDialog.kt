/*
 * Shows a dialog that offers two choices: ask for ad consent again, or open the paywall. Both
 * click handlers go through MainActivity and then close the dialog. The consent path holds a
 * loading indicator on while the consent reset and choice run, plus a fixed two-second wait. The
 * paywall path closes the dialog straight away.
 */
package com.dalberia.whatsticker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.core.models.LoadingModel
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.databinding.RequestConsetOrProDialogBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RequestConsentOrProDialog : DialogFragment() {

    lateinit var binding: RequestConsetOrProDialogBinding

    /**
     * Scoped to the host activity, so it is the same instance other fragments of that activity
     * get.
     */
    val creationMainViewModel: CreationMainViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        DialogsUtility.setTransparentBackground(dialog)
        binding = RequestConsetOrProDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns off any loading indicator still showing when the dialog appears.
        GlobalUiManager.showLoading(false, LoadingModel(false, -1))

        UiUtility.clickWithHaptic(binding.requestNewConsentButton) {
            // Runs on the main dispatcher so that delay suspends instead of blocking the click
            // handler.
            CoroutineScope(Dispatchers.Main).launch {
                activity?.let {
                    GlobalUiManager.showLoading(true)
                    (it as MainActivity).consentInformation.reset()
                    it.chooseConsent()
                    // Keeps the loading indicator visible for two seconds after chooseConsent
                    // returns.
                    delay(2000L)
                    GlobalUiManager.showLoading(false)

                }

                // By the time the delay ends, the fragment may no longer be attached. In that case
                // dismiss throws IllegalStateException, which is caught here.
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        UiUtility.clickWithHaptic(binding.showPaywallButton){
            activity?.let {
                (it as MainActivity).showPaywall()
            }
            dismiss()
        }
    }

    companion object {
        /**
         * Factory used in place of calling the constructor directly.
         */
        fun newInstance() = RequestConsentOrProDialog()
    }

}
