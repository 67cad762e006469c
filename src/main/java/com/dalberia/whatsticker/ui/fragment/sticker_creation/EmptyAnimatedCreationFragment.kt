/*
 * Acts as a blank routing page for the animated creation flow: as soon as its view is created, it
 * navigates onward based on the shared view model's state. Extra stickers take priority and go
 * straight to the done page. A source video leads to trimming. Otherwise the flow opens animated
 * decoration.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.databinding.FragmentEmptyBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment

class EmptyAnimatedCreationFragment : GenericFragment() {

    lateinit var binding: FragmentEmptyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmptyBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun viewCreated(): View {

        // When any extra stickers exist, only the first one's path is passed to the done page,
        // flagged as animated.
        if (creationMainViewModel.multipleExtraStickers.isNotEmpty()) {

            findNavController().navigate(
                R.id.action_emptyAnimatedCreationFragment_to_stickerDoneFragment2,
                Bundle().apply {
                    putSerializable(
                        "STICKER_PATH",
                        creationMainViewModel.multipleExtraStickers.first()
                    )
                    putSerializable("STICKER_IS_ANIMATED", true)
                })

        } else if (creationMainViewModel.creatingFromVideo != null) {

            // The video value is passed unchanged under VIDEO_URI_KEY. Because it goes through
            // putSerializable, its type must be Serializable.
            findNavController().navigate(
                R.id.action_emptyAnimatedCreationFragment_to_trimVideoFragment,
                Bundle().apply { putSerializable("VIDEO_URI_KEY", creationMainViewModel.creatingFromVideo) })

        } else {
            findNavController().navigate(R.id.action_emptyAnimatedCreationFragment_to_decorateAnimatedFragment)
        }
        return binding.root
    }
}
