/*
 * A custom bottom navigation bar view that highlights the item for the current navigation
 * destination and hosts an expandable sticker-creation menu. The binding is inflated in the
 * constructor, and initView must then be called to attach the view models and click handlers. Two
 * fields hold the state: creatingStickerMode says whether the menu is expanded, and
 * creatingStickerLayoutVisibility says which sub-panel (animated or static) is open.
 * switchCreatingStickerLayoutVisibility opens the menu through
 * animateCreatingStickerLayoutVisibility, or closes it by re-running animateView with the
 * remembered destination. Picking any option closes the menu first, then hands a
 * CreatingStickerMode to CreationMainViewModel.creatingSticker.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.animation.LayoutTransition
import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.BaseNavigationItem
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode as StickerCreationMode
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.core.viewmodel.NavigationViewModel
import com.dalberia.whatsticker.databinding.BaseNavigationBarBinding
import com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding
import com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding
import com.dalberia.whatsticker.ui.utility.UiConstants
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

/**
 * BaseNavigationBar displays the bottom navigation bar with the Home, Search,
 * Liked and Profile items. Tapping the central "create sticker" button expands
 * a menu of sticker-creation options (AI, animated, static) and routes the
 * chosen mode into CreationMainViewModel.
 */
class BaseNavigationBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Assigned only outside edit mode, yet every other member reads it, so all of them rely on the
     * init branch having run.
     */
    lateinit var binding: BaseNavigationBarBinding
    /**
     * Starts collapsed; SHOWING means the creation menu is expanded.
     */
    private var creatingStickerMode = CreatingStickerMode.NONE
    /**
     * Last id given to animateView, reused when the menu closes; the initial -1 matches none of
     * the four fragment ids, so all items render unselected until the first navigation.
     */
    private var currentDestination: Int = -1
    /**
     * Never reset by animateView, so after the menu closes and reopens, the previously opened
     * sub-panel keeps its state.
     */
    private var creatingStickerLayoutVisibility = CreatingStickerLayoutsVisibility.NONE


    init {
        if(!isInEditMode) {
            // Check (!isInEditMode) this condition to fix Layout Editor issue
            val inflater = LayoutInflater.from(context)
            // attachToParent is true, so the inflated views become children of this
            // ConstraintLayout itself.
            binding = BaseNavigationBarBinding.inflate(inflater, this, true)
        }
    }

    /** Wires the bottom-bar and creation-menu click handlers to the view models. */
    fun initView(viewModel: CreationMainViewModel, navigationViewModel: NavigationViewModel, lifecycleOwner: LifecycleOwner) {
        // Handing the view model and lifecycle owner to the data binding lets layout expressions
        // observe it.
        binding.viewModel = navigationViewModel
        binding.lifecycleOwner = lifecycleOwner

        // The central button toggles the menu open or closed.
        binding.baseNavigationBarCreateStickerView.clickWithHaptic {
            switchCreatingStickerLayoutVisibility()
        }

        // The dim background is only VISIBLE while the menu is open, so tapping it always closes
        // the menu.
        binding.baseNavigationBarBackground.clickWithHaptic {
            switchCreatingStickerLayoutVisibility()
        }

        // Tapping the header of the open panel closes it, while tapping the other header switches
        // panels; e.g. ANIMATED then a static-header tap gives STATIC, so at most one panel is
        // open.
        binding.baseNavigationBarCreationAnimatedHeader.root.clickWithHaptic {
            creatingStickerLayoutVisibility = if(creatingStickerLayoutVisibility == CreatingStickerLayoutsVisibility.ANIMATED)
                CreatingStickerLayoutsVisibility.NONE else CreatingStickerLayoutsVisibility.ANIMATED
            updateCreatingLayoutVisibility()
        }

        binding.baseNavigationBarCreationStaticHeader.root.clickWithHaptic {
            creatingStickerLayoutVisibility = if(creatingStickerLayoutVisibility == CreatingStickerLayoutsVisibility.STATIC)
                CreatingStickerLayoutsVisibility.NONE else CreatingStickerLayoutsVisibility.STATIC
            updateCreatingLayoutVisibility()
        }

        // With DISAPPEARING disabled, a panel set to GONE vanishes at once, while appearing rows
        // animate over 250 ms.
        binding.baseNavigationBarCreationLinearLayout.layoutTransition = LayoutTransition().apply {
            disableTransitionType(LayoutTransition.DISAPPEARING);
            setDuration(250)
        }

        // Each row captures its own mode; the four animated rows pass true as the second argument,
        // and the static rows use the constructor's default.
        initCreationSubView(binding.baseNavigationBarCreationAnimatedGiphy, viewModel, StickerCreationMode(StickerCreationMode.Mode.GIPHY, true))
        initCreationSubView(binding.baseNavigationBarCreationAnimatedVideoGallery, viewModel, StickerCreationMode(StickerCreationMode.Mode.GALLERY, true))
        initCreationSubView(binding.baseNavigationBarCreationAnimatedRecordVideo, viewModel, StickerCreationMode(StickerCreationMode.Mode.CAMERA, true))
        initCreationSubView(binding.baseNavigationBarCreationAnimatedGalleryGif, viewModel, StickerCreationMode(StickerCreationMode.Mode.GIF, true))
        initCreationSubView(binding.baseNavigationBarCreationStaticCamera, viewModel, StickerCreationMode(StickerCreationMode.Mode.CAMERA))
        initCreationSubView(binding.baseNavigationBarCreationStaticGiphy, viewModel, StickerCreationMode(StickerCreationMode.Mode.GIPHY))
        initCreationSubView(binding.baseNavigationBarCreationStaticImage, viewModel, StickerCreationMode(StickerCreationMode.Mode.GALLERY))
        initCreationSubView(binding.baseNavigationBarCreationStaticWeb, viewModel, StickerCreationMode(StickerCreationMode.Mode.WEB))

        // The AI header opens no sub-panel: it clears any earlier mode, closes the menu (it is
        // only reachable while open), then starts an AI sticker.
        binding.baseNavigationBarCreationAiHeader.root.clickWithHaptic {
            viewModel.clearStickerCreationMode()
            switchCreatingStickerLayoutVisibility()
            viewModel.creatingSticker(StickerCreationMode.newAiSticker())
        }

    }

    /**
     * The binding parameter shadows the view's binding field inside this function.
     */
    private fun initCreationSubView(binding: BaseNavigationBarCreationSubItemBinding, viewModel: CreationMainViewModel, mode: StickerCreationMode){
        binding.baseNavigationBarCreationSubItemTappableView.clickWithHaptic {
            // The menu is collapsed before the view model is told which mode was picked.
            switchCreatingStickerLayoutVisibility()
            viewModel.creatingSticker(mode)
        }
    }

    /** Highlights the bottom-bar item matching the current destination as the user navigates. */
    fun animateView(destinationId: Int) {

        // Remembered so that closing the menu can restore this highlight.
        currentDestination = destinationId

        // At most one of these four conditions is true, so a destination outside the four leaves
        // every item unselected.
        manageVisibility(destinationId == R.id.homeFragment,
            binding.baseNavigationBarHomeView,
            BaseNavigationItem.HOME)

        manageVisibility(destinationId == R.id.searchFragment,
            binding.baseNavigationBarSearchView,
            BaseNavigationItem.SEARCH)

        manageVisibility(destinationId == R.id.likedFragment,
            binding.baseNavigationBarLikedView,
            BaseNavigationItem.LIKED)

        manageVisibility(destinationId == R.id.profileFragment,
            binding.baseNavigationBarProfileView,
            BaseNavigationItem.PROFILE)

        // Any navigation forces the menu closed; with NONE the call below runs the collapse
        // branch.
        creatingStickerMode = CreatingStickerMode.NONE
        animateCreatingStickerLayoutVisibility()
    }

    /**
     * INVISIBLE rather than GONE keeps the highlight's space, so the item does not shift; selected
     * and unselected are drawable resource ids read from the item enum.
     */
    private fun manageVisibility(
        visible: Boolean = true,
        binding: BaseNavigationBarItemBinding,
        itemNavigation: BaseNavigationItem
    ) {
        binding.selectedItemBackground.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.selectedItemForeground.setImageResource(
            if (visible) {
                itemNavigation.selected
            } else {
                itemNavigation.unselected
            }
        )
    }

    /** Expands the sticker-creation menu (scale up + slide in the creation panel) when showing, or collapses it. */
    private fun animateCreatingStickerLayoutVisibility(){
        // While the menu is open no bar item is highlighted.
        if(creatingStickerMode == CreatingStickerMode.SHOWING){
            // Reset bottom navigation bar
            manageVisibility(false, binding.baseNavigationBarHomeView, BaseNavigationItem.HOME)
            manageVisibility(false, binding.baseNavigationBarSearchView, BaseNavigationItem.SEARCH)
            manageVisibility(false, binding.baseNavigationBarLikedView, BaseNavigationItem.LIKED)
            manageVisibility(false, binding.baseNavigationBarProfileView, BaseNavigationItem.PROFILE)

            // CreatingSticker FAB scale up animation
            binding.baseNavigationBarCreateStickerView.animate().scaleX(1.45f).scaleY(1.45f).rotation(45f).translationY(-55f).setDuration(UiConstants.BASE_NAVIGATION_BAR_CREATION_BUTTON_ANIM).start()
            // The background drawable is swapped at once while the scale, rotation and lift
            // animate.
            binding.baseNavigationBarCreateStickerView.background = ContextCompat.getDrawable(context, R.drawable.create_sticker_navigation_bar_selected_bg)

            // Display Creating menu and background
            binding.baseNavigationBarBackground.visibility = VISIBLE

            // Makes the card consume its own taps.
            binding.baseNavigationBarCreationLayout.isClickable = true

            // Height 0 plus VISIBLE is recorded as the start state; the WRAP_CONTENT change after
            // beginDelayedTransition is what gets animated, so the card grows open.
            binding.baseNavigationBarCreationLayout.layoutParams.apply {
                height = 0
            }
            binding.baseNavigationBarCreationLayout.invalidate()
            binding.baseNavigationBarCreationLayout.visibility = View.VISIBLE
            TransitionManager.beginDelayedTransition(binding.baseNavigationBarRootLayout)
            binding.baseNavigationBarCreationLayout.layoutParams.apply {
                height = LayoutParams.WRAP_CONTENT
            }
            binding.baseNavigationBarCreationLayout.invalidate()
        } else {
            // CreatingSticker FAB scale down animation
            binding.baseNavigationBarCreateStickerView.animate().scaleX(1f).scaleY(1f).rotation(0f).translationY(0f).setDuration(UiConstants.BASE_NAVIGATION_BAR_CREATION_BUTTON_ANIM).start()
            // Restores the unselected drawable immediately while the button animates back to its
            // resting scale, rotation and position.
            binding.baseNavigationBarCreateStickerView.background = ContextCompat.getDrawable(context, R.drawable.create_sticker_navigation_bar_unselected_bg)

            // Remove Creating menu and background
            binding.baseNavigationBarBackground.visibility = GONE
            // Hide Creating menu and background
            TransitionManager.beginDelayedTransition(binding.baseNavigationBarRootLayout)
            // Collapsing animates the card to height 0 but leaves it VISIBLE and clickable.
            binding.baseNavigationBarCreationLayout.layoutParams.apply {
                height = 0
            }
            binding.baseNavigationBarCreationLayout.invalidate()
        }
    }

    /** Shows/hides the animated/static creation sub-panels and highlights their headers per the selected tab. */
    private fun updateCreatingLayoutVisibility(){
        // Colors are resolved on every call from the current context.
        val pageBgColor = context.getColor(R.color.page_bg_color)
        val white = context.getColor(R.color.white)

        // The AI header is set to the page color in every state.
        binding.baseNavigationBarCreationAiHeader.root.setBackgroundColor(pageBgColor)

        // The open panel's chevron turns 180 degrees and its header and panel turn white; closed
        // panels get 0 degrees, GONE and the page color.
        when(creatingStickerLayoutVisibility){
            CreatingStickerLayoutsVisibility.NONE -> {
                binding.baseNavigationBarCreationAnimatedLayout.visibility = View.GONE
                binding.baseNavigationBarCreationAnimatedHeader.baseNavigationBarCreationHeaderChevron.animate().rotation(0f).setDuration(UiConstants.BASE_NAVIGATION_BAR_HEADER_ANIM).start()

                binding.baseNavigationBarCreationStaticLayout.visibility = View.GONE
                binding.baseNavigationBarCreationStaticHeader.baseNavigationBarCreationHeaderChevron.animate().rotation(0f).setDuration(UiConstants.BASE_NAVIGATION_BAR_HEADER_ANIM).start()

                // Background colors
                binding.baseNavigationBarCreationLayout.setCardBackgroundColor(pageBgColor)
                binding.baseNavigationBarCreationAnimatedHeader.root.setBackgroundColor(pageBgColor)
                binding.baseNavigationBarCreationStaticHeader.root.setBackgroundColor(pageBgColor)
                binding.baseNavigationBarCreationStaticLayout.setBackgroundColor(pageBgColor)
            }
            CreatingStickerLayoutsVisibility.ANIMATED -> {
                binding.baseNavigationBarCreationAnimatedLayout.visibility = View.VISIBLE
                binding.baseNavigationBarCreationAnimatedHeader.baseNavigationBarCreationHeaderChevron.animate().rotation(180f).setDuration(UiConstants.BASE_NAVIGATION_BAR_HEADER_ANIM).start()

                binding.baseNavigationBarCreationStaticLayout.visibility = View.GONE
                binding.baseNavigationBarCreationStaticHeader.baseNavigationBarCreationHeaderChevron.animate().rotation(0f).setDuration(UiConstants.BASE_NAVIGATION_BAR_HEADER_ANIM).start()

                // Background colors
                binding.baseNavigationBarCreationAnimatedHeader.root.setBackgroundColor(white)
                binding.baseNavigationBarCreationStaticHeader.root.setBackgroundColor(pageBgColor)
                binding.baseNavigationBarCreationStaticLayout.setBackgroundColor(pageBgColor)

                // Paints the opened animated panel white to match its header.
                binding.baseNavigationBarCreationAnimatedLayout.setBackgroundColor(white)
            }
            CreatingStickerLayoutsVisibility.STATIC -> {
                binding.baseNavigationBarCreationAnimatedLayout.visibility = View.GONE
                binding.baseNavigationBarCreationAnimatedHeader.baseNavigationBarCreationHeaderChevron.animate().rotation(0f).setDuration(UiConstants.BASE_NAVIGATION_BAR_HEADER_ANIM).start()

                binding.baseNavigationBarCreationStaticLayout.visibility = View.VISIBLE
                binding.baseNavigationBarCreationStaticHeader.baseNavigationBarCreationHeaderChevron.animate().rotation(180f).setDuration(UiConstants.BASE_NAVIGATION_BAR_HEADER_ANIM).start()

                // Background colors
                binding.baseNavigationBarCreationLayout.setCardBackgroundColor(pageBgColor)
                binding.baseNavigationBarCreationAnimatedHeader.root.setBackgroundColor(pageBgColor)
                binding.baseNavigationBarCreationStaticHeader.root.setBackgroundColor(white)
                binding.baseNavigationBarCreationStaticLayout.setBackgroundColor(white)
            }
        }

    }

    /** Toggles the creation menu; collapses it and re-renders the bottom bar when closing. */
    fun switchCreatingStickerLayoutVisibility(){
        // A plain toggle between the two values; the analytics event is sent only when opening.
        creatingStickerMode = if(creatingStickerMode == CreatingStickerMode.NONE) {
            AnalyticsUtils.sendEventParams("ce_create_stickers_did_appear")
            CreatingStickerMode.SHOWING
        } else {
            CreatingStickerMode.NONE
        }
        // Closing goes through animateView, which restores the current destination's highlight,
        // sets NONE again and runs the collapse branch.
        if(creatingStickerMode == CreatingStickerMode.NONE) {
            animateView(currentDestination)
        } else {
            animateCreatingStickerLayoutVisibility()
        }
    }
    /** Returns true when the creation menu is currently expanded. */
    fun showingCreatingMenu(): Boolean {
        // True only for SHOWING, since that is the sole other value.
        return creatingStickerMode != CreatingStickerMode.NONE
    }

    /**
     * Whether the creation menu is open.
     */
    enum class CreatingStickerMode{
        NONE, SHOWING
    }

    /**
     * Which creation sub-panel is expanded, if any.
     */
    enum class CreatingStickerLayoutsVisibility{
        NONE, ANIMATED, STATIC
    }
}
