/*
 * Shows one pack's settings as a bottom sheet and sends each tapped action to analytics, a view
 * model, a follow-up dialog, the clipboard or navigation. The pack arrives serialized in the
 * fragment arguments under PACK_ARG_KEY and is read in onCreateView, so every handler set up later
 * in onViewCreated relies on that having run first. Most handlers log an analytics event with the
 * pack id and name before acting, and many close the sheet afterwards. When isMyPack() is true,
 * the sheet also observes the creator profile, so the bound pack follows profile updates and the
 * sheet closes once the pack leaves the profile.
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
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils.Companion.sendEventParams
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.GlobalUiManager.Companion.showMessage
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.core.viewmodel.PackManagerViewModel
import com.dalberia.whatsticker.databinding.PackSettingsModalBinding
import com.dalberia.whatsticker.ui.utility.DeletingDialogType
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditPackModal : BottomSheetDialogFragment() {
    lateinit var binding: PackSettingsModalBinding
    /**
     * Set once from the arguments; the profile observer replaces only binding.pack, so every
     * handler keeps acting on the pack as it was first passed in.
     */
    lateinit var showingPack: Pack

    val creationMainViewModel : CreationMainViewModel by activityViewModels()
    private val packManagerViewModel : PackManagerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The cast is non-nullable, so a missing or wrong argument throws here instead of
        // producing a null pack.
        showingPack = arguments?.getSerializable(PACK_ARG_KEY) as Pack
        binding = PackSettingsModalBinding.inflate(inflater, container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DialogsUtility.expandBottomSheetFullScreen(dialog)

        binding.packSettingsModalCloseButton.clickWithHaptic {
            dismiss()
        }
        binding.pack = showingPack
        // Computed once from the initial pack and not recomputed when the profile observer rebinds
        // the pack.
        binding.isMyPack = showingPack.isMyPack()

        //region(contribution)
        binding.packSettingsModalReportAbuse.clickWithHaptic {
            sendEventParams("ce_report_tap_from_pack_settings", mutableMapOf(
                "cp_pack_id" to showingPack.id,
                "cp_pack_name" to showingPack.name
            ))
            // If the fragment is no longer attached to an activity, the tap does nothing.
            activity?.let { act ->
                AlertDialog.Builder(act)
                    .setTitle(R.string.report)
                    .setPositiveButton(R.string.report) { di, _ ->
                        val dialog = ReportPackDialog()
                        val bundle = Bundle().apply {
                            // The report dialog gets the pack under its own key string, not
                            // PACK_ARG_KEY.
                            putSerializable("report_pack_PACK_ARG_KEY", showingPack)
                        }
                        dialog.arguments = bundle
                        dialog.show(act.supportFragmentManager, "ReportPackDialog")
                        di.dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { di, _ ->
                        di.dismiss()
                    }
                    .create().apply {
                        // Button colours are set in the show listener because the dialog's buttons
                        // are only available once it is shown.
                        setOnShowListener {
                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GREEN)
                            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)
                        }
                    }.show()
            }

        }

        binding.packSettingsModalSharePack.clickWithHaptic {
            sendEventParams("ce_share_tap_from_pack_settings", mutableMapOf(
                "cp_pack_id" to showingPack.id,
                "cp_pack_name" to showingPack.name
            ))
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // Only the pack's sharable URL is sent, as plain text, and the user picks the
                // target app from the chooser.
                putExtra(Intent.EXTRA_TEXT, showingPack.sharableUrl)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.send_to))
            startActivity(shareIntent)
        }

        binding.packSettingsModalCopyCodePack.clickWithHaptic {
            activity?.let { act ->
                val clipboard: ClipboardManager =
                    act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is the pack id and the copied text is the pack code.
                val clip: ClipData = ClipData.newPlainText(showingPack.id, showingPack.code)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(act, getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG)
                    .show()
                dismiss()
            }
        }

        binding.packSettingsModalSwitchPackPrivate.root.clickWithHaptic {
            sendEventParams("ce_switch_to_private_tap_from_pack_settings", mutableMapOf(
                "cp_pack_id" to showingPack.id,
                "cp_pack_name" to showingPack.name
            ))
            // False makes the pack private; the public handler below passes true for the same
            // call.
            packManagerViewModel.switchPackVisibility(showingPack, false)
            dismiss()
        }
        binding.packSettingsModalSwitchPackPublic.root.clickWithHaptic {
            sendEventParams("ce_switch_to_public_tap_from_pack_settings", mutableMapOf(
                "cp_pack_id" to showingPack.id,
                "cp_pack_name" to showingPack.name
            ))
            packManagerViewModel.switchPackVisibility(showingPack, true)
            dismiss()
        }
        binding.packSettingsModalSwitchPackPinValue.root.clickWithHaptic {
            sendEventParams("ce_pin_unpin_tap_from_pack_settings", mutableMapOf(
                "cp_pack_id" to showingPack.id,
                "cp_pack_name" to showingPack.name,
                "cp_is_pinned" to !showingPack.pinned
            ))
            // Passes the opposite of the current state, so an unpinned pack (pinned = false) is
            // pinned with true, and the event above logs that same target value.
            packManagerViewModel.switchPackPinned(showingPack, !showingPack.pinned)
            dismiss()
        }
        //endregion

        if (showingPack.isMyPack()) {
            // Tied to viewLifecycleOwner, so updates stop when the sheet's view is destroyed; null
            // profiles are ignored.
            CreatorRepository.getInstance().myProfile.observe(viewLifecycleOwner) { creator ->
                creator?.let {
                    // Packs are matched by id, so a renamed or reordered pack is still found; if
                    // it is gone from the profile, the sheet closes.
                    if (it.packs.any { pack -> pack.id == showingPack.id }) {
                        binding.pack = it.packs.find { pack -> pack.id == showingPack.id }
                    } else {
                        dismiss()
                    }
                }
            }
        }

        binding.packSettingsModalRenamePack.root.clickWithHaptic {
            sendEventParams("ce_rename_tap_from_pack_settings", mutableMapOf(
                "cp_pack_id" to showingPack.id,
                "cp_pack_name" to showingPack.name
            ))
            showRenameDialog()
        }

        binding.packSettingsModalDeletePack.root.clickWithHaptic {
            sendEventParams("ce_delete_tap_from_pack_settings", mutableMapOf(
                "cp_pack_id" to showingPack.id,
                "cp_pack_name" to showingPack.name
            ))
            // The builder may be null, in which case the whole block is skipped and no dialog
            // appears.
            val builder = DialogsUtility.buildDeleteAccountDialog(activity, DeletingDialogType.PACK)
            builder?.apply {
                // The positive button cancels and the negative button deletes, so the colours
                // below give the delete action close_color and the cancel action accent.
                setPositiveButton(
                    requireActivity().getString(R.string.cancel)
                ) { dialog: DialogInterface?, which: Int ->
                    dialog?.cancel()
                }
                setNegativeButton(
                    requireActivity().getString(R.string.delete)
                ) { dialog: DialogInterface?, which: Int ->
                    this@EditPackModal.context?.let { packManagerViewModel.deletePack(it, showingPack) }
                }
                val dialog = create()
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(requireActivity().getColor(R.color.close_color))
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(requireActivity().getColor(R.color.accent))
                }
                // Back presses and outside taps cannot close the dialog, so only its two buttons
                // end it.
                dialog.setCancelable(false) //set back button
                dialog.show()
            }
        }

        binding.packSettingsModalOrderStickersPack.root.clickWithHaptic {
            sendEventParams("ce_order_tap_from_pack_settings", mutableMapOf(
                "cp_pack_id" to showingPack.id,
                "cp_pack_name" to showingPack.name
            ))
            val bundle = Bundle().apply {
                // The reorder page receives the pack under its own key, distinct from
                // PACK_ARG_KEY.
                putSerializable("PACK_ARG_KEY_order_stickers", showingPack)
            }
            NavigationUtility.navigateToPage(activity, R.id.action_packDetailsFragment_to_reorderPackStickersFragment, bundle)
            dismiss()
        }

        binding.packSettingsModalEditTagsPack.root.clickWithHaptic {

            // Navigation and dismissal happen only when the view model invokes this callback, and
            // the bundle passed on is empty.
            creationMainViewModel.editPackTags(showingPack) {

                val bundle = Bundle().apply {

                }
                NavigationUtility.navigateToPage(activity, R.id.action_packDetailsFragment_to_baseEmptyExtraPageFragment, bundle)
                dismiss()
            }
        }
    }

    /**
     * Asks for a new name in a dialog, checks it, and hands valid names to the view model, which
     * receives the activity as its context.
     */
    private fun showRenameDialog() {
        activity?.let{ act ->
            val editText = EditText(act)
            // The same EditText is passed to the builder and read in the button handlers, so they
            // see what the user typed.
            val builder = DialogsUtility.buildCreatePackDialog(act, true, {}, editText)
            builder.apply {
                setPositiveButton(
                    act.getString(R.string.ok_sticker_rename)
                ) { dialog: DialogInterface?, which: Int ->

                    if (FirebaseUtility.isValidCloudName(editText.text.toString())) {
                        // Captured before renamePack so the event logs the previous name even if
                        // the call changes the pack object.
                        val oldName = showingPack.name
                        packManagerViewModel.renamePack(act, showingPack, editText.text.toString())
                        sendEventParams("ce_rename_submit_from_pack_settings", mutableMapOf(
                            "cp_pack_id" to showingPack.id,
                            "cp_pack_name" to oldName,
                            "cp_pack_new_name" to editText.text.toString()
                        ))
                        dismiss()
                    } else {
                        showMessage(R.string.notvalid_sticker_rename)
                    }
                    // The keyboard is hidden on both the valid and the invalid path.
                    UiUtility.hideKeyboard(editText, requireActivity())
                }
                setNegativeButton(
                    act.getString(R.string.cancel)
                ) { dialog: DialogInterface?, which: Int ->
                    UiUtility.hideKeyboard(editText, act)
                    dialog?.cancel()
                }
                val dialog = create()
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(act.getColor(R.color.close_color))
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(act.getColor(R.color.accent))
                }
                // As with the delete dialog, only the buttons can close it.
                dialog.setCancelable(false) //set back button
                dialog.show()
            }
        }

    }

    companion object {
        /**
         * Callers must store the pack under this key, because onCreateView reads it from here.
         */
        const val PACK_ARG_KEY = "PACK_ARG_KEY_edit_pack"
    }
}
