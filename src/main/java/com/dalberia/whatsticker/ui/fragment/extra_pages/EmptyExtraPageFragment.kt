/*
 * Works as a pass-through page. Once its view is created it reads the sticker selected in the
 * shared creation view model, or else the selected pack, and forwards it as a serialized argument
 * to the next page. If neither is set, it pops itself off the back stack and shows nothing of its
 * own.
 */
package com.dalberia.whatsticker.ui.fragment.extra_pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.databinding.FragmentEmptyBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment

class EmptyExtraPageFragment : GenericFragment() {

    lateinit var binding: FragmentEmptyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View? {
        val bundle = Bundle()
        // The sticker takes precedence. The pack is used only when no sticker entry is selected or
        // the selected entry holds a null sticker.
        val toPutWithBundle = creationMainViewModel.currentSelectedSticker?.sticker ?: creationMainViewModel.selectedPack.value

        if (toPutWithBundle != null) {
            when (toPutWithBundle) {
                is Pack -> {
                    // Packs and stickers go under the same key, so the receiving page has to tell
                    // them apart by type.
                    bundle.putSerializable("EDITING_TAGS_MODEL", toPutWithBundle)
                }

                is Sticker -> {
                    bundle.putSerializable("EDITING_TAGS_MODEL", toPutWithBundle)
                }

                else -> {
                    findNavController().popBackStack()
                }
            }

            // This runs for every non-null model, so the chosen item always reaches the next page
            // with its bundle.
            findNavController().navigate(
                R.id.action_emptyExtraPageFragment_to_stickerDoneFragment3,
                bundle
            )
        } else {
            findNavController().popBackStack()
        }


        return binding.root
    }

}
