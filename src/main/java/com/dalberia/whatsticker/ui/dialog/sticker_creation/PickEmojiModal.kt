/*
 * Shows a bottom sheet with a five-column grid of every emoji in EmojiList. Tapping one puts it
 * into a text view, snapshots that view as a bitmap, crops it, and hands it to the activity-scoped
 * view model as a decoration image before closing. Every dismissal, including from the back view,
 * asks the view model to animate the action bar to its edit-sticker state. The binding is set in
 * onCreateView and must exist before onViewCreated wires up the grid and clicks.
 */
package com.dalberia.whatsticker.ui.dialog.sticker_creation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.sticker_creation.EmojisAdapter
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapCropper
import com.dalberia.whatsticker.core.utility.sticker_creation.EmojiList
import com.dalberia.whatsticker.core.utility.sticker_creation.VibrationUtility
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.databinding.PickEmoijModalBinding
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PickEmojiModal : BottomSheetDialogFragment(){
    companion object {
        fun newInstance(): PickEmojiModal {
            return PickEmojiModal()
        }
    }

    /**
     * Assigned in onCreateView; any read before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding : PickEmoijModalBinding
    /**
     * Scoped to the host activity, so the image and the action-bar request reach the creation
     * screen's view model instance.
     */
    val creationMainViewModel : CreationMainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PickEmoijModalBinding.inflate(inflater , container , false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DialogsUtility.expandSheet(dialog)
        binding.pickEmojiModalBackView.clickWithHaptic {
            VibrationUtility.vibrate(requireContext())
            dismiss()
        }
        DialogsUtility.compressRecyclerViewHeight(requireContext() , binding.pickEmojiModalRecyclerView)
        binding.pickEmojiModalRecyclerView.layoutManager = GridLayoutManager(requireContext() , 5)
        // The callback runs on the view lifecycle scope, so the capture is cancelled if the view
        // is destroyed first.
        binding.pickEmojiModalRecyclerView.adapter = EmojisAdapter(EmojiList.allEmoji){
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
                // Render the chosen emoji into the view, let it lay out, then snapshot it as a bitmap
                val emojiString : CharSequence? = EmojiCompat.get().process(it)
                LogUtility.log(this@PickEmojiModal , emojiString.toString())
                binding.pickEmojiModalChosenEmojiView.translationY = -300f
                binding.pickEmojiModalChosenEmojiView.visibility = View.VISIBLE
                binding.pickEmojiModalChosenEmojiView.text = emojiString
                // Gives the text view time to measure and draw the new text; drawToBitmap throws
                // if the view has not been laid out.
                delay(50L)
                // The snapshot is cropped by BitmapCropper before it goes to the view model, which
                // receives null as its second argument.
                creationMainViewModel.getImageForDecoration(requireContext() , null , BitmapCropper.cropBitmapToBoundingBox(binding.pickEmojiModalChosenEmojiView.drawToBitmap()))
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The context is null once the fragment is detached, and then the action-bar animation is
        // skipped.
        context?.let {
            creationMainViewModel.animateActionBar(ActionBarAnimationStatus.editSticker(it.getString(R.string.edit_sticker)))
        }
        super.onDismiss(dialog)
    }

    override fun getTheme(): Int = R.style.TransparentBgBottomSheetDialogTheme
}
