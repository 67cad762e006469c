/*
 * Shows a bottom sheet of actions for one sticker: report, share, open its pack, delete,
 * duplicate, edit and edit tags. onCreateView reads the sticker and pack from the fragment
 * arguments and binds them, and onViewCreated then gives each action row a haptic click handler.
 * Every handler except close and edit tags first logs an analytics event with the sticker id and
 * pack id. Delete, duplicate and both edit actions go through the activity-scoped
 * CreationMainViewModel, while opening the pack goes through MainViewModel.
 */
package com.dalberia.whatsticker.ui.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.core.viewmodel.MainViewModel
import com.dalberia.whatsticker.databinding.StickerSettingsModalBinding
import com.dalberia.whatsticker.ui.utility.DeletingDialogType
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditStickerModal : BottomSheetDialogFragment() {

    companion object {
        /**
         * Keys under which the caller must store a serializable Sticker and Pack; onCreateView
         * casts both with no fallback.
         */
        const val STICKER_ARG_KEY = "STICKER_ARG_KEY_edit_sticker_modal"
        const val PACK_ARG_KEY = "PACK_ARG_KEY_edit_sticker_modal"
    }

    lateinit var binding: StickerSettingsModalBinding
    /**
     * activityViewModels scopes these to the hosting activity, so state set here, such as the
     * editing sticker, is visible to the activity's other fragments.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val creationMainViewModel: CreationMainViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, which runs before any click handler can fire.
     */
    lateinit var sticker: Sticker
    lateinit var pack: Pack

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument yields null, and casting null to the non-null Sticker type throws, so
        // the sheet cannot open without both arguments.
        sticker = arguments?.getSerializable(STICKER_ARG_KEY) as Sticker
        pack = arguments?.getSerializable(PACK_ARG_KEY) as Pack
        binding = StickerSettingsModalBinding.inflate(
            inflater,
            container,
            false
        )
        binding.sticker = sticker
        binding.isMySticker = sticker.isMySticker
        val event = "ce_sticker_settings_did_appear"
        val props = mutableMapOf<String,Any>()
        props["cp_sticker_id"] = sticker.id
        props["cp_pack_id"] = sticker.packId
        // Logged each time the view is created, including when it is recreated.
        AnalyticsUtils.sendEventParams(event,props)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expands the sheet to full screen before the handlers are attached.
        DialogsUtility.expandBottomSheetFullScreen(dialog)
        UiUtility.clickWithHaptic(binding.stickerSettingsModalCloseButton){
            dismiss()
        }

        UiUtility.clickWithHaptic(binding.stickerSettingsModalReportAbuse){
            val event = "ce_report_tap_from_sticker_settings"
            val props = mutableMapOf<String,Any>()
            props["cp_sticker_id"] = sticker.id
            props["cp_pack_id"] = sticker.packId
            AnalyticsUtils.sendEventParams(event,props)
            // If the fragment is no longer attached to an activity, the tap only logs the event
            // and no dialog appears.
            activity?.let {
                val builder = AlertDialog.Builder(it)
                builder.setTitle(R.string.report)
                builder.setPositiveButton(R.string.report) { dialogInterface: DialogInterface, _: Int ->
                    val dialogFragment = ReportPackDialog()
                    val args = Bundle()
                    // The sticker, not the pack, is passed under the report dialog's key, and the
                    // dialog is shown on the activity's fragment manager.
                    args.putSerializable("report_pack_PACK_ARG_KEY",this.sticker)
                    dialogFragment.arguments = args
                    dialogFragment.show(it.supportFragmentManager, "ReportPackDialog")
                    dialogInterface.dismiss()
                }
                builder.setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                val dialog = builder.create()
                // AlertDialog buttons are retrieved in the show listener, after the dialog has
                // been shown, rather than before show().
                dialog.setOnShowListener {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GREEN)
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED)
                }
                dialog.show()
            }
        }


        UiUtility.clickWithHaptic(binding.stickerSettingsModalShareSticker){
            val event = "ce_share_tap_from_sticker_settings"
            val props = mutableMapOf<String,Any>()
            props["cp_sticker_id"] = sticker.id
            props["cp_pack_id"] = sticker.packId
            AnalyticsUtils.sendEventParams(event,props)
            val send = Intent()
            send.action = Intent.ACTION_SEND
            send.putExtra(Intent.EXTRA_TEXT, sticker.sharableUrl)
            send.type = "text/plain"
            // createChooser shows the system chooser titled with send_to instead of opening a
            // default app directly.
            val shareIntent = Intent.createChooser(send, getString(R.string.send_to))
            startActivity(shareIntent)
        }


        UiUtility.clickWithHaptic(binding.stickerSettingsModalOpenPackSticker.root){
            val event = "ce_go_to_pack_tap_from_sticker_settings"
            val props = mutableMapOf<String,Any>()
            props["cp_sticker_id"] = sticker.id
            props["cp_pack_id"] = sticker.packId
            AnalyticsUtils.sendEventParams(event,props)
            // The sheet is dismissed before the pack lookup, and the navigation uses the activity
            // as its context.
            this.dismiss()
            activity?.let { context ->
                mainViewModel.prepareStickerForDetailsWithNoPack(
                    sticker
                ) { showingPack: Pack ->
                    val pageArgs = Bundle()
                    // The pack that MainViewModel hands to the callback is passed to the pack
                    // details page under "showing_pack".
                    pageArgs.putSerializable("showing_pack", showingPack)
                    NavigationUtility.navigateToPage(
                        context,
                        R.id.action_stickerDetailsFragment_to_packDetailsFragment,
                        pageArgs
                    )
                }
            }
        }

        UiUtility.clickWithHaptic(binding.stickerSettingsModalDeleteSticker.root){
            val event = "ce_delete_tap_from_sticker_settings"
            val props = mutableMapOf<String,Any>()
            props["cp_sticker_id"] = sticker.id
            props["cp_pack_id"] = sticker.packId
            AnalyticsUtils.sendEventParams(event,props)
            // The builder can be null; in that case the null-safe calls below do nothing and the
            // return on the create line exits before anything is shown.
            val readyDialog = DialogsUtility.buildDeleteAccountDialog(this.activity,DeletingDialogType.STICKER)
            // Button roles are swapped: the positive button cancels and the negative button
            // deletes, which is why the show listener colours NEGATIVE with close_color and
            // POSITIVE with accent.
            readyDialog?.setPositiveButton(
                this.requireActivity().getString(R.string.cancel)
            ) { dialog: DialogInterface?, _: Int ->
                dialog?.cancel()
            }
            readyDialog?.setNegativeButton(
                this.requireActivity().getString(R.string.delete)
            ) { _: DialogInterface, _: Int ->
                CreatorRepository.instance.myCreator?.getPackWithId(sticker.packId)?.let {
                    context?.let { applyContext ->
                        creationMainViewModel.deleteSticker(applyContext,sticker, it)
                        dismiss()
                    }
                }
            }
            val dialog=readyDialog?.create() ?: return@clickWithHaptic
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    requireActivity().getColor(R.color.close_color))
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    requireActivity().getColor(R.color.accent))

            }
            // Because the dialog cannot be cancelled by a back press or an outside tap, only its
            // two buttons close it.
            dialog.setCancelable(false)
            dialog.show()
        }


        UiUtility.clickWithHaptic(binding.stickerSettingsModalDuplicateSticker.root){
            val event = "ce_duplicate_tap_from_sticker_settings"
            val props = mutableMapOf<String,Any>()
            props["cp_sticker_id"] = sticker.id
            props["cp_pack_id"] = sticker.packId
            AnalyticsUtils.sendEventParams(event,props)
            context?.let { applyContext ->
                CreatorRepository.instance.myCreator?.getPackWithId(sticker.packId)?.let {
                    creationMainViewModel.duplicateSticker(applyContext,sticker, it)
                    dismiss()
                }
            }
        }


        UiUtility.clickWithHaptic(binding.stickerSettingsModalEditSticker.root){
            val event = "ce_edit_tap_from_sticker_settings"
            val props = mutableMapOf<String,Any>()
            props["cp_sticker_id"] = sticker.id
            props["cp_pack_id"] = sticker.packId
            AnalyticsUtils.sendEventParams(event,props)
            // Unlike delete and duplicate, editing uses the pack passed in the arguments and
            // dismisses at once.
            creationMainViewModel.setEditingSticker(sticker,pack)
            dismiss()
        }


        // Logs no analytics event. Navigation and dismissal happen only inside the callback, so
        // the sheet stays open until the view model invokes it.
        UiUtility.clickWithHaptic(binding.stickerSettingsModalEditTags.root){
            creationMainViewModel.setEditingSticker(
                sticker,pack
            ) {
                val pageArgs = Bundle()
                // Navigates with an empty bundle, so the destination gets the sticker only through
                // the editing state set on the shared view model.
                NavigationUtility.navigateToPage(
                    activity,
                    R.id.action_stickerDetailsFragment_to_baseEmptyExtraPageFragment,
                    pageArgs
                )
                dismiss()
            }
        }

    }
}
