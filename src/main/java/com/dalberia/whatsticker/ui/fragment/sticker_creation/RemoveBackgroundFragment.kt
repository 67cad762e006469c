/*
 * Runs the background-removal step of sticker creation. It loads state into
 * RemoveBackgroundViewModel, binds the layout, and reacts to the view model's LiveData by updating
 * the remover view, the bottom menu and the shared action bar in creationMainViewModel. Mode
 * changes drive most of the work: each new mode animates the action bar and the bottom panels, and
 * may launch AI or magic selection or select the whole image. The next callback saves erase paths,
 * resets state and hands the finalized result to creationMainViewModel. A destination listener
 * resets the action bar whenever navigation lands on this screen again.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.sticker_creation.RemoteConfig
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel
import com.dalberia.whatsticker.databinding.FragmentRemoveBackgroundBinding
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility

class RemoveBackgroundFragment() : GenericFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the state here is separate from the shared
     * creationMainViewModel.
     */
    private val removeBgViewModel: RemoveBackgroundViewModel by viewModels()

    /**
     * Fires on every destination change of the controller it is registered with, but only acts
     * when the new destination is this screen, putting the action bar back to its NONE look.
     */
    private val navListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.removeBackgroundFragment) animateActionBar(BackgroundRemoverMode.NONE)
    }

    lateinit var binding:FragmentRemoveBackgroundBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before the binding is built, so the view model is loaded before it is assigned to
        // binding.viewModel below.
        removeBgViewModel.initFromFile(requireContext())
        binding = FragmentRemoveBackgroundBinding.inflate(inflater,container,false)
        binding.viewModel = removeBgViewModel
        // Uses the view lifecycle so data-binding observers stop when the view is destroyed, even
        // if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        AnalyticsUtils.sendEventParams("ce_remove_background_did_appear")

        return binding.root
    }

    override fun viewCreated(): View {

        // Removing first keeps a single registration when viewCreated runs again for the same
        // fragment. Adding a listener to a NavController that has a current destination calls it
        // at once, so the action bar is set immediately.
        activity?.findNavController(R.id.baseStaticFragmentContainer)?.removeOnDestinationChangedListener(navListener)
        activity?.findNavController(R.id.baseStaticFragmentContainer)?.addOnDestinationChangedListener(navListener)

        binding.removeBackgroundFragmentBottomMenuView.initView(
            removeBgViewModel,
            viewLifecycleOwner,
            { activity?.findNavController(R.id.baseStaticFragmentContainer)?.popBackStack() },
            {
                // Second callback is the next action; the first one above pops the back stack of
                // the same static container.
                LogUtility.log(this,"Next screen")
                /**
                 * 1. Reset the bottom menu mode
                 * 2. Save the erase or restore paths
                 * 3. Reset the magic bitmap back to its default
                 * 4. Inform the main VM that a new screen with a bitmap to show is available
                 **/
                removeBgViewModel.resetBottomMenuMode()
                // Paths are read from the view before finalizeAndNextScreen runs. initView below
                // takes removeBgViewModel.savedErasePaths when the image is shown again.
                removeBgViewModel.saveErasePaths(binding.removeBackgroundFragmentBackgroundRemoverView.getErasePaths())
                removeBgViewModel.resetMagicBitmap()
                creationMainViewModel.backgroundRemoveDone(requireContext(), binding.removeBackgroundFragmentBackgroundRemoverView.finalizeAndNextScreen())
            }
        )

        removeBgViewModel.originalImage.observe(viewLifecycleOwner) {
            // Called on each originalImage emission with 65% of the screen size, the saved erase
            // paths and the current magic border value, which may be null.
            binding.removeBackgroundFragmentBackgroundRemoverView.initView(it, UiUtility.getScreenDimens(requireContext(), 0.65f),removeBgViewModel.savedErasePaths,removeBgViewModel.magicBorderResult.value)
        }
        removeBgViewModel.currentMode.observe(viewLifecycleOwner) {
            // Every mode change hides the magic seekbar. The free-hand panel is shown only in
            // ERASE or RESTORE, and the step view is disabled in exactly those two modes.
            animateActionBar(it)
            animateMagicSeekbarLayout(false)
            animateEraseLayout(it == BackgroundRemoverMode.ERASE || it == BackgroundRemoverMode.RESTORE)
            binding.removeBackgroundFragmentBottomMenuView.enableCurrentStepView(it != BackgroundRemoverMode.ERASE && it != BackgroundRemoverMode.RESTORE)

            if (it == BackgroundRemoverMode.AI) {
                AnalyticsUtils.sendEventParams("ce_auto_tap_from_remove_background")
                activity?.let {
                    // For a non-pro user the purchase flow opens and return@observe ends this
                    // whole observer call, so setEraseViewMode and setFreeHandProgress below are
                    // skipped and the remover view keeps its previous mode.
                    if (!UserSubStatus.getInstance().userIsPro()) {
                        UserSubStatus.getInstance().launchPurchaseFlow(it, it.supportFragmentManager)
                        return@observe
                    }
                    // The config is read from the "default_dimen" preferences on every tap; the
                    // MAGIC branch reads it the same way.
                    val config = RemoteConfig.fromShared(requireContext().getSharedPreferences("default_dimen", Context.MODE_PRIVATE))
                    context?.let { context -> removeBgViewModel.launchAiSelection(context, config, StorageUtility.getNewStickerCropUri(context), StorageUtility.getNewAiResultUri(context)) }
                }
            }

            if (it == BackgroundRemoverMode.MAGIC) {
                AnalyticsUtils.sendEventParams("ce_magic_tap_from_remove_background")
                val config = RemoteConfig.fromShared(requireContext().getSharedPreferences("default_dimen", Context.MODE_PRIVATE))
                context?.let { context -> removeBgViewModel.launchMagicSelection(context, config, StorageUtility.getNewStickerCropUri(context), StorageUtility.getNewMagicCustomResultUri(context)) }
            }
            if (it == BackgroundRemoverMode.SELECT_ALL) {
                // Selecting the full image also clears the magic result, so an earlier magic
                // border does not remain applied.
                binding.removeBackgroundFragmentBackgroundRemoverView.selectFullImage()
                removeBgViewModel.resetMagicResult()
            }
            if(it == BackgroundRemoverMode.ERASE){
                AnalyticsUtils.sendEventParams("ce_freehand_tap_from_remove_background")
            }

            binding.removeBackgroundFragmentBackgroundRemoverView.setEraseViewMode(it)
            // Read after setEraseViewMode so the bottom menu shows the remover view's progress for
            // the new mode.
            binding.removeBackgroundFragmentBottomMenuView.setFreeHandProgress(binding.removeBackgroundFragmentBackgroundRemoverView.getEraseDisplayableProgress())

        }
        removeBgViewModel.magicSelectionLoading.observe(viewLifecycleOwner){
            binding.removeBackgroundFragmentBackgroundRemoverView.animateMagicLoading(it)
            // The seekbar is hidden whether loading starts or ends.
            animateMagicSeekbarLayout(false)
        }
        removeBgViewModel.resultingBitmap.observe(viewLifecycleOwner) {
            it?.let {
                // Reset the seekbar in the middle
                binding.removeBackgroundFragmentBottomMenuView.binding.removeBackgroundFragmentMagicSeekbarView.let{
                    // SeekBar only reports a change when the progress actually changes. Stepping
                    // to max/2 - 1 and then to max/2 forces at least one callback even if it
                    // already sat in the middle. With max 100 it goes 49 then 50, and both
                    // non-user changes reach magicSizeChanged, the last one with 50.
                    it.progress = (it.max / 2) -1
                    it.progress = (it.max / 2)
                }
            }
        }
        removeBgViewModel.freeHandThickness.observe(viewLifecycleOwner) {
            binding.removeBackgroundFragmentBackgroundRemoverView.setEraseThickness(it)
        }
        removeBgViewModel.tryRestorePreviousState.observe(viewLifecycleOwner){
            if(it){
                // Only a true value restores the view's previous state and animates the undo
                // button; false is ignored.
                binding.removeBackgroundFragmentBackgroundRemoverView.restorePreviousState()
                binding.removeBackgroundFragmentBottomMenuView.animateUndoButton()
            }
        }
        removeBgViewModel.magicBorderResult.observe(viewLifecycleOwner){
            it?.let {
                // Both halves of the pair are passed straight to the remover view; a null result
                // is skipped.
                binding.removeBackgroundFragmentBackgroundRemoverView.setMagicResult(it.first,it.second)
            }
        }

        binding.removeBackgroundFragmentBottomMenuView.binding.removeBackgroundFragmentMagicSeekbarView.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // While dragging, user-driven steps are ignored and only the final value is sent
                // in onStopTrackingTouch, so one drag causes one magicSizeChanged call.
                // Programmatic changes, such as the reset above, are forwarded at once.
                if(!fromUser)  removeBgViewModel.magicSizeChanged(seekBar,progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                removeBgViewModel.magicSizeChanged(seekBar,seekBar.progress)
            }
        })


        // Places the seekbar layout off screen and transparent without animating; its visibility
        // is not touched here.
        animateMagicSeekbarLayout(false,true)

        // Goes through the view model rather than calling the remover view directly, so the
        // SELECT_ALL work happens in the currentMode observer.
        UiUtility.clickWithHaptic(binding.removeBackgroundFragmentBottomMenuView.binding.removeBackgroundBottomRestoreSelection) { removeBgViewModel.setCurrentModeOnClick(BackgroundRemoverMode.SELECT_ALL) }

        return binding.root

    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroyView()
    }

    /**
     * When hiding, it slides down by twice the layout's height, or by the screen width if the
     * layout has not been measured yet (height 0). It becomes GONE only after the animation ends,
     * while showing sets VISIBLE first so the slide-in can be seen.
     */
    private fun animateMagicSeekbarLayout(showing:Boolean,initMagicSeekbarLayout:Boolean = false){
        val magicSeekbarLayout = binding.removeBackgroundFragmentBottomMenuView.binding.removeBackgroundFragmentMagicSeekbarLayout

        if(initMagicSeekbarLayout){
            magicSeekbarLayout.translationY = UiUtility.getScreenDimens(requireContext()).width.toFloat()
            magicSeekbarLayout.setAlpha(0f)
        }else{
            if(showing) magicSeekbarLayout.visibility = View.VISIBLE

            magicSeekbarLayout.animate()
                .translationY(if (showing) 0f else if(magicSeekbarLayout.height != 0) (magicSeekbarLayout.height).toFloat() * 2 else UiUtility.getScreenDimens(requireContext()).width.toFloat())
                .alpha(if (showing) 1f else 0f)
                .withEndAction {
                    if (!showing) magicSeekbarLayout.visibility = View.GONE
                }
        }
    }
    /**
     * Same show and hide logic as the seekbar layout, applied to the free-hand panel, without the
     * initial placement option.
     */
    private fun animateEraseLayout(showing:Boolean){
        val freeHandLayout = binding.removeBackgroundFragmentBottomMenuView.binding.removeBackgroundBottomFreeHandLayout

        if(showing) freeHandLayout.visibility = View.VISIBLE

        freeHandLayout.animate()
            .translationY(if (showing) 0f else if(freeHandLayout.height != 0) (freeHandLayout.height).toFloat() * 2 else UiUtility.getScreenDimens(requireContext()).width.toFloat())
            .alpha(if (showing) 1f else 0f)
            .withEndAction {
                if (!showing) freeHandLayout.visibility = View.GONE
            }
    }

    /**
     * ERASE and RESTORE get a text bar with back and done callbacks. Both reset the bottom menu
     * mode, but back calls backOnErase and done calls doneErase on the remover view.
     */
    private fun animateActionBar(it: BackgroundRemoverMode) {
        when (it) {
            BackgroundRemoverMode.ERASE, BackgroundRemoverMode.RESTORE -> {
                creationMainViewModel.animateActionBar(ActionBarAnimationStatus.backgroundRemoveText(getString(R.string.remove_bg_title), {
                    removeBgViewModel.resetBottomMenuMode()
                    binding.removeBackgroundFragmentBackgroundRemoverView.backOnErase()
                    LogUtility.log(this, "Back. Resetting target image")
                }, {
                    removeBgViewModel.resetBottomMenuMode()
                    binding.removeBackgroundFragmentBackgroundRemoverView.doneErase()
                    LogUtility.log(this, "DONE. Should update target image")
                }))
            }
            else -> {
                // Other modes show the plain bar. This is skipped when the fragment has no
                // context, for example when a nav callback arrives after detach.
                context?.let {
                    creationMainViewModel.animateActionBar(ActionBarAnimationStatus.backgroundRemove(it.getString(R.string.remove_bg_title)))
                }
            }
        }
    }

}
