/*
 * Blank screen that only routes the static sticker creation flow once its view exists. If extra
 * stickers are pending, it opens the done screen with the first one. Otherwise AI mode goes to
 * filter selection. Any other mode first deletes stored AI and magic-custom results, then goes to
 * cropping.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.databinding.FragmentEmptyBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment

class EmptyStaticCreationFragment : GenericFragment() {
    lateinit var binding: FragmentEmptyBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false so the view is not attached to container here; the returned root is
        // attached by the fragment machinery.
        binding = FragmentEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns binding.root, so binding must already be set by onCreateView, or the lateinit access
     * throws.
     */
    override fun viewCreated(): View {
        var path:String?
        if(creationMainViewModel.multipleExtraStickers.isNotEmpty()){
            val extras = Bundle().apply {
                // Only the first pending extra sticker is passed; this method does not remove any
                // from the list.
                putSerializable("STICKER_PATH", creationMainViewModel.multipleExtraStickers.first())
                putSerializable("STICKER_IS_ANIMATED", false)
            }
            findNavController()
                .navigate(R.id.action_emptyStaticCreationFragment_to_stickerDoneFragment, extras)

        }
        else {
            // A null creatingSticker value compares unequal, so it falls through to the crop
            // branch.
            if(creationMainViewModel.creatingSticker.value?.code==CreatingStickerMode.Mode.AI_STICKER){
                findNavController()
                    .navigate(R.id.action_emptyStaticCreationFragment_to_chooseAiFilterFragment)
            }else{
                // Remove results left over from a previous creation before cropping a new sticker
                context?.let { ctx ->
                    path =
                        StorageUtility.getNewAiResultUri(ctx).path
                    // Each step is skipped if the Uri has no path, getFile returns null, or the
                    // file does not exist.
                    path?.let { p ->
                        getFile(p)?.let {
                            if (it.exists())
                                it.delete()
                        }
                    }
                    path =
                        StorageUtility.getNewMagicCustomResultUri(ctx).path
                    path?.let { p ->
                        getFile(p)?.let {
                            if (it.exists())
                                it.delete()
                        }
                    }
                }
                findNavController()
                    .navigate(R.id.action_emptyStaticCreationFragment_to_cropStaticFragment)
            }

        }



        return binding.root
    }

}
