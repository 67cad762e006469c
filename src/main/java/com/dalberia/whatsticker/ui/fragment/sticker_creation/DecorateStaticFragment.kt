/*
 * Runs the decoration step for a static sticker. It places a DecorateStickerView inside a rounded
 * container and keeps its layers in sync with two view models. The original image becomes the base
 * layer and the border image becomes the border bitmap; text, emoji and picked images are added as
 * movable decorations. Each change of the bottom-menu mode opens a modal or picker, slides a panel
 * in or out and updates the shared action bar. onCreateView loads the view model and inflates the
 * binding. viewCreated, which overrides GenericFragment, then builds the view and sets screenDims
 * before any observer reads them. Finishing flattens the layers into one bitmap, saves it and
 * reports completion to creationMainViewModel.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.repository.AppConfigRepository
import com.dalberia.whatsticker.core.repository.CreationOption
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.BitmapResizer
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapStretcherToDims
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel
import com.dalberia.whatsticker.databinding.FragmentDecorateStaticBinding
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerView
import com.dalberia.whatsticker.ui.dialog.sticker_creation.AddTextModal
import com.dalberia.whatsticker.ui.dialog.sticker_creation.PickEmojiModal
import com.dalberia.whatsticker.ui.dialog.sticker_creation.PickStickerModal
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DecorateStaticFragment : GenericFragment() {

    /**
     * Set in onCreateView and read by viewCreated and the panel animation helpers, so those must
     * not run before onCreateView.
     */
    lateinit var binding: FragmentDecorateStaticBinding

    /**
     * Scoped to this fragment through viewModels(), unlike creationMainViewModel, which the other
     * creation screens share.
     */
    private val decorateViewModel: DecorateStickerViewModel by viewModels()
    /**
     * Created in viewCreated before any observer is registered, because every observer and
     * creatingSticker draw into it.
     */
    private lateinit var decorationsView: DecorateStickerView

    /**
     * Stays 0x0 until viewCreated measures the screen. Its width sets the size every incoming
     * bitmap is stretched or resized to.
     */
    private var screenDims = Size(0, 0)

    /**
     * Fires when navigation lands on this fragment's destination again, for example after a picker
     * screen pops. NONE falls into the else branch of animateActionBar, which restores the
     * edit-sticker title.
     */
    private val navListener = NavController.OnDestinationChangedListener {
            _, destination, _ ->
                if(destination.id == R.id.decorateStaticFragment) {
                    animateActionBar(DecorateStickerMode.NONE)
                }
    }

    override fun onDestroy() {
        // Reports the static-sticker analytics event once, when the fragment itself is destroyed
        // rather than only its view.
        AnalyticsUtils.sendEventParams("ce_", mutableMapOf(Pair("cp_sticker_type", "static")))
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches navListener from this fragment's NavController as the view goes away.
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, before the layout is inflated and bound to the view model.
        decorateViewModel.initFromFile(requireContext())
        binding = FragmentDecorateStaticBinding.inflate(inflater, container, false)
        binding.viewModel = decorateViewModel
        // With a lifecycle owner set, data-binding expressions can observe LiveData and stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun viewCreated(): View {

        // remove first so the listener is registered only once
        activity?.let {
            val navController = it.findNavController(R.id.baseStaticFragmentContainer)
            navController?.removeOnDestinationChangedListener(navListener)
        }

        activity?.let {
            // Uses the activity's baseStaticFragmentContainer controller, so destination changes
            // anywhere in that graph reach navListener.
            val navController = it.findNavController(R.id.baseStaticFragmentContainer)
            navController?.addOnDestinationChangedListener(navListener)
        }

        screenDims = UiUtility.getScreenDimens(requireContext())

        // The first callback leaves the screen by popping the back stack. The second one finishes
        // the sticker.
        binding.decorateStickerBottomMenu.initView(
            decorateViewModel,
            viewLifecycleOwner,
            0,
            0,
            {
                findNavController().popBackStack()
            },
            {
                // NONE is set through the view model first, so the currentMode observer closes
                // both panels and the border preview before the view is flattened.
                decorateViewModel.setCurrentModeOnClick(DecorateStickerMode.NONE)
                creatingSticker()
            }
        )

        decorationsView = DecorateStickerView(this.requireContext())

        binding.fragmentDecorateStaticDecorationLayout.addView(decorationsView)

        context?.let {

            // The border drawable serves as both foreground and background. With clipToOutline and
            // the BACKGROUND outline provider, decorations are clipped to that drawable's outline
            // shape.
            binding.fragmentDecorateStaticDecorationLayout
                    .foreground = ContextCompat.getDrawable(it, R.drawable.add_text_border_border)

            binding.fragmentDecorateStaticDecorationLayout
                    .background = ContextCompat.getDrawable(it, R.drawable.add_text_border_border)

            binding.fragmentDecorateStaticDecorationLayout.clipToOutline = true

            binding.fragmentDecorateStaticDecorationLayout.outlineProvider =
                    ViewOutlineProvider.BACKGROUND
        }

        // The delete and move handle icons are rasterized at 80x80 px. The !! makes this throw if
        // either drawable cannot be loaded.
        decorationsView.initView(
            screenDims, AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.delete_overlay_icon
            )!!.toBitmap(80, 80),
            AppCompatResources.getDrawable(requireContext(), R.drawable.move_overlay_icon)!!.toBitmap(
                80,
                80
            ),
            null
        )

        // The original image is stretched to the screen width and added with isBase = true, so it
        // becomes the base the other decorations sit on.
        decorateViewModel.originalImage.observe(this.viewLifecycleOwner) { bitmap ->
            bitmap?.let {
                // isBase = true marks this bitmap as the layer the others sit on. changeBaseBitmap
                // replaces it later when an outline is applied.
                decorationsView.addNewDecoration(
                    BitmapStretcherToDims.stretch(it, screenDims.width),
                    isBase = true
                )
            }
        }

        decorateViewModel.borderStickerImage.observe(viewLifecycleOwner) { bitmap ->
            bitmap?.let {
                // Stretched to the same width as the base image so the border lines up with it.
                decorationsView.addNewBorderBitmap(BitmapStretcherToDims.stretch(it, screenDims.width))
            }
        }

        creationMainViewModel.addTextImage.observe(viewLifecycleOwner) { bitmap ->
            bitmap?.let {
                // Text images are added at their own size, without the resizing used for sticker
                // images below.
                decorationsView.addNewDecoration(it)
            }
        }

        creationMainViewModel.decorateBottomMenuReset.observe(viewLifecycleOwner) {
            if(it) {
                // Only a true value resets the menu mode, so posting false does nothing.
                decorateViewModel.resetBottomMenuMode()
            }
        }

        decorateViewModel.currentMode.observe(viewLifecycleOwner) {
            // Only IMAGE shows the image panel and only OUTLINE shows the outline panel; every
            // other mode hides both, and the outline mode also disables the current-step view.
            animateImageLayout(it == DecorateStickerMode.IMAGE)
            animateOutlineLayout(it == DecorateStickerMode.OUTLINE)

            decorationsView.showingBorderBitmap(it == DecorateStickerMode.OUTLINE)

            binding.decorateStickerBottomMenu.enableCurrentStepView(it != DecorateStickerMode.OUTLINE)

            when (it) {
                DecorateStickerMode.GIPHY -> {
                    AnalyticsUtils.sendEventParams("ce_giphy_image_tap_from_edit_image", mutableMapOf(Pair("cp_sticker_type", "static")))
                    // GIPHY passes false, while PICK_WEB below uses the call's default argument.
                    creationMainViewModel.pickingWebOrGifDecoration(false)
                }
                DecorateStickerMode.EMOJI -> {
                    AnalyticsUtils.sendEventParams("ce_emoji_tap_from_edit_image", mutableMapOf(Pair("cp_sticker_type", "static")))
                    // The action bar is hidden before the modal opens. The check at the end of
                    // this observer then leaves it hidden.
                    hideActionBar()
                    activity?.let {
                        val modal = PickEmojiModal.newInstance()
                        modal.show(it.supportFragmentManager, "pick_emoji_modal_tag")
                    }
                }
                DecorateStickerMode.TEXT -> {
                    AnalyticsUtils.sendEventParams("ce_text_tap_from_edit_image", mutableMapOf(Pair("cp_sticker_type", "static")))
                    hideActionBar()
                    activity?.let {
                        val modal = AddTextModal.newInstance()
                        modal.show(it.supportFragmentManager, "pick_text_modal_tag")
                    }
                }
                DecorateStickerMode.PICK_WEB -> {
                    AnalyticsUtils.sendEventParams("ce_web_image_tap_from_edit_image", mutableMapOf(Pair("cp_sticker_type", "static")))
                    hideActionBar()
                    creationMainViewModel.pickingWebOrGifDecoration()
                }
                DecorateStickerMode.PICK_STICKER -> {
                    AnalyticsUtils.sendEventParams("ce_sticker_tap_from_edit_image", mutableMapOf(Pair("cp_sticker_type", "static")))
                    hideActionBar()
                    // Runs in the view's lifecycle scope, so it is cancelled if the view is
                    // destroyed during the 100 ms delay.
                    viewLifecycleOwner.lifecycleScope.launch {
                        // clear
                        CreatorRepository.getInstance().myCreator?.let {
                            // Empties topStickers on the user's own creator profile and saves the
                            // profile before the sticker picker opens.
                            it.topStickers = arrayListOf()
                            CreatorRepository.getInstance().updateMyProfile(it)
                        }
                        delay(100)
                        PickStickerModal.newInstance()
                            .show(
                                this@DecorateStaticFragment.requireActivity().supportFragmentManager,
                                "pack_modal_details"
                            )
                    }
                }
                DecorateStickerMode.PICK_GALLERY -> {
                    // No analytics here. PICK_GALLERY is not in the exclusion list below, so the
                    // action bar goes back to the edit-sticker title.
                    creationMainViewModel.pickImageForDecoration()
                }
                DecorateStickerMode.IMAGE -> {
                    AnalyticsUtils.sendEventParams("ce_image_tap_from_edit_image", mutableMapOf(Pair(
                        "cp_sticker_type", "static")))
                }
                DecorateStickerMode.OUTLINE -> {
                    AnalyticsUtils.sendEventParams("ce_border_tap_from_edit_image", mutableMapOf(Pair(
                        "cp_sticker_type", "static")))
                    // Gives the bottom menu the original image to draw the outline from. The !!
                    // requires originalImage to already hold a value when OUTLINE is chosen.
                    binding.decorateStickerBottomMenu.setBitmap(decorateViewModel.originalImage.value!!)
                }
                else -> {}
            }

            // The four modes that open a modal or picker keep the action bar hidden. All other
            // modes go through animateActionBar: OUTLINE gets its titled back/done bar, and the
            // rest get the edit-sticker title. it!! throws if a null mode is posted.
            if (it != DecorateStickerMode.EMOJI && it != DecorateStickerMode.TEXT && it != DecorateStickerMode.PICK_WEB && it != DecorateStickerMode.PICK_STICKER) {
                animateActionBar(it!!)
            }

        }

        creationMainViewModel.decorateStickerImage.observe(viewLifecycleOwner) { bmp ->
            if(bmp != null) {
                // Picked stickers are scaled to three quarters of the screen width, so a 1080 px
                // wide screen gives 810 px.
                decorationsView.addNewDecoration(
                    BitmapResizer.createResizedBitmap(
                        bmp,
                        (screenDims.width * 3) / 4
                    )
                )
                // Cleared after use because LiveData hands its latest value to each new observer,
                // which would add the same bitmap again when the view is recreated.
                creationMainViewModel.clearDecorateStickerImage()
            }
        }

        // Sets up the outline panel at once, without animation, while the view is being built.
        binding.decorateStickerBottomMenu.initOutlineView(isAnimated = false)

        return binding.root
    }

    /**
     * Runs function right away for pro users. For other users it still runs when
     * checkingCreationOption is true and the configured option is soft; otherwise it starts the
     * purchase flow. Nothing happens while there is no activity.
     */
    private fun launchIfPro(checkingCreationOption: Boolean = false, function: () -> Unit) {
        activity?.let {
            if(UserSubStatus.getInstance().userIsPro()) {
                function()
            } else {
                if(checkingCreationOption && AppConfigRepository.getInstance().getCreationOption() == CreationOption.soft) {
                    function()
                } else {
                    UserSubStatus.getInstance().launchPurchaseFlow(it, it.supportFragmentManager)
                }
            }
        }
    }

    private fun animateActionBar(mode: DecorateStickerMode) {

        when (mode) {
            DecorateStickerMode.TEXT, DecorateStickerMode.OUTLINE -> {
                // Because of this check, TEXT leaves the action bar unchanged and only OUTLINE
                // gets the titled bar with back and done actions.
                if(mode != DecorateStickerMode.TEXT) {
                    creationMainViewModel.animateActionBar(
                        ActionBarAnimationStatus.decorateStickerAddText(getString(R.string.outline_title),
                            {
                                // Back drops the outline edits by resetting the mode, without
                                // touching the base bitmap.
                                decorateViewModel.resetBottomMenuMode()
                                LogUtility.log(this, "Back. Nothing to do")
                            },
                            {
                                // Done swaps the base layer for the bottom menu's outlined bitmap
                                // at the current screen width, then resets the mode.
                                decorationsView.changeBaseBitmap(binding.decorateStickerBottomMenu.getFinalBitmap(UiUtility.getScreenDimens(requireContext()).width))
                                decorateViewModel.resetBottomMenuMode()
                                LogUtility.log(this, "Done. Should add text decoration")
                            },
                            true
                        ))
                }
            }
            else -> {
                context?.let {
                    creationMainViewModel.animateActionBar(
                            ActionBarAnimationStatus.editSticker(it.getString(R.string.edit_sticker)))
                }
            }
        }
    }

    private fun hideActionBar() {
        // Used for modes that cover the screen with a modal or picker.
        creationMainViewModel.animateActionBar(ActionBarAnimationStatus.invisibleActionBar())
    }

    private fun animateImageLayout(showing: Boolean) {
        LogUtility.log(this, "Animating image layout...")

        val imageMenuLayout = binding.decorateStickerBottomMenu.binding.decorateStickerBottomMenuImageLayout

        if(showing) {
            // Made visible before the show animation so the slide-in can be seen.
            imageMenuLayout.visibility = View.VISIBLE

        }

        // A panel is hidden by sliding it down twice its height, so a 200 px panel moves 400 px.
        // Before layout its height is 0, and the screen width is used instead.
        val hiddenTranslation = if (imageMenuLayout.height != 0) imageMenuLayout.height * 2f else UiUtility.getScreenDimens(
            requireContext()
        ).width.toFloat()

        imageMenuLayout.animate().translationY(
            if (showing) 0f else hiddenTranslation
        )
            .alpha(if (showing) 1.0f else 0.0f).withEndAction() {
                // The panel becomes GONE only when the hide animation ends, so it stays on screen
                // while it fades out.
                if (!showing) {
                    imageMenuLayout.visibility = View.GONE
                }
            }
    }

    private fun animateOutlineLayout(showing: Boolean) {
        val view = binding.decorateStickerBottomMenu.binding.decorateStickerBottomMenuOutlineLayout
        if(showing) {
            view.visibility = View.VISIBLE
        }

        // Same hidden offset rule as the image panel: twice the height, or the screen width when
        // the panel has not been laid out.
        val hiddenTranslation = if (view.height != 0) view.height * 2f else UiUtility.getScreenDimens(
            requireContext()
        ).width.toFloat()

        view.animate().translationY(
            if (showing) 0f else hiddenTranslation
        )
            .alpha(if (showing) 1.0f else 0.0f).withEndAction() {
                if (!showing) {
                    view.visibility = View.GONE
                }
            }
    }

    private fun creatingSticker() {
        LogUtility.log(this, "Creating sticker...")
        // Flattens every layer, base, border and decorations, into the single bitmap that gets
        // saved.
        val finalBitmap = decorationsView.getFinalBitmap()
        // Writes the bitmap to the new-sticker path on the calling thread before completion is
        // reported, so the file exists by the time stickerCreationDone runs.
        StorageUtility.saveBitmapToTarget(finalBitmap, StorageUtility.getNewStickerAfterDecorations(requireContext()), false, -1, 35)

        // Reports completion from a coroutine on the main dispatcher. Both branches end in the
        // same stickerCreationDone call.
        CoroutineScope(Dispatchers.Main).launch {
            if(!creationMainViewModel.isCreatingStickerFromPack()) {
                creationMainViewModel.stickerCreationDone()
            } else {
                creationMainViewModel.stickerCreationDone()
            }
        }
    }
}
