/*
 * Hosts the animated sticker creation flow under a top action bar and reacts to
 * creationMainViewModel. The back callback reads the current destination from the controller found
 * via the action bar view. On the done screen it uses the activity's normal back handling.
 * Anywhere else it pops the main container's back stack, leaving the whole flow. actionBarStatus
 * values animate the bar, and a creatingSticker value with the DONE code clears the mode and moves
 * to the done screen.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode
import com.dalberia.whatsticker.databinding.FragmentBaseAnimatedCreationBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility

class BaseAnimatedCreationFragment: GenericFragment() {
    lateinit var binding: FragmentBaseAnimatedCreationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaseAnimatedCreationBinding.inflate(inflater ,container ,false)
        return binding.root
    }

    override fun viewCreated(): View? {
        binding.fragmentBaseAnimatedTopActionBar.setBackCallBack {
            LogUtility.log(this,"Back ${binding.fragmentBaseAnimatedTopActionBar.findNavController().currentDestination?.label}")
            // A null current destination has no id, so it also takes the cancel branch.
            when(binding.fragmentBaseAnimatedTopActionBar.findNavController().currentDestination?.id){
                R.id.stickerDoneFragment -> {
                    LogUtility.log(this,"Normal pop")
                    // A null activity skips this, and nothing happens.
                    activity?.onBackPressed()
                }
                else -> {
                    LogUtility.log(this,"Cancelling animatedCreation")
                    activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
                }
            }

        }

        creationMainViewModel.actionBarStatus.observe(viewLifecycleOwner) {
            binding.fragmentBaseAnimatedTopActionBar.animateActionBar(it)
            LogUtility.log(this,"Animating bar with -> ${it.code.name}")
        }

        creationMainViewModel.creatingSticker.observe(viewLifecycleOwner) {
            // Only the DONE code acts, and every other code is ignored.
            when (it.code) {
                CreatingStickerMode.Mode.STICKER_CREATION_DONE -> {
                    // The mode is cleared before the navigate call, so the reset happens even if
                    // navigation throws.
                    creationMainViewModel.clearStickerCreationMode()
                    binding.fragmentBaseAnimatedTopActionBar.findNavController().navigate(R.id.action_decorateAnimatedFragment_to_stickerDoneFragment2)
                }
                else -> {}
            }
        }

        // Looked up on the activity by the nested container id. The listener only logs, and
        // nothing is registered when the activity is null.
        activity?.findNavController(R.id.baseAnimatedFragmentContainer)
            ?.addOnDestinationChangedListener { controller, destination, arguments ->
                LogUtility.log(this,"destination -> ${destination.label} ${destination.id}")
            }


        return binding.root
    }

}
