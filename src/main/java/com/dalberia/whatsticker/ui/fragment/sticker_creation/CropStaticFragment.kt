/*
 * Lets the user crop, rotate and flip a static sticker image, then saves the result and moves on
 * to background removal. When the view is created it registers a navigation listener, puts a
 * WorkView into the body layout and loads the base bitmap on an IO coroutine. It also wires the
 * bottom crop menu and a snapping angle wheel to CropViewModel. User actions change LiveData in
 * the view model, and observers pass each change on to the WorkView. The initingView flag is
 * shared by the wheel, the mode observer and the save path; it mutes angle changes and haptics
 * while the screen settles and is cleared about 1.2 s after layout.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.sticker_creation.CenterZoomLayoutManager
import com.dalberia.whatsticker.core.adapters.sticker_creation.RotationAngleWheelAdapter
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.getUri
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.CropModel
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.CropViewModel
import com.dalberia.whatsticker.databinding.CropStaticFragmentBinding
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.WorkView
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility.log
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.dalberia.whatsticker.ui.utility.UiUtility.performHapticFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropStaticFragment : GenericFragment() {
    lateinit var binding: CropStaticFragmentBinding
    /**
     * Set when a reset scrolls the wheel back to the start, so the next snap gives no haptic
     * feedback; every snap clears it.
     */
    private var cropFromInit = false
    /**
     * Keeps the base bitmap from loading twice; it is set before the load coroutine starts.
     */
    private var loadImage = false

    private var workingView: WorkView? = null
    /**
     * Tag value of the last snapped wheel item, starting at 45. A snap to a different value gives
     * haptic feedback.
     */
    private var oldAnglePosition: Int = 45

    internal val cropViewModel: CropViewModel by viewModels()
    /**
     * While true, wheel snaps report angle 0 and mode changes give no haptics, so setup scrolling
     * does not rotate the image.
     */
    internal var initingView: Boolean = true

    /**
     * Runs on every arrival at this destination, including a return from a later screen, and
     * prepares the WorkView and action bar again.
     */
    private val navListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->

            if (destination.id == R.id.cropStaticFragment) {
                animateActionBar()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CropStaticFragmentBinding.inflate(inflater, container, false)
        //Analytics
        AnalyticsUtils.sendEventParams("ce_crop_sticker_did_appear")

        return binding.root
    }

    override fun viewCreated(): View? {
        // Removing the listener before adding it leaves a single registration each time the view
        // is recreated.
        activity?.findNavController(R.id.baseStaticFragmentContainer)?.removeOnDestinationChangedListener(navListener)
        activity?.findNavController(R.id.baseStaticFragmentContainer)?.addOnDestinationChangedListener(navListener)

        initCropView()
        return binding.root
    }

    /**
     * Resets the per-view state, because the fragment instance can outlive its view.
     */
    private fun initCropView() {
        cropFromInit = false
        oldAnglePosition = 45

        loadImage = false

        workingView = null

        if (activity != null) {

            // Save path: when true arrives, the WorkView's drafts are finalized on IO. A null
            // bitmap only hides the loader. Otherwise the bitmap is written to a new crop uri, the
            // loader is hidden, and navigation to background removal runs on the main thread.
            cropViewModel.requestingSavingDrafts.observe(
                viewLifecycleOwner,
            ) {
                if (it != null) {
                    if (it && context != null) {
                        workingView?.apply {

                            // The context is taken on the main thread before the IO work starts.
                            val saveContext = requireContext()
                            CoroutineScope(Dispatchers.IO).launch {
                                initingView = true
                                val bitmap = this@apply.finalizeDrafts()

                                if (bitmap == null) {
                                    GlobalUiManager.showLoading(false)
                                    initingView  = false
                                    return@launch
                                }

                                ImageUtility.saveFinalImage(
                                    bitmap,
                                    StorageUtility.getNewStickerCropUri(saveContext),
                                    false,
                                )
                                GlobalUiManager.showLoading(false)
                                delay(200)
                                withContext(Dispatchers.Main) {
                                    activity?.findNavController(R.id.baseStaticFragmentContainer)
                                        ?.navigate(R.id.action_cropStaticFragment_to_removeBackgroundFragment)
                                }
                                initingView  = false
                            }
                        }
                    }

                    // Runs for any non-null value, false as well as true, so the WorkView also
                    // redraws when no save happens.
                    workingView?.shouldInvalidate(true)
                }
            }

            cropViewModel.currentAngle.observe(
                viewLifecycleOwner,
            ) { angle ->
                workingView?.changeAngle(angle)
            }

            cropViewModel.currentCropMode.observe(
                viewLifecycleOwner,
            ) { cropMode ->
                workingView?.changeCropMode(cropMode)
            }

            cropViewModel.extraCropAngle.observe(
                viewLifecycleOwner,
            ) { extraCropAngle ->
                workingView?.changeExtraAngle(extraCropAngle)
            }

            // Only true toggles the flip; false is ignored.
            cropViewModel.flipCrop.observe(
                viewLifecycleOwner,
            ) { flipped ->
                if (flipped) {

                    //Analytics
                    AnalyticsUtils.sendEventParams("ce_flip_tap_from_crop_sticker")

                    workingView?.toggleCropFlipped()
                }
            }


            context?.apply ctx@{
                workingView = WorkView(this)
                workingView?.apply {
                    UiUtility.addViewToCoordinatorLayout(this, binding.cropStaticFragmentBodyLayout)

                    // The load runs only when no load has started and the WorkView has no base
                    // bitmap yet.
                    if (!loadImage) {
                        if (!this.hasBaseBitmap()) {
                            loadImage = true

                            // The bitmap is decoded off the main thread and handed to the WorkView
                            // on the main thread. If the uri has no path or the load throws, the
                            // error is printed and the WorkView stays without a base bitmap.
                            CoroutineScope(Dispatchers.IO).launch {
                                val uri =
                                    StorageUtility.getNewStickerForInitCrop(this@ctx).getUri()

                                try {
                                    val incomingImage = ImageUtility.loadBaseBitmap(uri.path!!)

                                    withContext(Dispatchers.Main) {
                                        this@apply.initBaseBitmap(
                                            incomingImage,
                                            uri,
                                        )

                                        // The callback always returns true.
                                        this@apply.initCallback {
                                            true
                                        }

                                        this@apply.initViewForCropping()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }

            // The first action pops the activity-level back stack. The second shows the loader,
            // waits 300 ms and then requests the save, which the requestingSavingDrafts observer
            // above carries out.
            binding.editBottomBarCropMenuView.init(
                {
                    activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
                },
                {
                    CoroutineScope(Dispatchers.IO).launch {
                        GlobalUiManager.showLoading(true)
                        delay(300)

                        cropViewModel.requestSavingDrafts(true)
                    }
                },
            )

            val angleWheelRecyclerView =
                binding.editBottomBarCropMenuView.binding.editBottomBarCropMenuViewRotationAngleWheel!!.rotationAngleWheelRecyclerView

            angleWheelRecyclerView.apply {
                // Clearing both before setting a new adapter drops any state left on the
                // RecyclerView from an earlier view.
                adapter = null
                layoutManager = null

                adapter = RotationAngleWheelAdapter()
            }

            binding.editBottomBarCropMenuView.binding.cropStaticBottomMenuRotateView.root.clickWithHaptic {
                //Analytics
                AnalyticsUtils.sendEventParams("ce_rotate_tap_from_crop_sticker")

                view?.performHapticFeedback()
                // Each tap adds 90 to the extra angle and treats null as 0, so the values go 0,
                // 90, 180, 270, 360; the sum is not wrapped here.
                cropViewModel.changeExtraAngle((cropViewModel.extraCropAngle.value ?: 0) + 90)
            }

            binding.editBottomBarCropMenuView.binding.cropStaticBottomMenuFlipView.root.clickWithHaptic {
                view?.performHapticFeedback()
                cropViewModel.changeFlipCrop()
            }

            // Set again before the wheel scrolls, so the first scroll and snap report 0 instead of
            // the starting item's angle.
            initingView = true

            val layoutManager = CenterZoomLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false)
            angleWheelRecyclerView.layoutManager = layoutManager
            // 45 is the starting position, and a reset scrolls back to it as well.
            layoutManager.scrollToPosition(45)

            // Posting waits until the RecyclerView has been laid out, so the snap helper attaches
            // after the first scroll.
            angleWheelRecyclerView.post {
                angleWheelRecyclerView.apply {

                    // LinearSnapHelper.attachToRecyclerView throws if an OnFlingListener is
                    // already set, so any old listeners are cleared first.
                    setOnFlingListener(null)
                    setOnScrollChangeListener(null)

                    val snapHelper = LinearSnapHelper()
                    snapHelper.attachToRecyclerView(this)

                    this.setOnScrollChangeListener { scrolledView, _, _, _, _ ->
                        val snapView = snapHelper.findSnapView(angleWheelRecyclerView.layoutManager)
                        this@CropStaticFragment.log("Snap tag-> ${snapView?.tag}")

                        snapHelper.findSnapView(angleWheelRecyclerView.layoutManager)?.apply {
                            // Each wheel item's tag holds its angle as a string.
                            val value = (tag as String).toInt()

                            if (initingView) {
                                cropViewModel.changeCurrentAngle(0)
                            } else {
                                cropViewModel.changeCurrentAngle(value)
                            }

                            // A snap to -45 gives no feedback. Otherwise feedback fires only if
                            // the value changed, no reset scroll is in progress and init is over.
                            // For example, old 10 and new 11 give feedback, while a snap back to
                            // 45 after a reset gives none.
                            if (value == -45) {
                            } else if (!cropFromInit) {
                                if (value != oldAnglePosition && !initingView) {
                                    scrolledView.performHapticFeedback(3)
                                }
                            }

                            // The old value and the reset flag are updated on every snap,
                            // including one to -45.
                            oldAnglePosition = value

                            cropFromInit = false
                        }
                    }
                }
            }

            // A second observer on the same angle keeps the numeric label in step with the wheel.
            cropViewModel.currentAngle.observe(
                viewLifecycleOwner,
            ) { angleInt ->
                binding.editBottomBarCropMenuView.binding.editBottomBarCropMenuAngleTextView.text = angleInt.toString()
            }

            // Reset switches the mode to RESET, and the mode observers then restore both the
            // WorkView and the wheel.
            binding.editBottomBarCropMenuView.binding.cropBottomMenuResetView.clickWithHaptic {
                cropViewModel.changeCropMode(CropModel.RESET)

                //Analytics
                AnalyticsUtils.sendEventParams("ce_restore_angle_tap_from_crop_sticker")
            }

            // RESET marks the next snap as reset-driven and scrolls the wheel smoothly back to 45.
            // Any other mode gives haptic feedback once init is over.
            cropViewModel.currentCropMode.observe(
                viewLifecycleOwner,
            ) { cropMode ->
                if (cropMode == CropModel.RESET) {
                    cropFromInit = true
                    binding.editBottomBarCropMenuView.binding.editBottomBarCropMenuViewRotationAngleWheel!!.rotationAngleWheelRecyclerView
                        .smoothScrollToPosition(45)
                } else {
                    if (!initingView) {
                        view?.performHapticFeedback()
                    }
                }
            }
        }

        // Starts every view in RESET mode. workingView is still null here if there was no context.
        cropViewModel.changeCropMode(CropModel.RESET)
        workingView?.resetCanvasPosition()

        // After layout, waits 1200 ms and then clears initingView, so snaps and mode changes after
        // that affect the image and give feedback.
        binding.cropStaticFragmentBodyLayout.post {
            CoroutineScope(Dispatchers.IO).launch {
                delay(1200)

                withContext(Dispatchers.Main) {

                }

                initingView = false
            }
        }
    }

    /**
     * Prepares the WorkView for cropping again and starts the action bar animation with the crop
     * title. It does nothing when the fragment has no context.
     */
    private fun animateActionBar() {
        context?.apply {
            workingView?.initViewForCropping()
            val titleString = this.getString(R.string.crop_image)
            creationMainViewModel.animateActionBar(
                ActionBarAnimationStatus.backgroundRemove(
                    titleString,
                ),
            )
        }
    }
}
