/*
 * Shows a dialog where the user reports a pack, sticker or creator by picking one reason button.
 * The model to report comes from the fragment arguments. It must be there before the view is
 * created, because onCreateView reads it and everything after relies on it. Each reason button
 * logs an analytics event that depends on the model's runtime type. It then passes the model and
 * the button's label to EmailUtility and closes the dialog.
 */
package com.dalberia.whatsticker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.ReportableModel
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.EmailUtility
import com.dalberia.whatsticker.databinding.ReportPackDialogBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

class ReportPackDialog : DialogFragment() {

    companion object {
        const val TAG = "ReportPackDialog"
        /**
         * Key under which the caller stores a Serializable ReportableModel in the arguments
         * bundle.
         */
        const val PACK_ARG_KEY = "report_pack_PACK_ARG_KEY"
    }

    /**
     * Only the enum name is used, sent as the analytics report reason, for example
     * "graphicViolence". No button here maps to unknown.
     */
    enum class ReportReason {
        unknown,
        adult,
        bullying,
        graphicViolence,
        hateful,
        illegal,
        copycat,
        other
    }

    lateinit var binding : ReportPackDialogBinding
    lateinit var showingModel: ReportableModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DialogsUtility.setTransparentBackground(dialog)
        // With Kotlin's unsafe cast, this throws if the arguments are absent or the stored value
        // is not a ReportableModel.
        showingModel = arguments?.getSerializable(PACK_ARG_KEY) as ReportableModel

        binding = ReportPackDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Any model that is neither a Pack nor a Sticker, Creator included, gets the creator
        // subtitle.
        binding.textView49.text = when (showingModel) {
            is Pack -> getString(R.string.report_dialog_subtitle)
            is Sticker -> getString(R.string.report_dialog_sticker_subtitle)
            else -> getString(R.string.report_dialog_creator_subtitle)
        }

        binding.reportPackAdultContent.clickWithHaptic {
            sendEmail(it, ReportReason.adult)
        }
        binding.reportPackBullying.clickWithHaptic {
            sendEmail(it, ReportReason.bullying)
        }
        binding.reportPackViolence.clickWithHaptic {
            sendEmail(it, ReportReason.graphicViolence)
        }
        binding.reportPackHatefulAbusive.clickWithHaptic {
            sendEmail(it, ReportReason.hateful)
        }
        binding.reportPackPrescriptionDrug.clickWithHaptic {
            sendEmail(it, ReportReason.illegal)
        }
        binding.reportPackCopycat.clickWithHaptic {
            sendEmail(it, ReportReason.copycat)
        }
        binding.reportPackOtherObjection.clickWithHaptic {
            sendEmail(it, ReportReason.other)
        }
        // Closes the dialog without logging an event or sending anything.
        binding.textView64.clickWithHaptic {
            dismiss()
        }
    }

    /**
     * The tapped view must be a TextView, because its label becomes the email text. If the
     * fragment has no activity, the whole block is skipped: no event is logged and the dialog
     * stays open.
     */
    private fun sendEmail(textView: View, reason: ReportReason) {
        activity?.let {currentActivity ->
            if(showingModel is Creator){
                // The three type checks are separate ifs. A model that matches none of them logs
                // no event but still goes to the email step.
                AnalyticsUtils.sendEventParams(
                    "ce_report_submit_from_other_user_settings",
                    mutableMapOf(
                        "cp_creator_id" to (showingModel as Creator).id,
                        "cp_creator_username" to (showingModel as Creator).username,
                        "cp_report_reason" to reason.name
                    )
                )
            }

            if(showingModel is Pack) {
                AnalyticsUtils.sendEventParams(
                    "ce_report_submit_from_pack_settings",
                    mutableMapOf(
                        "cp_pack_id" to (showingModel as Pack).id,
                        "cp_pack_name" to (showingModel as Pack).name,
                        "cp_report_reason" to reason.name
                    )
                )
            }

            if(showingModel is Sticker){
                AnalyticsUtils.sendEventParams(
                    "ce_report_submit_from_sticker_settings",
                    mutableMapOf(
                        "cp_sticker_id" to (showingModel as Sticker).id,
                        "cp_pack_id" to (showingModel as Sticker).packId,
                        "cp_report_reason" to reason.name
                    )
                )
            }

            // The email gets the visible label of the tapped row, not the enum value. Changing a
            // button's text therefore changes what is reported.
            EmailUtility.sendEmail(showingModel, (textView as TextView).text.toString(), currentActivity)
            // Dismissing comes after the email handoff, so the dialog closes only once a reason
            // has been sent.
            dismiss()
        }

    }

}
