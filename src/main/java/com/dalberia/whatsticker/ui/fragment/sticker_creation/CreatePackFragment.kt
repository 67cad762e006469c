/*
 * Collects a pack name and a privacy choice for a new cloud sticker pack, then hands them to the
 * shared creation view model. The sticker path, animated flag and tag list are read from the
 * fragment arguments when the view is inflated. When the done button is tapped, these are combined
 * with the view model's extra stickers into one creation model.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingCloudStickerModel
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.databinding.FragmentCreatePackBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.fragment.GenericFragment

class CreatePackFragment : GenericFragment() {

    lateinit var binding: FragmentCreatePackBinding
    /**
     * These hold defaults only until onCreateView overwrites them from the arguments.
     */
    var path: String = ""
    var tags: ArrayList<Tag> = ArrayList()
    var animated: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreatePackBinding.inflate(inflater, container, false)

        // requireArguments throws when no bundle was given, and each cast fails when its key is
        // missing or holds another type. Callers must therefore pass ANIMATED_KEY as a Boolean,
        // STICKER_PATH as a String and TAG_LIST as an ArrayList of Tag.
        animated = requireArguments().getSerializable("ANIMATED_KEY") as Boolean
        path = requireArguments().getSerializable("STICKER_PATH") as String
        tags = requireArguments().getSerializable("TAG_LIST") as ArrayList<Tag>

        // Logs that the screen appeared, with the sticker type; for example, animated true sends
        // cp_sticker_type "animated".
        AnalyticsUtils.sendEventParams("ce_create_pack_did_appear", mutableMapOf("cp_sticker_type" to if(animated) "animated" else "static"))

        return binding.root
    }

    override fun viewCreated(): View {
        binding.createPackTopActionbar.init(
            titleId = R.string.create_pack_title,
            actionMode = SecondaryTopBar.ActionLayoutMode.DONE_BUTTON,
            actionFunction = {
                binding.typePackNameInput.text.let {
                    // A null, empty or whitespace-only name shows an error and creates nothing.
                    // Any other name is sent exactly as typed, without trimming.
                    if (it.isNullOrBlank())
                        GlobalUiManager.showMessage(R.string.insert_a_valid_name)
                    else {
                        // The switch marks the pack as private, so public is its inverse: with the
                        // switch on, public is false.
                        creationMainViewModel.createNewPackOnCloud(
                            requireContext(),
                            CreatingCloudStickerModel(
                                packName = it.toString(),
                                public = !binding.privatePackSwitch.isChecked,
                                animated = animated,
                                path = path,
                                tags = tags,
                                extraStickers = creationMainViewModel.multipleExtraStickers
                            )
                        )
                    }
                }
            },
            onBack = {activity?.onBackPressed()})
        // Only logs the tap. The switch's state is read again when done is tapped.
        binding.privatePackSwitch.setOnCheckedChangeListener { compoundButton, b ->
            AnalyticsUtils.sendEventParams("ce_private_switch_tap_from_create_pack", mutableMapOf("cp_sticker_type" to if(animated) "animated" else "static"))
        }
        return binding.root
    }
}
