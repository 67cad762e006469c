/*
 * Builds and controls dialogs for the UI. Bottom-sheet helpers cast a Dialog to BottomSheetDialog,
 * find the sheet container by the design_bottom_sheet id and change its BottomSheetBehavior or
 * height. Lookup and close helpers find fragments in a FragmentManager by tag. The builder methods
 * return an AlertDialog.Builder with title and content set, and only the log dialog adds a button
 * itself; the caller shows the dialog. No state is kept between calls.
 */
package com.dalberia.whatsticker.ui.utility

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.dalberia.whatsticker.ui.fragment.GenericDialogFragment
import com.giphy.sdk.ui.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File

object DialogsUtility {

    /**
     * The cast throws ClassCastException for any other dialog type, and the !! throws when the
     * sheet view is not found yet, for example before the dialog's content exists.
     */
    fun expandSheet(dialogParent: Dialog?) {
        if (dialogParent == null) return
        val bottomSheet = (dialogParent as BottomSheetDialog)
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)

        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns false when no fragment has the tag, and also when one exists but is hidden, detached
     * or not yet showing its view.
     */
    fun showingDialog(tag: String, manager: FragmentManager): Boolean {
        val dialog = manager.findFragmentByTag(tag)

        return dialog?.isVisible ?: false
    }

    /**
     * Edits the existing layout params in place, so the new height takes effect at the sheet's
     * next layout pass; a missing sheet is skipped silently.
     */
    fun setSheetHeight(dialogParent: Dialog?, height: Int) {
        if (dialogParent == null) return

        val bottomSheet = (dialogParent as BottomSheetDialog).findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )
        (bottomSheet?.layoutParams)?.height = height
    }

    /**
     * Only the content's own background stays visible.
     */
    fun setTransparentBackground(dialogParent: Dialog?) {
        if (dialogParent == null) return

        dialogParent.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The returned builder has a title and the input but no buttons, so the caller adds them and
     * reads the text from the same EditText it passed in.
     */
    fun buildCreatePackDialog(
        activity: Activity,
        renamingPack: Boolean,
        hideSoftKeyboard: () -> Unit,
        input: EditText
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(
            activity,
            com.dalberia.whatsticker.R.style.AppCompatAlertDialogStyle
        )
        builder.setTitle(
            activity.getString(
                if (renamingPack) com.dalberia.whatsticker.R.string.rename
                else com.dalberia.whatsticker.R.string.new_pack
            )
        )
        input.hint = activity.getString(com.dalberia.whatsticker.R.string.create_dialog_pack_title)
        // The callback runs each time the field gains focus, not when it loses it.
        input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard.invoke()
            }
        }
        input.setPadding(30, 60, 30, 50)
        input.setHintTextColor(
            activity.getColor(com.dalberia.whatsticker.R.color.whiteIcon)
        )

        // The 30-character cap applies only when renaming; a new pack name has no length limit
        // here.
        if (renamingPack) {
            input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        }

        val box = LinearLayout(activity)
        val parms = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        box.layoutParams = parms
        box.orientation = LinearLayout.VERTICAL

        // addView throws IllegalStateException if the input already has a parent, so each call
        // needs an EditText not attached elsewhere.
        box.addView(input)

        builder.setView(box)

        return builder
    }

    /**
     * Unlike expandSheet, this tolerates a null dialog or a missing sheet view. skipCollapsed
     * makes a drag-down hide the sheet instead of stopping at the collapsed state, and dragging is
     * only ever turned off here, never back on.
     */
    fun expandBottomSheetFullScreen(dialog: Dialog?, disableDrag: Boolean = false) {
        val bottomSheetDialog = dialog as BottomSheetDialog?
        val bottomSheet =
            bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
            if (disableDrag) {
                behavior.isDraggable = false
            }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    fun getDialogWithTag(tag: String, manager: FragmentManager): Fragment? {
        return manager.findFragmentByTag(tag)
    }

    /**
     * Finds the modal by its fixed tag and dismisses it; it must be a DialogFragment, or the cast
     * throws.
     */
    fun closeWebModal(manager: FragmentManager) {
        val modal = manager.findFragmentByTag("info_app_modal")

        if (modal != null) {
            val close = modal as DialogFragment

            close.dismiss()
        }
    }


    /**
     * Caps the list at 75% of the screen height, such as 1500 px on a 2000 px screen; a null list
     * is ignored.
     */
    fun compressRecyclerViewHeight(context: Context, recyclerView: RecyclerView?) {
        val param = recyclerView?.layoutParams

        param?.height = (UiUtility.getScreenDimens(context).height * 0.75).toInt()
    }

    fun buildLogDialog(activity: Activity, files: List<File>): AlertDialog.Builder {
        val builder = AlertDialog.Builder(
            activity,
            com.dalberia.whatsticker.R.style.AppCompatAlertDialogStyle
        )
        val llPadding = 80
        builder.setTitle("Log")

        val ll = LinearLayout(activity)
        ll.orientation = LinearLayout.VERTICAL
        ll.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ll.setPadding(llPadding, 20, llPadding, 20)


        val logsCount = TextView(activity)
        logsCount.text = "Log Files: " + files.size

        ll.addView(logsCount)


        builder.setView(ll)

        // Deletes each file without checking the result, so the toast appears even if some files
        // remain.
        builder.setNegativeButton(
            "Delete All"
        ) { dialog, _ ->
            for (file in files) {
                file.delete()
            }
            Toast
                .makeText(
                    activity, "Log files deleted.", Toast.LENGTH_SHORT
                ).show()
            if (dialog != null) {
                dialog.dismiss()
            }
        }

        builder.setCancelable(true)

        return builder
    }

    /**
     * The tagged fragment must be a GenericDialogFragment, or the cast throws ClassCastException;
     * an absent tag does nothing.
     */
    fun closeDialogFragment(manager: FragmentManager, toCloseTag: String) {
        val taggedFragment = manager.findFragmentByTag(toCloseTag)

        if (taggedFragment != null) {
            val dialogFragment = taggedFragment as GenericDialogFragment

            dialogFragment.dismiss()
        }
    }

    /**
     * Returns null when there is no activity. Otherwise the builder carries the title and message
     * for the chosen type, with ACCOUNT as the default, and the caller adds the confirming action.
     */
    fun buildDeleteAccountDialog(
        activity: FragmentActivity?,
        deletingMessage: DeletingDialogType = DeletingDialogType.ACCOUNT
    ): AlertDialog.Builder? {

        if (activity != null) {
            var title = ""
            var bodyMessage = ""
            when (deletingMessage) {
                DeletingDialogType.STICKER -> {
                    title = activity.getString(com.dalberia.whatsticker.R.string.delete_sticker)
                    bodyMessage = activity.getString(com.dalberia.whatsticker.R.string.delete_sticker_dialog)
                }

                DeletingDialogType.PACK -> {
                    title = activity.getString(com.dalberia.whatsticker.R.string.delete_pack)
                    bodyMessage = activity.getString(com.dalberia.whatsticker.R.string.delete_pack_dialog)
                }

                DeletingDialogType.ACCOUNT -> {
                    title = activity.getString(com.dalberia.whatsticker.R.string.delete_account)
                    bodyMessage = activity.getString(com.dalberia.whatsticker.R.string.delete_account_dialog)
                }
            }

            val builder = AlertDialog.Builder(
                activity,
                com.dalberia.whatsticker.R.style.AppCompatAlertDialogStyle
            )
            val llPadding = 50

            builder.setTitle(title)

            val ll = LinearLayout(activity)
            ll.orientation = LinearLayout.VERTICAL
            ll.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ll.setPadding(llPadding, 20, llPadding, 20)

            val logsCount = TextView(activity)
            logsCount.text = bodyMessage

            ll.addView(logsCount)


            builder.setView(ll)

            builder.setCancelable(true)

            return builder
        }

        return null
    }

    /**
     * Returns null without an activity; otherwise it returns a warning builder with no buttons.
     */
    fun buildWhatsappDuplicateStickerDialog(
        activity: FragmentActivity?
    ): AlertDialog.Builder? {

        if (activity != null) {
            val builder = AlertDialog.Builder(
                activity,
                com.dalberia.whatsticker.R.style.AppCompatAlertDialogStyle
            )
            val llPadding = 50

            builder.setTitle(activity.getString(com.dalberia.whatsticker.R.string.warning))

            val ll = LinearLayout(activity)
            ll.orientation = LinearLayout.VERTICAL
            ll.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ll.setPadding(llPadding, 20, llPadding, 20)

            val logsCount = TextView(activity)
            logsCount.text =
                activity.getString(com.dalberia.whatsticker.R.string.whatsapp_packs_need_at_least_3_stickers)

            ll.addView(logsCount)


            builder.setView(ll)

            builder.setCancelable(true)

            return builder
        }

        return null
    }
}
