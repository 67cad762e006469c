/*
 * Offers the ways to add a sticker to the pack that the activity's view model reports as selected.
 * A static pack sees four still-image sources (Giphy, web search, camera, gallery) and an animated
 * pack sees four moving sources (Giphy, video library, video recording, GIF). Each tap sends an
 * analytics event tagged with the pack's id and name, then goes through tapView. tapView starts
 * creation on the shared view model only when it reports creating from a pack, and then closes the
 * dialog.
 */
package com.dalberia.whatsticker.ui.dialog.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.databinding.CreateStickerFromPackDialogBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

class CreateStickerFromPackDialog : DialogFragment() {

    companion object {
        fun newInstance(): CreateStickerFromPackDialog {
            return CreateStickerFromPackDialog()
        }
    }

    /**
     * Scoped to the host activity, so this dialog reads the same selected pack and creation state
     * as the screen that opened it, rather than a fresh per-dialog instance.
     */
    val creationMainViewModel : CreationMainViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CreateStickerFromPackDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DialogsUtility.setTransparentBackground(dialog)
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = CreateStickerFromPackDialogBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Static Giphy source; animated falls back to false in tapView. The pack id and name are
        // read when the tap happens, not when the listener is set up.
        binding.createStickerFromPackDialogGiphyView.clickWithHaptic(block = {
            this.tapView(CreatingStickerMode.Mode.GIPHY)
            AnalyticsUtils.sendEventParams("ce_giphy_static_tap_from_pack_details",
                mutableMapOf(
                    "cp_pack_id" to creationMainViewModel.getSelectedPackOrEmpty().id,
                    "cp_pack_name" to creationMainViewModel.getSelectedPackOrEmpty().name,
                ))
        })
        binding.createStickerFromPackDialogWebView.clickWithHaptic(block = {
            this.tapView(CreatingStickerMode.Mode.WEB)
            AnalyticsUtils.sendEventParams("ce_search_on_web_tap_from_pack_details",
                mutableMapOf(
                    "cp_pack_id" to creationMainViewModel.getSelectedPackOrEmpty().id,
                    "cp_pack_name" to creationMainViewModel.getSelectedPackOrEmpty().name,
                ))
        })

        binding.createStickerFromPackDialogCameraView.clickWithHaptic(block = {
            this.tapView(CreatingStickerMode.Mode.CAMERA)
            AnalyticsUtils.sendEventParams("ce_take_photo_tap_from_pack_details",
                mutableMapOf(
                    "cp_pack_id" to creationMainViewModel.getSelectedPackOrEmpty().id,
                    "cp_pack_name" to creationMainViewModel.getSelectedPackOrEmpty().name,
                ))
        })
        binding.createStickerFromPackDialogGalleryView.clickWithHaptic(block = {
            this.tapView(CreatingStickerMode.Mode.GALLERY)
            AnalyticsUtils.sendEventParams("ce_photo_library_tap_from_pack_details",
                mutableMapOf(
                    "cp_pack_id" to creationMainViewModel.getSelectedPackOrEmpty().id,
                    "cp_pack_name" to creationMainViewModel.getSelectedPackOrEmpty().name,
                ))
        })

        // The animated group reuses the same Mode values and tells them apart with the animated
        // flag. For example, GALLERY with true is the video library, while GALLERY alone is the
        // photo library.
        binding.createAnimatedStickerFromPackDialogGiphyView.clickWithHaptic(block = {
            this.tapView(CreatingStickerMode.Mode.GIPHY, true)
            AnalyticsUtils.sendEventParams("ce_giphy_animated_tap_from_pack_details",
            mutableMapOf(
                "cp_pack_id" to creationMainViewModel.getSelectedPackOrEmpty().id,
                "cp_pack_name" to creationMainViewModel.getSelectedPackOrEmpty().name,
            ))
        })
        binding.createAnimatedStickerFromPackDialogVideoLibraryView.clickWithHaptic(block = {
            this.tapView(CreatingStickerMode.Mode.GALLERY, true)
            AnalyticsUtils.sendEventParams("ce_video_library_tap_from_pack_details",
                mutableMapOf(
                    "cp_pack_id" to creationMainViewModel.getSelectedPackOrEmpty().id,
                    "cp_pack_name" to creationMainViewModel.getSelectedPackOrEmpty().name,
                ))
        })
        binding.createAnimatedStickerFromPackDialogVideoRecordView.clickWithHaptic(block = {
            this.tapView(CreatingStickerMode.Mode.CAMERA, true)
            AnalyticsUtils.sendEventParams("ce_record_video_tap_from_pack_details",
                mutableMapOf(
                    "cp_pack_id" to creationMainViewModel.getSelectedPackOrEmpty().id,
                    "cp_pack_name" to creationMainViewModel.getSelectedPackOrEmpty().name,
                ))
        })
        // GIF mode is wired only in the animated group.
        binding.createAnimatedStickerFromPackDialogSelectGifView.clickWithHaptic(block = {
            this.tapView(CreatingStickerMode.Mode.GIF, true)
            AnalyticsUtils.sendEventParams("ce_select_gif_tap_from_pack_details",
                mutableMapOf(
                    "cp_pack_id" to creationMainViewModel.getSelectedPackOrEmpty().id,
                    "cp_pack_name" to creationMainViewModel.getSelectedPackOrEmpty().name,
                ))
        })

        // Exactly one of the two groups is visible: an animated pack hides the static parent and
        // shows the animated one, and a static pack does the reverse. Nothing observes the
        // selection, so this is decided once per view creation.
        binding.createStickerFromPackDialogParent.visibility = if (creationMainViewModel.getSelectedPackOrEmpty().animated) View.GONE else View.VISIBLE
        binding.createAnimatedStickerFromPackDialogParent.visibility = if (creationMainViewModel.getSelectedPackOrEmpty().animated) View.VISIBLE else View.GONE
    }

    /**
     * Every button funnels through here, so the creation start and the dismiss happen in the same
     * order for all eight sources.
     */
    private fun tapView(mode: CreatingStickerMode.Mode, animated: Boolean = false) {
        // When the view model does not report creating from a pack, no creation is started, but
        // the dialog still closes below.
        if (creationMainViewModel.creatingStickerFromPack()) {
            creationMainViewModel.startStickerCreation(CreatingStickerMode(
                code = mode,
                animated = animated
            ))
        }
        // Runs after the start call in either branch, so the tap always closes the dialog.
        this.dismiss()
    }
}
