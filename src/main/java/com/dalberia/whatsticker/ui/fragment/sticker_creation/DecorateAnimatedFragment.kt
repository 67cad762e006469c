/*
 * Runs the decoration step for an animated sticker. Glide loads the animated source into an image
 * view, and a pattern background plus a DecorateStickerView overlay are stacked with it in the
 * decoration layout. Changes to the current mode in DecorateStickerViewModel slide bottom-menu
 * panels in and out, open pickers and modals, and switch the shared action bar. Text images and
 * picked images from the shared creation view model, and border frames from the decorate view
 * model, are added to the overlay. On next, the overlay's final bitmap, the source view and the
 * border flag go to SaveAssetsToStorageViewModel, whose completion callback navigates to the done
 * screen with the final sticker path.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.repository.AppConfigRepository
import com.dalberia.whatsticker.core.repository.CreationOption
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.BitmapResizer
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapStretcherToDims
import com.dalberia.whatsticker.core.utility.sticker_creation.GifUtility
import com.dalberia.whatsticker.core.viewmodel.SaveAssetsToStorageViewModel
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel
import com.dalberia.whatsticker.core.models.LoadingModel
import com.dalberia.whatsticker.databinding.FragmentDecorateAnimatedBinding
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerView
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ViewWithBackgroundPattern
import com.dalberia.whatsticker.ui.dialog.sticker_creation.AddTextModal
import com.dalberia.whatsticker.ui.dialog.sticker_creation.PickEmojiModal
import com.dalberia.whatsticker.ui.dialog.sticker_creation.PickStickerModal
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DecorateAnimatedFragment : GenericFragment() {

    /**
     * Inflated in onCreateView; viewCreated and every helper below read views through it, so none
     * of them may run before the view exists.
     */
    lateinit var binding: FragmentDecorateAnimatedBinding

    /**
     * The decorate state is scoped to this fragment, while the save view model is scoped to the
     * hosting activity, so the save work it starts is owned by the activity rather than this
     * screen.
     */
    private val decorateViewModel: DecorateStickerViewModel by viewModels()
    private val saveAssetsToStorageViewModel: SaveAssetsToStorageViewModel by activityViewModels()

    /**
     * Stays 0x0 until viewCreated fills it; the overlay setup, the background size, the image
     * resize target and the border stretch all derive from its width.
     */
    private var screenDims: android.util.Size = android.util.Size(0, 0)

    private lateinit var decorationsView: DecorateStickerView
    private var backgroundPatternView: ViewWithBackgroundPattern? = null

    /**
     * The action bar state lives in the shared creation view model and other screens can change
     * it, so each time navigation lands on this destination again the plain edit-sticker bar is
     * restored through the NONE branch of animateActionBar.
     */
    private val navListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.decorateAnimatedFragment) {
            animateActionBar(DecorateStickerMode.NONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model loads its state from file before it is bound, so the first values the
        // layout and observers see are the loaded ones.
        decorateViewModel.initFromFile(requireContext(), true)
        binding = FragmentDecorateAnimatedBinding.inflate(inflater, container, false).apply {
            viewModel = decorateViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    /**
     * Sends the end-of-screen analytics event, then detaches the destination listener so the
     * NavController stops calling into this fragment once it is gone.
     */
    override fun onDestroy() {
        AnalyticsUtils.sendEventParams(
            "ce_", mutableMapOf("cp_sticker_type" to "animated")
        )
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroy()
    }

    override fun viewCreated(): View? {

        // Removing before adding keeps a single registration of the listener even when the view is
        // created more than once, such as after returning from the back stack; the controller is
        // looked up by the activity's nav host container.
        activity?.findNavController(R.id.baseAnimatedFragmentContainer)?.removeOnDestinationChangedListener(
            navListener
        )
        activity?.findNavController(R.id.baseAnimatedFragmentContainer)?.addOnDestinationChangedListener(
            navListener
        )
        screenDims = UiUtility.getScreenDimens(requireContext())

        // The two step numbers shift by one when creatingFromVideo is set: 1 and 2 without a
        // video, 2 and 3 with one. On next the mode is first reset to NONE so any open panel
        // closes before the sticker is created.
        binding.decorateAnimatedStickerBottomMenu.initView(
            decorateViewModel,
            viewLifecycleOwner,
            if (creationMainViewModel.creatingFromVideo == null) 1 else 2,
            if (creationMainViewModel.creatingFromVideo == null) 2 else 3,
            onBack = {
                activity?.onBackPressed()
            },
            onNext = {
                decorateViewModel.setCurrentModeOnClick(DecorateStickerMode.NONE)
                creatingSticker()
            })


        // The overlay and the background pattern are built in code and added to the decoration
        // layout; the pattern goes in at index 0 so it draws beneath every other child, while the
        // overlay is appended on top.
        decorationsView =
            DecorateStickerView(
                requireContext()
            )
        backgroundPatternView = ViewWithBackgroundPattern(
            requireContext()
        )
        binding.fragmentDecorateAnimatedDecorationLayout.addView(
            backgroundPatternView,
            0
        )
        binding.fragmentDecorateAnimatedDecorationLayout.addView(
            decorationsView
        )


        // The delete and move handle icons are rasterized at 80x80 px; the !! makes a missing
        // drawable throw here instead of failing later inside the overlay.
        val bitmapDeleteBg = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.delete_overlay_icon
        )!!.toBitmap(80, 80)
        val originalBitmapMoveBg = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.move_overlay_icon
        )!!.toBitmap(80, 80)

        // The overlay receives the screen size, both handle icons and the source image view it is
        // decorated over.
        decorationsView.initView(
            screenDims, bitmapDeleteBg, originalBitmapMoveBg, binding.fragmentDecorateAnimatedOriginalView
        )


        getContext()?.let {
            // The same shape drawable serves as foreground and background; with clipToOutline and
            // the BACKGROUND outline provider, the children are clipped to the background's shape
            // and the foreground border is drawn above them.
            binding.fragmentDecorateAnimatedDecorationLayout.foreground = ContextCompat.getDrawable(
                it, R.drawable.add_text_border_border
            )
            binding.fragmentDecorateAnimatedDecorationLayout.background = ContextCompat.getDrawable(
                it, R.drawable.add_text_border_border
            )
            binding.fragmentDecorateAnimatedDecorationLayout.clipToOutline = true
            binding.fragmentDecorateAnimatedDecorationLayout.outlineProvider =
                ViewOutlineProvider.BACKGROUND
        }

        ConstraintSet().apply {
            clone(binding.fragmentDecorateAnimatedParentLayout)
            connect(
                decorationsView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                decorationsView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                decorationsView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            connect(
                decorationsView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )

        }


        backgroundPatternView?.apply {
            // Both sides are set to the screen width, so the pattern is a square as wide as the
            // screen.
            layoutParams.width = screenDims.width
            layoutParams.height = screenDims.width

            ConstraintSet().apply {
                clone(binding.fragmentDecorateAnimatedParentLayout)
                connect(
                    id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                connect(
                    id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                connect(
                    id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                connect(
                    id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

            }

            // Requests a redraw so the pattern is painted at its new size.
            invalidate()
        }

        decorateViewModel
            .originalAnimatedUri.observe(viewLifecycleOwner) {
                // Null emissions are ignored; each non-null uri reloads the source view and
                // re-pins it.
                it?.let { uri ->
                    LogUtility.log(
                        this, "Animated uri -> $uri"
                    )

                    // A signature taken from the current time makes each request a new cache key,
                    // so Glide fetches the content again instead of reusing a cached result for
                    // the same uri.
                    val options = RequestOptions()
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .priority(Priority.HIGH)

                    Glide.with(requireContext())
                        .load(uri)
                        .apply(options)
                        .into(binding.fragmentDecorateAnimatedOriginalView)

                    // Pinning the source view to all four parent edges centers it in the parent;
                    // applyTo commits the cloned constraints to the layout.
                    ConstraintSet().apply {
                        clone(binding.fragmentDecorateAnimatedParentLayout)
                        connect(
                            binding.fragmentDecorateAnimatedOriginalView.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        connect(
                            binding.fragmentDecorateAnimatedOriginalView.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        connect(
                            binding.fragmentDecorateAnimatedOriginalView.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        connect(
                            binding.fragmentDecorateAnimatedOriginalView.id,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                        applyTo(binding.fragmentDecorateAnimatedParentLayout)
                    }

                }
            }
        // Non-null images posted to the shared creation view model are added to the overlay as new
        // decorations.
        creationMainViewModel.addTextImage.observe(viewLifecycleOwner) {
            if (it != null) {
                decorationsView.addNewDecoration(it)
            }
        }
        decorateViewModel.currentMode
            .observe(viewLifecycleOwner) {
                // Every mode change first syncs the panels: the image panel shows only in IMAGE,
                // and the outline panel and border preview show only in OUTLINE, where the current
                // step view is also disabled. The when below then opens whatever picker the mode
                // calls for.
                animateImageLayout(it == DecorateStickerMode.IMAGE)
                animateOutlineLayout(it == DecorateStickerMode.OUTLINE)
                manageBorderSticker(it == DecorateStickerMode.OUTLINE)
                binding.decorateAnimatedStickerBottomMenu.enableCurrentStepView(it != DecorateStickerMode.OUTLINE)
                when (it) {
                    DecorateStickerMode.TEXT -> {
                        // The action bar is hidden before the text modal is shown on the
                        // activity's fragment manager.
                        hideActionBar()
                        activity?.apply {
                            val modal = AddTextModal.newInstance()
                            modal.show(this.supportFragmentManager, "pick_text_modal_tag")
                        }
                    }
                    DecorateStickerMode.PICK_GALLERY -> {
                        creationMainViewModel.pickImageForDecoration()
                    }


                    DecorateStickerMode.PICK_STICKER -> {
                        hideActionBar()

                        // Runs on the main thread: when myCreator is set, its topStickers are
                        // replaced with an empty list and the profile is updated, then after a 100
                        // ms delay the sticker picker is shown on the activity's fragment manager.
                        // With no creator only the delay and the picker run.
                        CoroutineScope(Dispatchers.Main).launch {
                            val creator = CreatorRepository.getInstance().myCreator
                            if (creator != null) {
                                creator.topStickers= arrayListOf()
                                CreatorRepository.getInstance().updateMyProfile(
                                    creator
                                )
                            }
                            delay(100)

                            PickStickerModal.newInstance()
                                .show(
                                    requireActivity().supportFragmentManager,
                                    "pack_modal_details"
                                )

                        }
                    }


                    DecorateStickerMode.PICK_WEB -> {
                        creationMainViewModel.pickingWebOrGifDecoration()
                    }
                    DecorateStickerMode.EMOJI -> {
                        AnalyticsUtils.sendEventParams(
                            "ce_emoji_tap_from_edit_image",
                            mutableMapOf("cp_sticker_type" to "animated")
                        )
                        hideActionBar()
                        val pickEmojiModal = PickEmojiModal.newInstance()
                        // The emoji modal is shown on this fragment's child fragment manager,
                        // unlike the text and sticker modals, which use the activity's.
                        pickEmojiModal.show(childFragmentManager, "pick_emoji_modal_tag")
                    }
                    DecorateStickerMode.GIPHY -> {
                        creationMainViewModel.pickingWebOrGifDecoration(
                            false
                        )
                    }
                    DecorateStickerMode.OUTLINE -> {
                        AnalyticsUtils.sendEventParams(
                            "ce_border_tap_from_edit_image",
                            mutableMapOf("cp_sticker_type" to "animated")
                        )
                    }
                    else -> {}
                }

                // EMOJI, TEXT, PICK_WEB and PICK_STICKER leave the action bar untouched here; the
                // first three of those already hid it above. Every other mode goes to
                // animateActionBar, so OUTLINE gets the outline bar and, for example, IMAGE or
                // NONE get the edit-sticker bar.
                if (it != DecorateStickerMode.EMOJI && it != DecorateStickerMode.TEXT && it != DecorateStickerMode.PICK_WEB && it != DecorateStickerMode.PICK_STICKER) {
                    animateActionBar(it)
                }

            }

        creationMainViewModel.decorateStickerImage.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                // The picked bitmap is passed to the resizer with three quarters of the screen
                // width; a 1080 px wide screen gives 810.
                val resizedBitmap = BitmapResizer.createResizedBitmap(
                    it, screenDims.width * 3 / 4
                )
                decorationsView.addNewDecoration(resizedBitmap)
                // The value is cleared after use; LiveData hands its latest value to every new
                // observer, so without this a recreated view would add the same image again.
                creationMainViewModel.clearDecorateStickerImage()
            }
        }


        decorateViewModel.borderStickerImage
            .observe(viewLifecycleOwner) {
                // Each non-null border frame is stretched to the screen width, the same width as
                // the square pattern background, before it is handed to the overlay.
                it?.let { bitmap ->
                    decorationsView.addNewBorderBitmap(
                        BitmapStretcherToDims.stretch(bitmap, screenDims.width)
                    )
                }
            }


        // The bottom menu's outline controls are set up in their animated-sticker form.
        binding.decorateAnimatedStickerBottomMenu.initOutlineView(isAnimated = true)

        return binding.root

    }

    private fun launchIfPro(
        checkingCreationOption: Boolean = false,
        proFun: () -> Unit
    ) {
        activity?.apply {
            if (!UserSubStatus.getInstance().userIsPro()) {
                if (checkingCreationOption) {
                    when (AppConfigRepository.getInstance().getCreationOption()) {
                        CreationOption.soft -> {
                            proFun.invoke()
                        }
                        else -> {
                            UserSubStatus.getInstance().launchPurchaseFlow(
                                this, supportFragmentManager
                            )
                        }
                    }
                } else {
                    UserSubStatus.getInstance().launchPurchaseFlow(
                        this, supportFragmentManager
                    )
                }
            } else {
                proFun.invoke()
            }
        }
    }


    /**
     * Only OUTLINE sets a bar in the first branch: TEXT shares the case label but the inner check
     * excludes it, so TEXT leaves the bar as it is. The outline bar's back action just resets the
     * bottom menu mode.
     */
    private fun animateActionBar(mode: DecorateStickerMode) {
        when (mode) {
            DecorateStickerMode.TEXT, DecorateStickerMode.OUTLINE -> {
                if (mode != DecorateStickerMode.TEXT) {
                    creationMainViewModel.animateActionBar(
                        ActionBarAnimationStatus.decorateStickerAddText(
                            getString(R.string.outline_title),
                            {
                                decorateViewModel.resetBottomMenuMode()
                                LogUtility.log(this, "Back. Nothing to do")
                            },
                            {
                                getContext()?.let { context ->

                                    val borderColor = binding.decorateAnimatedStickerBottomMenu.borderColor
                                    val borderSize =
                                        binding.decorateAnimatedStickerBottomMenu.binding.decorateBorderStickerViewSeekbarView.progress
                                    CoroutineScope(Dispatchers.IO).launch {
                                        GlobalUiManager.showLoading(true)
                                        delay(300)

                                        // Writes a bordered copy from the new animated sticker
                                        // file to the bordered-sticker file. The progress callback
                                        // hides the loading view at 100 and otherwise shows it
                                        // with the percentage, so 40 shows LoadingModel(true, 40).
                                        decorateViewModel.addBorderToAnimated(
                                            StorageUtility.getNewAnimatedSticker(
                                                context
                                            ),
                                            StorageUtility.getNewAnimatedStickerWithBorder(
                                                context
                                            ),
                                            borderColor,
                                            borderSize,
                                            context
                                        ) {
                                            if (it == 100) GlobalUiManager.showLoading(false)
                                            else GlobalUiManager.showLoading(
                                                true,
                                                LoadingModel(true, it)
                                            )

                                        }


                                        // After the border work returns, the mode is reset and the
                                        // loading view is hidden, whatever the last progress value
                                        // was.
                                        decorateViewModel.resetBottomMenuMode()
                                        GlobalUiManager.showLoading(false)

                                    }
                                }

                                LogUtility.log(this, "Done. Should add text decoration")
                            },
                            true
                        )
                    )
                }
            }
            else -> {
                // Every mode except TEXT and OUTLINE gets the edit-sticker bar; nothing is set if
                // the fragment has no context.
                getContext()?.let { context ->
                    creationMainViewModel.animateActionBar(
                        ActionBarAnimationStatus.editSticker(
                            context.getString(R.string.edit_sticker)
                        )
                    )
                }
            }
        }
    }

    /**
     * Puts the invisible bar state into the shared view model, which the modal branches use to
     * clear the bar while a picker is up.
     */
    private fun hideActionBar() {
        creationMainViewModel.animateActionBar(
            ActionBarAnimationStatus.invisibleActionBar()
        )
    }

    /**
     * When showing, the panel is made visible first so the slide-in can be seen. When hiding, it
     * slides down by twice its height, or by the screen width if it has not been laid out yet and
     * its height is 0, and fades out; a 150 px panel moves 300 px. It becomes GONE only at the end
     * of the animation, so it stops taking space and touches.
     */
    private fun animateImageLayout(showing: Boolean) {
        LogUtility.log(this, "Animating image layout...")

        binding.decorateAnimatedStickerBottomMenu.binding.decorateStickerBottomMenuImageLayout.let { layout ->
            if (showing) layout.visibility = View.VISIBLE

            val translationYOutOfScreenHeight = if (layout.height != 0) 2f * layout.height.toFloat()
            else UiUtility.getScreenDimens(
                requireContext()
            ).width.toFloat()

            layout.animate()
                .translationY(if (showing) 0f else translationYOutOfScreenHeight)
                .alpha(if (showing) 1f else 0f)
                .withEndAction {
                    if (!showing) layout.visibility = View.GONE
                }
        }
    }

    /**
     * Same slide and fade as animateImageLayout, applied to the outline panel of the bottom menu.
     */
    private fun animateOutlineLayout(showing: Boolean) {

        binding.decorateAnimatedStickerBottomMenu.binding.decorateStickerBottomMenuOutlineLayout.let { layout ->
            if (showing) layout.visibility = View.VISIBLE

            val translationYOutOfScreenHeight = if (layout.height != 0) 2f * layout.height.toFloat()
            else UiUtility.getScreenDimens(
                requireContext()
            ).width.toFloat()

            layout.animate()
                .translationY(if (showing) 0f else translationYOutOfScreenHeight)
                .alpha(if (showing) 1f else 0f)
                .withEndAction {
                    if (!showing) layout.visibility = View.GONE
                }
        }
    }

    private fun manageBorderSticker(showingBorderBitmap: Boolean) {
        // Does nothing when the fragment has no context. In border mode the overlay switches to
        // its border bitmap and the source view and pattern are hidden; leaving border mode shows
        // them again.
        getContext()?.let { context ->
            decorationsView.showingBorderBitmap(showingBorderBitmap)
            binding.fragmentDecorateAnimatedOriginalView.visibility =
                if (showingBorderBitmap) View.GONE else View.VISIBLE
            backgroundPatternView?.visibility =
                if (showingBorderBitmap) View.GONE else View.VISIBLE

            if (showingBorderBitmap) {

                // On IO, the loading view is shown, then after 400 ms the first frame of the new
                // animated sticker file is read. If one is found, it is handed to the bottom menu
                // on the main thread because setBitmap touches views. Loading is hidden either
                // way.
                CoroutineScope(Dispatchers.IO).launch {
                    GlobalUiManager.showLoading(true)
                    delay(400)

                    val originalFirstFrame =
                        GifUtility.getFirstFrameOfAnimated(
                            context, StorageUtility.getNewAnimatedSticker(context)
                        )
                    originalFirstFrame?.let {
                        withContext(Dispatchers.Main) {
                            binding.decorateAnimatedStickerBottomMenu.setBitmap(it)
                        }
                    }

                    GlobalUiManager.showLoading(false)
                }
            }
        }
    }

    private fun creatingSticker() {

        // Runs on the main thread because getFinalBitmap and the source view are read from views
        // here. The completion callback puts the final animated sticker path and an animated flag
        // of true into a bundle and navigates to the done screen; the callback does nothing if the
        // fragment has lost its context by then.
        CoroutineScope(Dispatchers.Main).launch {
            LogUtility.log(
                this, "Creating Animated Sticker..."
            )


            if (creationMainViewModel.isCreatingStickerFromPack()) {

                LogUtility.log(
                    this, "Creating Animated Sticker..."
                )
                // Nothing is saved when the fragment is no longer attached to an activity.
                activity?.let {
                    saveAssetsToStorageViewModel.createAnimatedSticker(
                        it, decorationsView.getFinalBitmap(),
                        binding.fragmentDecorateAnimatedOriginalView,
                        decorateViewModel.usingAnimatedBorder,
                        {
                            context?.let { context ->
                                val bundle = Bundle()
                                bundle.putSerializable(
                                    "STICKER_PATH",
                                    StorageUtility.getFinalAnimatedSticker(
                                        context
                                    )
                                )
                                bundle.putSerializable(
                                    "STICKER_IS_ANIMATED",
                                    true
                                )
                                findNavController().navigate(
                                    R.id.action_decorateAnimatedFragment_to_stickerDoneFragment2,
                                    bundle
                                )
                            }

                        }
                    )

                }
            } else {
                activity?.let {
                    saveAssetsToStorageViewModel.createAnimatedSticker(
                        it, decorationsView.getFinalBitmap(),
                        binding.fragmentDecorateAnimatedOriginalView,
                        decorateViewModel.usingAnimatedBorder,
                        {
                            context?.let { context ->
                                val bundle = Bundle()
                                bundle.putSerializable(
                                    "STICKER_PATH",
                                    StorageUtility.getFinalAnimatedSticker(
                                        context
                                    )
                                )
                                bundle.putSerializable(
                                    "STICKER_IS_ANIMATED",
                                    true
                                )

                                findNavController().navigate(
                                    R.id.action_decorateAnimatedFragment_to_stickerDoneFragment2,
                                    bundle
                                )
                            }


                        }
                    )
                }
            }


        }
    }
}
