/*
 * Runs the static sticker creation flow inside a nested navigation container and wires its top
 * action bar to the shared creation view model. The back button either cancels the whole flow
 * through the main activity's container or does a normal back, depending on whether the done page
 * is current. Mode events from the view model change pages: background removal leads to
 * decoration, and a finished sticker leads to the done page with the decorated file's path. Action
 * bar statuses are played as bar animations.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.databinding.FragmentBaseStaticCreationBinding
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility

class BaseStaticCreationFragment: GenericFragment() {

    lateinit var binding: FragmentBaseStaticCreationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseStaticCreationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun viewCreated(): View {

        binding.fragmentBaseStaticTopActionBar.setBackCallBack {
            LogUtility.log(this, "Back ${binding.fragmentBaseStaticTopActionBar.findNavController().currentDestination?.label}")
            // The destination is read from the controller found from the action bar. On any page
            // other than the done page, the whole static flow is popped from the main activity
            // container. On the done page, the activity's normal back handling is used instead.
            if (binding.fragmentBaseStaticTopActionBar.findNavController().currentDestination?.id != R.id.stickerDoneFragment) {
                LogUtility.log(this, "Cancelling staticCreation")
                activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
            } else {
                LogUtility.log(this, "Normal pop")
                activity?.onBackPressed()
            }
        }

        // Each status emitted by the view model is animated on the top bar. Observing with
        // viewLifecycleOwner stops updates once this view is destroyed.
        creationMainViewModel.actionBarStatus.observe(viewLifecycleOwner) { action ->
            binding.fragmentBaseStaticTopActionBar.animateActionBar(action)
            LogUtility.log(this, "Animating bar with -> ${action.code.name}")
        }


        creationMainViewModel.creatingSticker.observe(viewLifecycleOwner) { event ->
            when(event.code) {
                // Finishing background removal moves the nested container on to the decoration
                // page.
                CreatingStickerMode.Mode.BACKGROUND_REMOVE -> NavigationUtility.navigateToPage(binding.baseStaticFragmentContainer.findNavController(),
                    R.id.action_removeBackgroundFragment_to_decorateStaticFragment
                )
                CreatingStickerMode.Mode.STICKER_CREATION_DONE -> {

                    // The sticker path lookup needs a context, so when the fragment is detached
                    // the done event is ignored and no navigation happens.
                    context?.let {

                        // The mode is cleared before navigating. The done page then receives the
                        // decorated sticker's file path and a false animated flag as arguments.
                        creationMainViewModel.clearStickerCreationMode()

                        val args = Bundle()
                        args.putSerializable("STICKER_PATH", StorageUtility.getNewStickerAfterDecorations(it).path)
                        args.putSerializable("STICKER_IS_ANIMATED", false)
                        binding.baseStaticFragmentContainer.findNavController().navigate(R.id.action_decorateStaticFragment_to_stickerDoneFragment, args)
                    }




                }
                // For AI stickers the patterned page background is shown and the top bar is
                // hidden, with no navigation.
                CreatingStickerMode.Mode.AI_STICKER -> {
                    binding.baseStaticParentLayout.setBackgroundResource(R.drawable.page_pattern_bg)
                    binding.fragmentBaseStaticTopActionBar.visibility = View.GONE
                }
                else -> {}
            }
        }


        // Logs each destination change in the nested container. A new listener is added every time
        // this view is created.
        activity?.findNavController(R.id.baseStaticFragmentContainer)?.addOnDestinationChangedListener { _, destination, _ ->
            LogUtility.log(this, "destination -> ${destination.label} ${destination.id}")

        }

        return binding.root
    }

}
