/*
 * Shows an image file that an image search saved to local storage, taken from
 * StorageUtility.getImageSearchTappedFile, and lets the user accept or close it. Accepting calls
 * usingTappedImageSearch on the view model shared with the host activity, then dismisses the
 * dialog. The close and cancel views only dismiss. If Glide cannot load the file, a generic error
 * message is shown and the dialog closes.
 */
package com.dalberia.whatsticker.ui.dialog.sticker_creation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.LoadingModel
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.databinding.ImageSearchTappedDialogBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

class ImageSearchTappedDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: ImageSearchTappedDialogBinding

    /**
     * activityViewModels returns the activity-scoped instance, so calls made here reach the same
     * view model the host activity and its other fragments use.
     */
    val creationMainViewModel: CreationMainViewModel by activityViewModels()

    companion object {
        fun newInstance() = ImageSearchTappedDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DialogsUtility.setTransparentBackground(dialog)
        binding = ImageSearchTappedDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GlobalUiManager.showLoading(false, LoadingModel(false, -1))

        //click listeners
        binding.imageSearchTappedDialogCloseView.clickWithHaptic {
            dismiss()
        }

        binding.imageSearchTappedDialogCancelView.clickWithHaptic {
            dismiss()
        }

        binding.imageSearchTappedDialogUseImageView.clickWithHaptic {
            // The view model is notified before dismissing; being activity-scoped, it outlives
            // this dialog.
            creationMainViewModel.usingTappedImageSearch()
            dismiss()
        }

        //set details
        // a fresh signature keeps Glide from serving a cached copy of the file
        val options =
            RequestOptions().signature(ObjectKey(System.currentTimeMillis()))
                .priority(Priority.LOW)

        // Glide.with(view) ties the request to the view's lifecycle, so a load still running is
        // dropped when the dialog goes away.
        Glide.with(binding.imageSearchTappedDialogImageView)
            .load(
                StorageUtility.getImageSearchTappedFile(requireContext())
            )
            .apply(options)
            .addListener(object : RequestListener<Drawable> {
                // Returning true marks the failure as handled, so Glide does not apply an error
                // drawable to the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    GlobalUiManager.showMessage(R.string.generic_error)
                    dismiss()
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Because onResourceReady returns true, Glide skips setting the drawable
                    // itself, so this line is what puts the image on screen.
                    binding.imageSearchTappedDialogImageView.setImageDrawable(resource)
                    return true
                }
            })
            .into(binding.imageSearchTappedDialogImageView)
    }

}
