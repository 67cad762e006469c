/*
 * Shows one sticker pack passed in as a serialized argument, with a top bar, a like view and a
 * sticker grid, and sends analytics events when the screen appears and on each tap. onCreateView
 * must run first, because it reads the pack and inflates the binding that viewCreated then fills.
 * The fragment is handed to the grid adapter as its StickerActions, so creator, sticker and
 * add-sticker taps in the grid call back into this class. The showingPack field is shared state:
 * the like, download and profile observers update it or replace it, then rebind it to the layout
 * so the visible counters and title follow.
 */
package com.dalberia.whatsticker.ui.fragment.extra_pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CurrentLikeDestination
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter
import com.dalberia.whatsticker.core.interfaces.callbacks.StickerActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.getGridStickerArray
import com.dalberia.whatsticker.core.viewmodel.DownloadViewModel
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.databinding.FragmentPackDetailsBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.dialog.EditPackModal
import com.dalberia.whatsticker.ui.dialog.sticker_creation.CreateStickerFromPackDialog
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import java.util.Date

class PackDetailsFragment: GenericFragment(), StickerActions {


    companion object {
        /**
         * The tag joins the pack id with the current epoch milliseconds, so pack id "a" at 1000 ms
         * gives "PackDetailsFragment_*_a_*_1000", and later calls for the same pack give different
         * tags.
         */
        fun getTag(pack: Pack): String {
            return "PackDetailsFragment_*_${pack.id}_*_${Date().time}"
        }
        /**
         * Callers must put a Pack under this key, because onCreateView casts the argument with a
         * non-null `as Pack` and throws if it is missing or of another type.
         */
        const val PACK_ARG_KEY = "showing_pack"
    }

    /**
     * Set in onCreateView. viewCreated and the tap callbacks read it, so calling them before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentPackDetailsBinding


    /**
     * State Variables
     * */
    private lateinit var showingPack : Pack

    /**
     * Other Variables/Objects
     * */

    private val likeViewModel : LikeViewModel by activityViewModels()

    /**
     * Scoped to the activity like the other view models here. It is only passed on to the grid
     * adapter.
     */
    private val followViewModel : FollowViewModel by activityViewModels()

    /**
     * Its downloadingModel is observed in viewCreated to refresh this pack's download counter.
     */
    private val downloadViewModel : DownloadViewModel by activityViewModels()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // showingPack must be set before anything else reads it, including the analytics
        // parameters below.
        showingPack = arguments?.getSerializable(PACK_ARG_KEY) as Pack

        binding = FragmentPackDetailsBinding.inflate(inflater, container, false)


        // Send Event

        val eventNameString : String = "ce_pack_details_did_appear"

        // Event parameters map keys to values, and the values may be null.
        val params : MutableMap<String,Any?> = mutableMapOf()

        params["cp_pack_id"] = showingPack.id

        params["cp_pack_name"] = showingPack.name

        AnalyticsUtils.sendEventParams(eventNameString, params)


        return binding.root
    }


    override fun viewCreated(): View {

        binding.apply {

            pack = showingPack

            // The more-icon action sends an event and opens EditPackModal as a child dialog. The
            // back action pops the activity's main navigation container and does nothing when the
            // fragment has no activity.
            fragmentPackDetailsTopBar.init(titleString = showingPack.name, actionMode = SecondaryTopBar.ActionLayoutMode.MORE_ICON_BUTTON, actionFunction = {

                // Send Event

                val eventNameString : String = "ce_pack_settings_tap_from_pack_details"

                val params : MutableMap<String,Any?> = mutableMapOf()

                params["cp_pack_id"] = showingPack.id

                params["cp_pack_name"] = showingPack.name

                AnalyticsUtils.sendEventParams(eventNameString, params)

                // Create the new fragment and pass the arguments
                val bundle = Bundle().apply {
                    // This key differs from PACK_ARG_KEY, so the edit modal must read the pack
                    // under this exact string.
                    putSerializable("PACK_ARG_KEY_edit_pack", showingPack)
                }

                val fragment = EditPackModal()
                fragment.arguments = bundle

                val dialog = fragment

                dialog.show(childFragmentManager, "javaClass")
            }, onBack = {
                    activity?.let {
                        it.findNavController(R.id.mainActivityFragmentContainer).popBackStack()
                    }
            })

            // The add view passes the pack to MainActivity.exportItem with this fragment. The cast
            // assumes the host activity is a MainActivity.
            binding.fragmentPackDetailsAddView.clickWithHaptic {
                (activity)?.let {safeActivity ->
                    (safeActivity as MainActivity).exportItem(showingPack, null, this@PackDetailsFragment)
                }

            }


            // Grid order is an optional creator header first, then the sticker items.
            val packStickerGridItems : MutableList<StickerGridAdapter.StickerGridItem> = mutableListOf()

            // The creator header is shown only for packs of other creators
            when (showingPack.creator?.isMyProfile() == false) {
                true -> {
                    // A null creator makes the condition `null == false`, which is false, so only
                    // a known creator who is not the current profile gets a header.
                    packStickerGridItems.add(StickerGridAdapter.StickerGridItem(creator = showingPack.creator))
                }
                false -> {
                    // Do NOTHING
                }
            }

            val packStickers : List<Sticker> = showingPack.stickers



            // With a null creator, isMyProfile falls back to false. Private-label items are added
            // only when the pack is not public.
            packStickerGridItems.addAll(packStickers.getGridStickerArray(addEmpty = true, isMyProfile = showingPack.creator?.isMyProfile() ?: false, addPrivateLabel = !showingPack.getPublic()))

            /**
             * Set Like View
             * */
            when (showingPack.creator?.isMyProfile() ?: false) {
                true -> {
                    // Own packs hide the like view. A null creator takes the other branch, so the
                    // like view is shown there even though the adapter below gets enableLikeView
                    // false.
                    binding.fragmentPackDetailsLikeView.visibility = View.GONE

                }
                false -> {

                    binding.fragmentPackDetailsLikeView.init(showingPack, likeViewModel, viewLifecycleOwner)
                }
            }

            // The like flag uses the same rule as the header: true only for a known creator
            // who is not the current profile.
            val stickerGridAdapter = StickerGridAdapter(packStickerGridItems, likeViewModel, followViewModel, viewLifecycleOwner, enableLikeView = showingPack.creator?.isMyProfile() == false, this@PackDetailsFragment, currentDestination = CurrentLikeDestination.PACK)

            binding.fragmentPackDetailsStickersRecyclerView.apply {
                // The layout manager is built from the adapter, so the adapter must exist before
                // this call.
                layoutManager = StickerGridAdapter.getLayoutManagerForLoading(requireContext(), stickerGridAdapter)

                adapter = stickerGridAdapter

            }

            // likingModel is shared across the activity, so only a matching likeId is applied. The
            // cast assumes a matching model is a Pack.
            likeViewModel.likingModel.observe(viewLifecycleOwner) { likeableModel ->
                // Handle the like of this pack ONLY
                if (showingPack.likeId == likeableModel?.likeId) {
                    // Only the counter is copied into showingPack. Reassigning binding.pack makes
                    // the layout show the new value.
                    showingPack.likesCounter = (likeableModel as Pack).likesCounter
                    binding.pack = showingPack
                    LogUtility.log(this@PackDetailsFragment, "liked called... ${showingPack.likesCounter}")



                }
            }

            // Same filtering as for likes, applied to download events by downloadId.
            downloadViewModel.downloadingModel.observe(viewLifecycleOwner) { downloadableModel ->
                // Handle the download of this pack ONLY
                if (showingPack.downloadId == downloadableModel?.downloadId) {
                    showingPack.downloadsCounter = (downloadableModel as Pack).downloadsCounter
                    binding.pack = showingPack

                }
            }

            // Only the user's own packs follow the profile LiveData, so edits made elsewhere show
            // up here.
            if (showingPack.isMyPack()) {
                CreatorRepository.getInstance().myProfile.observe(viewLifecycleOwner) { creatorFromObserver ->
                    if (creatorFromObserver != null) {

                        // The pack is looked up by id in the latest profile, which also replaces
                        // showingPack with the newer copy.
                        val myPack = creatorFromObserver.packs.find { it.id == showingPack.id }

                        if (myPack != null) {

                            // Edit variable
                            showingPack = myPack
                            binding.pack = myPack
                            // The title and the grid are rebuilt from the new copy. isMyProfile is
                            // passed as true because this pack belongs to the user.
                            binding.fragmentPackDetailsTopBar.changeTitle(newTitle = binding.pack?.name)
                            (binding.fragmentPackDetailsStickersRecyclerView.adapter as StickerGridAdapter).updateStickerData(newData = myPack.stickers.getGridStickerArray(addEmpty = true, isMyProfile = true, addPrivateLabel = !myPack.getPublic()))

                        } else {

                            // A profile with no pack of this id leaves nothing to show, so the
                            // fragment navigates back to the base fragment.
                            NavigationUtility.popToBaseFragment(activity)

                        }


                    }
                }

                // The pack selected for creation is the one known when the view is created, not
                // any later copy from the observer.
                creationMainViewModel.initSelectedPack(pack = showingPack)
            }

        }


        return binding.root
    }


    /**
     * Called by the grid adapter when the creator header is tapped.
     */
    override fun onTapCreatorTapFunction(creator: Creator) {
        // Send Event

        val eventNameString : String = "ce_creator_tap_from_pack_details"

        val params : MutableMap<String,Any?> = mutableMapOf()

        params["cp_pack_id"] = showingPack.id

        params["cp_pack_name"] = showingPack.name

        // The creator id comes from the pack, not from the tapped creator argument.
        params["cp_creator_id"] = showingPack.creatorId



        AnalyticsUtils.sendEventParams(eventNameString, params)

        // Hands the tapped creator to mainViewModel to prepare creator details.
        mainViewModel.prepareCreatorForDetails(creator = creator)
    }


    override fun onTapFunction(sticker: Sticker, index: Int) {

        // Send Event

        val eventNameString : String = "ce_sticker_tap_from_pack_details"

        val params : MutableMap<String,Any?> = mutableMapOf()

        params["cp_sticker_id"] = sticker.id

        params["cp_sticker_position"] = index

        // The pack id is taken from the sticker itself, not from showingPack.
        params["cp_pack_id"] = sticker.packId


        AnalyticsUtils.sendEventParams(eventNameString, params)


        // The sticker details destination receives the tapped sticker under "sticker" and the
        // whole current pack under "pack".
        val bundle = Bundle()
        bundle.putSerializable("sticker", sticker)
        bundle.putSerializable("pack", showingPack)

        NavigationUtility.navigateToPage(activity, R.id.action_packDetailsFragment_to_stickerDetailsFragment, bundle)
    }



    /**
     * Called by the grid adapter, most likely from the empty add item requested with addEmpty =
     * true.
     */
    override fun onTapAddStickerToPack() {


        // Send Event

        val eventNameString : String = "ce_export_tap_from_pack_details"

        val params : MutableMap<String,Any?> = mutableMapOf()

        params["cp_pack_id"] = showingPack.id

        params["cp_pack_name"] = showingPack.name


        AnalyticsUtils.sendEventParams(eventNameString, params)



        activity?.let { safeActivity ->

            when (showingPack.canAddSticker()) {
                true -> {
                    // The selected sticker is cleared before the dialog opens, so the dialog does
                    // not start from an earlier selection.
                    creationMainViewModel.resetSelectedSticker()

                    // The dialog is shown on the activity's fragment manager rather than the child
                    // manager used for the edit modal.
                    CreateStickerFromPackDialog.newInstance().show(safeActivity.supportFragmentManager, CreateStickerFromPackDialog.javaClass.simpleName)
                }
                false -> {
                    // When canAddSticker is false, only a short toast is shown and no dialog
                    // opens.
                    Toast.makeText(safeActivity, R.string.pack_contains_30_stickers, Toast.LENGTH_SHORT).show()
                }
            }


        }
    }


}
