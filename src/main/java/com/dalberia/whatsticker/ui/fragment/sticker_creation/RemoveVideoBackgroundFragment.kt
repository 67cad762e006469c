/*
 * Shows a square preview of the file whose background is being removed, and wires a bottom menu
 * that either goes back or continues to the decoration step. Setup happens in viewCreated, after
 * onCreateView has inflated the binding and attached the view model to it. The view model drives
 * the screen through two observed values. The first is the file to preview, which is reloaded into
 * the image view whenever it changes. The second is the current removal mode, where NONE and RESET
 * restart the background remover. A destination listener on the activity's navigation controller
 * re-animates the action bar each time this screen becomes the current destination.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.BackgroundVideoRemoveMode
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveVideoBackgroundViewModel
import com.dalberia.whatsticker.databinding.FragmentRemoveVideoBackgroundBinding
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class RemoveVideoBackgroundFragment : GenericFragment() {
    lateinit var binding: FragmentRemoveVideoBackgroundBinding
    private val removeBackgroudVideoViewModel by viewModels<RemoveVideoBackgroundViewModel>()

    /**
     * Runs on every destination change of the controller it is registered with, but only arrival
     * at this fragment's destination animates the action bar, so the title is shown again when the
     * user returns here.
     */
    private val navListener = NavController.OnDestinationChangedListener { _, destination, arguments ->
        if (destination.id == R.id.removeVideoBackgroundFragment) {
            animateActionBar()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRemoveVideoBackgroundBinding.inflate(inflater, container, false)
        // The layout binds against the view model, and the lifecycle owner lets its LiveData
        // bindings update while the view exists.
        binding.viewModel = removeBackgroudVideoViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun viewCreated(): View {
        // Removing before adding keeps a single registration when viewCreated runs again for a
        // recreated view, so one navigation never animates the action bar twice.
        activity?.findNavController(R.id.baseAnimatedFragmentContainer)?.removeOnDestinationChangedListener(navListener)
        activity?.findNavController(R.id.baseAnimatedFragmentContainer)?.addOnDestinationChangedListener(navListener)
        context?.let { context ->
            binding.imageView40.foreground = ContextCompat.getDrawable(context, R.drawable.add_text_border_border)
            binding.imageView40.background = ContextCompat.getDrawable(context, R.drawable.add_text_border_border)
            binding.imageView40.clipToOutline = true
            binding.imageView40.outlineProvider = ViewOutlineProvider.BACKGROUND
            // Width and height both take 90% of the screen width, making the preview square; on a
            // 1080-pixel-wide screen each side is 972 pixels, and the clipping above trims the
            // image to the background drawable's outline.
            binding.imageView40.layoutParams.width = (UiUtility.getScreenDimens(context).width * 0.9).toInt()
            binding.imageView40.layoutParams.height = (UiUtility.getScreenDimens(context).width * 0.9).toInt()
        }
        // The first callback goes back; the second lets the view model prepare the next step with
        // the context before navigating to the decoration screen, and does nothing when the
        // fragment has no context.
        binding.removeVideoBackgroundFragmentBottomMenuView.initView(removeBackgroudVideoViewModel, viewLifecycleOwner, {
            activity?.onBackPressed()
        }, {
            context?.let { context ->
                removeBackgroudVideoViewModel.navigateNext(context)
                NavigationUtility.navigateToPage(this, R.id.action_removeVideoBackgroundFragment_to_decorateAnimatedFragment)
            }
        })
        // Null values are ignored, so the image keeps whatever it last showed.
        removeBackgroudVideoViewModel.showingFile.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                LogUtility.log(this, "Removed bg file -> $it")
                // time-based signature and no caching so the rewritten file is always reloaded
                val options = RequestOptions()
                    .signature(ObjectKey(System.currentTimeMillis().toString() + it))
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                Glide.with(binding.imageView40).load(it).apply(options).into(binding.imageView40)
            }
        }
        removeBackgroudVideoViewModel.currentMode.observe(viewLifecycleOwner) { mode ->
            when (mode) {
                // Both modes restart the remover with the current context; any other mode leaves
                // it untouched here.
                BackgroundVideoRemoveMode.NONE, BackgroundVideoRemoveMode.RESET -> {
                    context?.let { context ->
                        removeBackgroudVideoViewModel.resetBackgroundRemover(context)
                    }

                }

                BackgroundVideoRemoveMode.AUTO -> {

                    activity

                }

                else -> {}
            }
        }

        return binding.root
    }


    /**
     * Unregisters the listener so the navigation controller stops calling into this fragment once
     * it is destroyed.
     */
    override fun onDestroy() {
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroy()
    }

    /**
     * The title string needs a context, so without one no animation is requested.
     */
    fun animateActionBar() {
        context?.let {
            creationMainViewModel.animateActionBar(
                ActionBarAnimationStatus.editSticker(
                    it.getString(
                        R.string.remove_bg_title
                    )
                )
            )
        }
    }
}
