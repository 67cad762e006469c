/*
 * Lets the user crop an image for AI avatar creation and only moves on when face detection finds
 * exactly one face. viewCreated registers a destination listener on the activity's navigation
 * controller and observes the face count from the activity-scoped AiFilterViewModel. initCropView
 * builds a WorkView, loads the new sticker's bitmap off the main thread and forwards angle and
 * crop-mode changes from CropViewModel into it. The top bar's done button shows the loader and
 * asks CropViewModel to save drafts. The observer of that request finalizes the WorkView's image
 * and hands it to face detection, whose result either navigates on or shows a wrong-image dialog.
 */
package com.dalberia.whatsticker.ui.fragment.aistickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.uri
import com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.CropModel
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.CropViewModel
import com.dalberia.whatsticker.databinding.FragmentCropAiAvatarBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.WorkView
import com.dalberia.whatsticker.ui.dialog.AiWrongImageModal
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.UiUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiCropFragment : GenericFragment() {
    lateinit var binding: FragmentCropAiAvatarBinding
    /**
     * Reset by initCropView but not read by any shown code.
     */
    private var cropFromInit = false
    /**
     * Set before the load coroutine starts, so a second pass over the load check cannot start
     * another load while the first is still running.
     */
    private var loadImage = false
    private var workingView: WorkView? = null
    private var oldAnglePosition = 45
    internal val cropViewModel: CropViewModel by viewModels()
    /**
     * Set true while the crop view is being built or drafts are being finalized, and cleared about
     * 1200 ms after the body layout's next layout pass or when finalizing ends.
     */
    var initingView = true
    internal val aiFilterViewModel: AiFilterViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCropAiAvatarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The host's own controller: when the whole creation screen closes, its container is no
        // longer in the activity and a lookup by id would throw.
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroyView()
    }

    override fun viewCreated(): View {
        // Removing before adding keeps a recreated view from registering the same listener twice
        // on the activity's controller.
        activity?.findNavController(R.id.baseStaticFragmentContainer)?.removeOnDestinationChangedListener(
            navListener
        )
        activity?.findNavController(R.id.baseStaticFragmentContainer)
            ?.addOnDestinationChangedListener(navListener)
        aiFilterViewModel.foundFacesCount.observe(viewLifecycleOwner) {
            // A value of -1 is ignored, so the loader stays visible. Every other value, null
            // included, ends the loading state first.
            if (it != null && it == -1) return@observe
            GlobalUiManager.showLoading(false)
            // A count of 0 or 2 shows the wrong-image dialog and resets the crop, while a count of
            // exactly 1 navigates to the avatar creation step.
            if (it == null || it != 1) {
                activity?.let {
                    AiWrongImageModal().show(it.supportFragmentManager, "javaClass")
                }
                cropViewModel.changeCropMode(CropModel.RESET)

            } else {
                activity?.findNavController(R.id.baseStaticFragmentContainer)?.navigate(
                    R.id.action_aiCropFragment_to_creatingAiAvatarFragment
                )
            }
        }
        initCropView()
        return binding.root
    }

    private fun initCropView() {
        // The fragment instance can outlive its view, so the state is cleared before a fresh
        // WorkView is built for this view.
        cropFromInit = false
        oldAnglePosition = 45
        loadImage = false
        workingView = null
        activity?.apply {
            // Any non-null value ends in shouldInvalidate. Only true, with a live context and an
            // existing WorkView, starts finalizing the image.
            cropViewModel.requestingSavingDrafts.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it && context != null) {
                        workingView?.let {
                            CoroutineScope(Dispatchers.IO).launch {
                                initingView = true
                                val image = it.finalizeDrafts()
                                if (image != null) {
                                    // The result arrives later through foundFacesCount, which
                                    // hides the loader.
                                    aiFilterViewModel.launchFaceDetection(image, this@apply)
                                } else {
                                    // When no image comes back, detection never runs and the face
                                    // count observer never fires, so the loader has to be hidden
                                    // here.
                                    GlobalUiManager.showLoading(false)
                                }
                                initingView = false

                            }
                        }
                    }
                    workingView?.shouldInvalidate(true)
                }
            }
            cropViewModel.currentAngle.observe(viewLifecycleOwner) {
                workingView?.changeAngle(it)

            }
            cropViewModel.currentCropMode.observe(viewLifecycleOwner) {
                workingView?.changeCropMode(it)

            }
            cropViewModel.extraCropAngle.observe(viewLifecycleOwner) {
                workingView?.changeExtraAngle(it)
            }
            val context = this@AiCropFragment.context
            if (context != null) {
                // The WorkView is created in code and added to the coordinator layout body rather
                // than inflated from the binding.
                workingView = WorkView(context).apply {
                    UiUtility.addViewToCoordinatorLayout(this, binding.aiCropStaticFragmentBodyLayout)
                }
                workingView?.let {
                    if (!loadImage && !it.hasBaseBitmap()) {
                        loadImage = true
                        CoroutineScope(Dispatchers.IO).launch {
                            val stickerId = StorageUtility.getNewStickerForInitCrop(context)
                            val sticker = stickerId.uri
                            try {
                                // A null path throws here and is caught below together with load
                                // failures, which leaves the WorkView without a base bitmap.
                                val bitmap = ImageUtility.loadBaseBitmap(sticker.path!!)
                                // The WorkView setup touches views, so it switches back to the
                                // main thread after the IO load.
                                withContext(Dispatchers.Main) {
                                    it.initBaseBitmap(bitmap, sticker)
                                    it.initCallback { true }
                                    it.initViewForCropping()
                                    it.setCropRectangleColor(this@AiCropFragment.context?.getColor(R.color.accent_darker))
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                }

            }
            initingView = true

        }

        // The observer on currentCropMode passes this reset on to the WorkView that was just
        // built.
        cropViewModel.changeCropMode(CropModel.RESET)
        workingView?.resetCanvasPosition()
        // The 1200 ms countdown only starts once the body layout has run its pending layout pass.
        binding.aiCropStaticFragmentBodyLayout.post {
            CoroutineScope(Dispatchers.IO).launch {
                delay(1200)
                initingView = false
            }
        }


    }

    private fun animateActionBar() {
        // Returns early when the fragment is detached, before touching the view or the top bar.
        context ?: return
        workingView?.apply {
            initViewForCropping()
        }
        binding.fragmentCropAiAvatarTopBar.apply {
            init(
                R.string.ai_avatar_crop_title,
                actionMode = SecondaryTopBar.ActionLayoutMode.DONE_ICON_BUTTON,
                actionFunction = {
                    CoroutineScope(Dispatchers.IO).launch {
                        // The loader is shown and, after 200 ms, the save request is made. The
                        // requestingSavingDrafts observer in initCropView picks it up.
                        GlobalUiManager.showLoading(true)
                        delay(200)
                        cropViewModel.requestSavingDrafts(true)
                    }
                },
                onBack = {
                    activity?.onBackPressed()
                }
            )
        }
    }

    /**
     * Fires on every destination change of the activity's controller, but acts only when the
     * destination is this crop screen. It sets up the top bar and calls cancelFilterJob(true) on
     * the shared filter model.
     */
    private val navListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.aiCropFragment) {
            animateActionBar()
            aiFilterViewModel.cancelFilterJob(true)
        }
    }
}
