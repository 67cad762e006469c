/*
 * Shows a bottom sheet of actions for one creator profile: close, share its link, copy its
 * username, or report it. The creator arrives serialized in the fragment arguments under
 * CREATOR_ARG_KEY and is read in onCreateView, so the arguments must be set before the view is
 * created. onViewCreated then wires each button through a haptic click wrapper, and the share and
 * report taps also log analytics events with the creator's id and username. Reporting opens a
 * confirmation dialog that passes the same creator on to ReportPackDialog.
 */
package com.dalberia.whatsticker.ui.dialog

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.databinding.ProfileSettingsModalBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareProfileModal : BottomSheetDialogFragment() {

    lateinit var showingCreator: Creator
    lateinit var binding: com.dalberia.whatsticker.databinding.ProfileSettingsModalBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast to a non-null Creator throws if the argument is missing or of another type, so
        // the sheet cannot open without it.
        showingCreator = arguments?.getSerializable(CREATOR_ARG_KEY) as Creator
        binding = com.dalberia.whatsticker.databinding.ProfileSettingsModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DialogsUtility.expandBottomSheetFullScreen(dialog)

        UiUtility.clickWithHaptic(binding.profileSettingsModalCloseButton) {
            dismiss()
        }

        UiUtility.clickWithHaptic(binding.profileSettingsModalReportAbuse) {
            // If the fragment is no longer attached to an activity, the tap does nothing, not even
            // the analytics event.
            activity?.let {
                AnalyticsUtils.sendEventParams("ce_report_tap_from_other_user_settings", mutableMapOf(
                    Pair("cp_creator_id", showingCreator.id),
                    Pair("cp_creator_username", showingCreator.username)
                ))

                val dialog = AlertDialog.Builder(it)
                    .setTitle(R.string.report)
                    .setPositiveButton(R.string.report) { dialog, _ ->
                        val reportDialog = ReportPackDialog()
                        reportDialog.arguments = Bundle().apply {
                            // The creator object, not a pack, is stored under this key for
                            // ReportPackDialog to read.
                            putSerializable("report_pack_PACK_ARG_KEY", showingCreator)
                        }
                        // The report dialog is shown through the activity's fragment manager.
                        reportDialog.show(it.supportFragmentManager, "ReportPackDialog")
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                // Button colors are set in the show listener because the dialog's buttons are
                // looked up only once it is being shown.
                dialog.setOnShowListener {
                    val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)

                    positiveButton.setTextColor(Color.GREEN)
                    negativeButton.setTextColor(Color.RED)
                }
                dialog.show()

            }
        }

        UiUtility.clickWithHaptic(binding.profileSettingsModalShare) {
            // Sharing your own profile logs a separate event with no creator parameters.
            if (showingCreator.isMyProfile()) {
                AnalyticsUtils.sendEventParams("ce_share_tap_from_account_personal")
            } else {
                AnalyticsUtils.sendEventParams("ce_share_tap_from_other_user_settings", mutableMapOf(
                    Pair("cp_creator_id", showingCreator.id),
                    Pair("cp_creator_username", showingCreator.username)
                ))
            }

            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, showingCreator.sharableUrl)
                type = "text/plain"

                // Inside apply, this is the send intent, so the chooser wraps the plain-text
                // intent carrying the creator's shareable URL.
                startActivity(Intent.createChooser(this, getString(R.string.send_to)))
            }
        }

        // copy username code
        UiUtility.clickWithHaptic(binding.packSettingsModalCopyCode) {
            activity?.let {
                val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is the creator's id, and the copied text is the username.
                val clip = ClipData.newPlainText(showingCreator.id, showingCreator.username)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(it, getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show()

                // The sheet closes only after a successful copy.
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Callers put the Creator into the fragment arguments under this key.
         */
        const val CREATOR_ARG_KEY = "CREATOR_ARG_KEY"
    }
}
