/*
 * Lets the user choose one of their own sticker packs to receive a sticker being created, or go on
 * to create a new pack instead. onCreateView reads the animated flag, sticker path and tag list
 * from the arguments into fields, starts loading the user's packs of that kind and sends an
 * analytics event. viewCreated wires the top bar and the new-pack button, turns each myPacks
 * emission into list rows, and asks for more packs when the list is scrolled to its end. When a
 * pack row's add action fires, the stored path, tags and flag are sent with that pack to
 * creationMainViewModel.createNewPackOnCloud.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter
import com.dalberia.whatsticker.core.interfaces.callbacks.CloudPackActions
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingCloudStickerModel
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.viewmodel.PackManagerViewModel
import com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel
import com.dalberia.whatsticker.databinding.FragmentPickAPackBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.addRecyclerViewEndScrollAction
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

class PickPackFragment: GenericFragment(), CloudPackActions {

    companion object {
        /**
         * Argument keys shared with the create-pack screen, which is handed a bundle under these
         * same keys.
         */
        const val ANIMATED_KEY = "ANIMATED_KEY"
        const val STICKER_PATH = "STICKER_PATH"
        const val TAG_LIST = "TAG_LIST"
    }

    private val proViewModel: ProSubsViewModel by activityViewModels()
    private val packsViewModel: PackManagerViewModel by activityViewModels()

    lateinit var binding: FragmentPickAPackBinding

    var animated = false
    var path = ""
    var tags: ArrayList<Tag> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each key must be present with the matching type: a missing key or a different type makes
        // the cast throw here.
        animated = requireArguments().getSerializable(ANIMATED_KEY) as Boolean
        path = requireArguments().getSerializable(STICKER_PATH) as String
        tags = requireArguments().getSerializable(TAG_LIST) as ArrayList<Tag>
        binding = FragmentPickAPackBinding.inflate(inflater, container, false)
        // Only packs matching the animated flag are requested, so static and animated stickers are
        // offered different lists.
        packsViewModel.loadMyPacks(animated = animated)
        AnalyticsUtils.sendEventParams("ce_add_to_pack_tap_from_choose_pack", mutableMapOf("cp_sticker_type" to (if (animated) "animated" else "static")))
        return binding.root
    }

    override fun viewCreated(): View {
        LogUtility.log(this, "Pick Pack -> $animated $path $tags")
        binding.topActionbar.init(
            R.string.pick_pack,
            actionMode = SecondaryTopBar.ActionLayoutMode.NONE,
            actionFunction = {},
            onBack = {
                activity?.onBackPressed()
            }
        )
        binding.fragmentPackDetailsAddView.clickWithHaptic {
            // The three values are forwarded unchanged, so the create-pack screen continues with
            // the same sticker.
            val args = bundleOf(
                ANIMATED_KEY to animated,
                STICKER_PATH to path,
                TAG_LIST to tags
            )
            // navigate throws if the action is not valid from the current destination, such as
            // after a quick double tap, so the failure is only printed.
            try {
                activity?.findNavController(R.id.mainActivityFragmentContainer)?.navigate(R.id.action_pickPackFragment_to_createPackFragment, args)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        packsViewModel.myPacks.observe(viewLifecycleOwner) {
            LogUtility.log(this,"My packs -> $it")
            it?.also {
                // An empty list shows the no-packs text; any non-empty list hides it.
                binding.noPacksFoundTextView.isVisible = it.isEmpty()
                if (it.isNotEmpty()) {
                    // The adapter is built only on the first non-empty emission. Later non-empty
                    // lists are merged through updateWithNewPacks as my-pack rows, and empty lists
                    // leave the current adapter as it is.
                    if (binding.userPacksRecyclerView.adapter == null) {
                        binding.userPacksRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                        val itemList = arrayListOf<CloudPacksAdapter.PackListItem>()
                        itemList.addAll(it.map { pack ->
                            CloudPacksAdapter.PackListItem(pack = pack, isMyPack = true)
                        })
                        // One extra row with loading = false follows the packs and carries no
                        // pack.
                        itemList.add(CloudPacksAdapter.PackListItem(loading = false))
                        binding.userPacksRecyclerView.adapter = CloudPacksAdapter(itemList, this)
                    } else {
                        (binding.userPacksRecyclerView.adapter as CloudPacksAdapter).updateWithNewPacks(it, pickingPackForStickerCreation = true)
                    }
                }
            } ?: run {
                // A null emission hides the no-packs text and leaves the list untouched.
                binding.noPacksFoundTextView.isGone = true
            }
        }
        binding.userPacksRecyclerView.addRecyclerViewEndScrollAction {
            // Reaching the end of the list requests another load for the same flag, passing true
            // as the first argument, unlike the first call in onCreateView.
            packsViewModel.loadMyPacks(true, animated)
        }
        return binding.root
    }

    override fun onTapFunction(pack: CloudPacksAdapter.PackListItem, index: Int) {

    }

    override fun onTagTapFunction(tag: Tag) {

    }

    /**
     * Both branches call createPack with the same pack, so the subscription check does not change
     * the result.
     */
    override fun onAddTapCallback(pack: CloudPacksAdapter.PackListItem, index: Int) {
        LogUtility.log(this, "Tapped on $pack")
        if (UserSubStatus.instance.userIsPro()) {
            createPack(pack)
        } else {
            createPack(pack)
        }
    }

    private fun createPack(pack: CloudPacksAdapter.PackListItem) {
        // With no attached context nothing is sent. The model is built from the tapped pack's
        // name, public flag and inner pack, plus this screen's flag, path and tags and
        // creationMainViewModel.multipleExtraStickers.
        context?.also { nnContext ->
            creationMainViewModel.createNewPackOnCloud(
                nnContext, CreatingCloudStickerModel(
                    pack.innerPack.name,
                    animated,
                    pack.innerPack.public,
                    path,
                    tags,
                    pack.innerPack,
                    creationMainViewModel.multipleExtraStickers
                )
            )
        }
    }
}
