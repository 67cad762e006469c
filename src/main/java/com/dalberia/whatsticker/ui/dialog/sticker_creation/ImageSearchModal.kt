/*
 * Lets the user type a search term, shows the results in a three-column grid and downloads the
 * tapped image into the file from StorageUtility. Pressing Enter calls loadImages on the
 * fragment-scoped view model, and each foundImages emission rebuilds the grid. A tap calls
 * downloadFullImage, and the downloadingImage state then drives the global loading overlay before
 * ImageSearchTappedDialog opens as a child. Every dismissal tells the activity-scoped
 * CreationMainViewModel to animate the action bar back to the edit-sticker title.
 */
package com.dalberia.whatsticker.ui.dialog.sticker_creation

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.sticker_creation.ImageSearchAdapter
import com.dalberia.whatsticker.core.models.LoadingModel
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.sticker_creation.VibrationUtility
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.ImageSearchViewmodel
import com.dalberia.whatsticker.databinding.ImageSearchModalBinding
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImageSearchModal : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ImageSearchModalBinding

    /**
     * Scoped to this fragment, so search results and download state are cleared when the modal is
     * destroyed.
     */
    private val viewModel: ImageSearchViewmodel by viewModels()
    val creationMainViewModel: CreationMainViewModel by activityViewModels() // shared viewmodel across complete creation flow


    companion object {
        fun newInstance(): ImageSearchModal {
            return ImageSearchModal()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageSearchModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DialogsUtility.expandBottomSheetFullScreen(this.dialog)

        DialogsUtility.compressRecyclerViewHeight(requireContext(), binding.imageSearchModalRecyclerView)

        // Set listeners
        with(UiUtility) {
            binding.imageSearchModalBackView.clickWithHaptic {
                VibrationUtility.vibrate(requireContext())
                // Dismissing here also runs onDismiss below, which resets the action bar.
                dismiss()
            }
        }

        // The listener gets both the down and up events of a key. Only Enter's ACTION_DOWN starts
        // a search, so one press gives one search. Returning true consumes the event. A null text
        // becomes an empty query.
        binding.imageSearchModalSearchTextInputView.setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                val editText = view as EditText
                viewModel.loadImages(editText.text?.toString() ?: "")

                UiUtility.hideKeyboard(editText, requireActivity())
                editText.clearFocus()
                return@setOnKeyListener true
            }
            false
        }


        // add observers
        viewModel.foundImages.observe(viewLifecycleOwner) { foundImagesData ->
            binding.imageSearchModalRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            // Each emission installs a new layout manager and adapter, so the grid is rebuilt from
            // scratch for every result list.
            binding.imageSearchModalRecyclerView.adapter = ImageSearchAdapter(foundImagesData) {searchedImage ->
                LogUtility.log(this, searchedImage.contentUrl)
                // Every tap downloads into the same target file from getImageSearchTappedFile.
                viewModel.downloadFullImage(requireContext(), searchedImage.contentUrl, StorageUtility.getImageSearchTappedFile(requireContext()))
            }
        }

        // Null is ignored. True shows a random progress from 0 to 29. False plays a finish
        // sequence: a random value from 40 to 89, then 100 after 300 ms, then a reset after 500 ms
        // more.
        viewModel.downloadingImage.observe(viewLifecycleOwner) { isDownloading ->
            if (isDownloading != null) {
                if (isDownloading) {
                    GlobalUiManager.showLoading(isDownloading, LoadingModel(true, Random.nextInt(30)))
                } else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            GlobalUiManager.showLoading(isDownloading, LoadingModel(true, Random.nextInt(40, 90)))
                            delay(300)
                            GlobalUiManager.showLoading(isDownloading, LoadingModel(true, 100))
                            delay(500)
                        } finally {
                            // In finally, so the overlay is reset even if the coroutine is
                            // cancelled because the view was destroyed. After a cancellation, the
                            // dialog below is not shown.
                            GlobalUiManager.showLoading(false, LoadingModel(false, -1)) // reset
                        }

                        // Show tapped bottom sheet
                        LogUtility.log(this, "Image downloaded. Showing dialog...")
                        // Using childFragmentManager ties the tapped dialog to this modal's
                        // lifetime.
                        ImageSearchTappedDialog.newInstance().show(
                            childFragmentManager,
                            "image_search_tapped_tap"
                        )
                    }
                }
            }
        }


        // Focus edit text to open keyboard
        viewLifecycleOwner.lifecycleScope.launch {
            // Focus and the keyboard request run 300 ms after view creation. The job is cancelled
            // if the view is destroyed first.
            delay(300)
            UiUtility.focusTextInput(requireContext(), binding.imageSearchModalSearchTextInputView)
        }

    }

    override fun getTheme(): Int {
        return R.style.TransparentBgBottomSheetDialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        // If the fragment is no longer attached, context is null and the action bar update is
        // skipped.
        context?.let { it ->
            creationMainViewModel.animateActionBar(
                ActionBarAnimationStatus.editSticker(it.getString(R.string.edit_sticker))
            )
        }
        super.onDismiss(dialog)
    }

}
