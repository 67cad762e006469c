/*
 * Shows a creator's top stickers in a grid and pages in more of them through a view model shared
 * across the activity. onCreateView must run first, because it reads the Creator argument that
 * viewCreated and the loading calls depend on. viewCreated builds the adapter, asks for more
 * stickers at scroll end, and observes refreshingCreatorAssets to either append new stickers or
 * show a loading state. Tapping a sticker logs an analytics event, then opens the details page
 * once the main view model has prepared a pack.
 */
package com.dalberia.whatsticker.ui.fragment.extra_pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CurrentLikeDestination
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter
import com.dalberia.whatsticker.core.interfaces.callbacks.StickerActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.addEmptyItems
import com.dalberia.whatsticker.core.utility.getGridStickerArray
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.core.viewmodel.GetMoreAssetsViewModel
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.databinding.FragmentTopDownloadStickersBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import java.util.Date

class TopDownloadStickersFragment : GenericFragment(), StickerActions {
    lateinit var binding: FragmentTopDownloadStickersBinding
    lateinit var creator: Creator

    /**
     * Activity-scoped, so these view models are shared with other fragments of the same activity
     * and outlive this fragment's view.
     */
    private val likeViewModel: LikeViewModel by activityViewModels()
    private val followViewModel: FollowViewModel by activityViewModels()
    private val getMoreAssetsViewModel: GetMoreAssetsViewModel by activityViewModels()


    companion object {
        fun getTag(): String {
            // The millisecond timestamp makes tags created at different moments differ, e.g.
            // "TopDownloadStickersFragment_*_" followed by the current epoch millis.
            return TopDownloadStickersFragment::class.java.simpleName + "_*_" + Date().time
        }

        // argument key of the Creator whose stickers are shown
        const val STICKERS_KEY_ARG = "STICKERS_KEY_ARG"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the argument bundle or key is missing, null reaches the non-null cast and this
        // throws.
        creator = arguments?.getSerializable(STICKERS_KEY_ARG) as Creator

        binding = FragmentTopDownloadStickersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        // The back action pops the back stack of the activity's main fragment container.
        binding.fragmentTopDownloadStickersTopBar.init(R.string.top_download) {
            activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
        }

        // set recycler view adapter
        val stickerDataset = creator.topStickers.getGridStickerArray(true)
        // Passing this fragment as the StickerActions receiver routes grid taps back to
        // onTapFunction below.
        val stickerGridAdapter =
            StickerGridAdapter(
                stickerDataset,
                likeViewModel,
                followViewModel,
                viewLifecycleOwner,
                false,
                this,
                CurrentLikeDestination.COLLECTION
            )

        binding.fragmentTopDownloadStickersRecyclerView.apply {
            // The layout manager is built from the same adapter instance it is paired with.
            layoutManager = StickerGridAdapter.getLayoutManagerForLoading(requireContext(), stickerGridAdapter)
            adapter = stickerGridAdapter
        }


        UiUtility.addRecyclerViewEndScrollAction(binding.fragmentTopDownloadStickersRecyclerView) {
            if (binding.fragmentTopDownloadStickersRecyclerView.adapter is StickerGridAdapter) {
                val stickerGridItems =
                    (binding.fragmentTopDownloadStickersRecyclerView.adapter as StickerGridAdapter).getStickerDataset()
                // More stickers are requested only while the grid holds fewer than 30 items, e.g.
                // 24 triggers a request and 30 does not, so scroll-end loading stops at that size.
                if (stickerGridItems.size < 30) {
                    getMoreAssetsViewModel.getMoreCreatorAssets(
                        creator,
                        Creator.RefreshingCreatorMode.STICKERS
                    )
                }
            }
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // recreated view.
        getMoreAssetsViewModel.refreshingCreatorAssets.observe(viewLifecycleOwner) { refreshingCreatorMode ->
            if (refreshingCreatorMode == Creator.RefreshingCreatorMode.STICKERS) {
                if (binding.fragmentTopDownloadStickersRecyclerView.adapter != null) {
                    val currentStickers =
                        (binding.fragmentTopDownloadStickersRecyclerView.adapter as StickerGridAdapter).getStickerDataset()
                    // append only the creator's stickers not already shown
                    val newCreatorStickers =
                        ArrayList< StickerGridAdapter.StickerGridItem>()
                    // creator.topStickers is read again here, and stickers are matched by id, so
                    // only unseen ones are added: with ids 1 and 2 shown and 1, 2, 3 in
                    // topStickers, only 3 is appended.
                    newCreatorStickers.addAll(creator.topStickers.filter { creatorSticker ->
                        currentStickers.none { it.sticker?.id == creatorSticker.id }
                    }.map { StickerGridAdapter.StickerGridItem(it) })
                    newCreatorStickers.addEmptyItems()
                    (binding.fragmentTopDownloadStickersRecyclerView.adapter as StickerGridAdapter).addStickerData(
                        newCreatorStickers
                    )

                }
            } else if (refreshingCreatorMode == Creator.RefreshingCreatorMode.LOADING_STICKERS) {
                // For LOADING_STICKERS, the adapter is only switched into its loading state; no
                // data is added.
                if (binding.fragmentTopDownloadStickersRecyclerView.adapter is StickerGridAdapter) {
                    (binding.fragmentTopDownloadStickersRecyclerView.adapter as StickerGridAdapter).updateLoading(
                        true
                    )
                }

            }
        }

        // An initial request is made when the creator has fewer than 15 top stickers, e.g. 10, and
        // it is made after the observer is attached.
        if (creator.topStickers.size < 15) {
            getMoreAssetsViewModel.getMoreCreatorAssets(
                creator,
                Creator.RefreshingCreatorMode.STICKERS
            )
        }
        return binding.root
    }

    override fun onTapFunction(sticker: Sticker, index: Int) {
        // Logs the tapped sticker's id and its grid position.
        AnalyticsUtils.sendEventParams(
            "ce_sticker_tap_from_stickers_collection",
            mutableMapOf<String, Any>(
                Pair("cp_sticker_id", sticker.id),
                Pair("cp_sticker_position", index)
            )
        )

        // Navigation happens inside the callback, so it waits for the pack that
        // prepareStickerForDetailsWithNoPack supplies.
        mainViewModel.prepareStickerForDetailsWithNoPack(sticker) { pack ->
            val bundle = Bundle().apply {
                putSerializable("sticker", sticker)
                putSerializable("pack", pack)
            }
            NavigationUtility.navigateToPage(
                activity,
                R.id.action_topDownloadStickersFragment_to_stickerDetailsFragment,
                bundle
            )
        }
    }

    /**
     * Left empty, so this action does nothing on this screen.
     */
    override fun onTapAddStickerToPack() {
    }

    /**
     * Left empty, so creator taps do nothing here.
     */
    override fun onTapCreatorTapFunction(creator: Creator) {
    }
}
