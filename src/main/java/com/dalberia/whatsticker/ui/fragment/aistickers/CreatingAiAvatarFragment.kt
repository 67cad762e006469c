/*
 * Shows a progress screen while the AI filter runs on the newly cropped sticker image, then moves
 * on to the finalize screen. The filter lives in an activity-scoped AiFilterViewModel. viewCreated
 * starts it with launchFilter and then follows its filterDone LiveData. The bar and percentage
 * update on LOADING, and navigation happens on DONE. A destination listener cancels the filter job
 * when navigation leaves this screen.
 */
package com.dalberia.whatsticker.ui.fragment.aistickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.FilterState
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel
import com.dalberia.whatsticker.databinding.FragmentCreatingAiAvatarBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreatingAiAvatarFragment: GenericFragment() {

    lateinit var binding: FragmentCreatingAiAvatarBinding

    private val aiFilterViewModel : AiFilterViewModel by activityViewModels()

    /**
     * Fires on every destination change and cancels the shared filter job for any destination
     * other than this fragment, so backing out or navigating elsewhere stops the work.
     */
    private val navListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if(destination.id != R.id.creatingAiAvatarFragment){
            aiFilterViewModel.cancelFilterJob()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreatingAiAvatarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        // Remove before adding so the listener is registered only once
        activity?.findNavController(R.id.baseStaticFragmentContainer)?.removeOnDestinationChangedListener(navListener)
        activity?.findNavController(R.id.baseStaticFragmentContainer)?.addOnDestinationChangedListener(navListener)

        binding.fragmentCreatingAiAvatarTopBar.init(
            R.string.avatar_ai_title
        ){
            activity?.onBackPressed()
        }

        context?.let {

            // The filter reads the same crop URI that is loaded into the preview image below.
            aiFilterViewModel.launchFilter(it, StorageUtility.getNewStickerCropUri(it))

            binding.fragmentCreatingAiAvatarImageView.clipToOutline = true

            binding.fragmentCreatingAiAvatarImageView.startAnimation(AnimationUtils.loadAnimation(it, R.anim.pulsing_alpha))

            // A signature keyed to the current time in milliseconds makes every load miss Glide's
            // cache, so a crop rewritten at the same URI shows its new contents.
            val requestOptions = RequestOptions().signature(ObjectKey(Date().time))
            Glide.with(it)
                .applyDefaultRequestOptions(requestOptions)
                .load(StorageUtility.getNewStickerCropUri(it))
                .into(binding.fragmentCreatingAiAvatarImageView)
        }

        aiFilterViewModel.filterDone.observe(viewLifecycleOwner) {

            when(it.state){
                FilterState.LOADING -> {
                    // For example, a progress of 42 shows "42%" and sets the bar to 42.
                    binding.fragmentCreatingAiAvatarProgressTextView.setText("${it.state.progress}%")
                    binding.fragmentCreatingAiAvatarProgressBar.setProgress(it.state.progress)
                }
                FilterState.DONE -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Clears the DONE state before navigating, so the next value the observer
                        // sees is no longer DONE.
                        aiFilterViewModel.resetFilterDone()
                        delay(100L)
                        // After the 100 ms delay the fragment may have been detached, and
                        // findNavController needs an attached fragment, so navigation is skipped
                        // in that case.
                        if (!isAdded) return@launch
                        NavigationUtility.navigateToPage(findNavController(), R.id.action_creatingAiAvatarFragment_to_finalizeAiAvatarFragment)
                    }
                }
                else -> {}
            }

        }

        return binding.root
    }

    override fun onDestroyView() {
        // Unregisters the destination listener as the view is torn down, pairing with the
        // registration in viewCreated.
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroyView()
    }

}
