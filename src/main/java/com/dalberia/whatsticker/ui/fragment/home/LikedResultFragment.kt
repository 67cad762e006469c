/*
 * Shows a user's liked items in one of two modes, chosen by a tab index from the fragment
 * arguments: index 0 lists liked packs, index 1 shows a grid of liked stickers. The list is driven
 * by LiveData in the activity-scoped LikeViewModel. A loading-flag observer and a data observer
 * either append more items to the current adapter or build a new one. Swipe-to-refresh resets the
 * adapter and reloads. Reaching the end of the list asks the view model for more results. Taps are
 * reported to analytics and then handed to mainViewModel to open details or export a pack.
 */
package com.dalberia.whatsticker.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter
import com.dalberia.whatsticker.core.interfaces.callbacks.CloudPackActions
import com.dalberia.whatsticker.core.interfaces.callbacks.StickerActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.addEmptyLoadingItems
import com.dalberia.whatsticker.core.utility.getGridStickerArray
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.databinding.SearchQueryResultFragmentBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility

class LikedResultFragment : GenericFragment(), CloudPackActions, StickerActions {
    /**
     * Read from the arguments in onCreateView, so it is set before viewCreated branches on it: 0
     * selects packs, 1 selects stickers.
     */
    private var tabPosition: Int = 0
    lateinit var binding: SearchQueryResultFragmentBinding
    /**
     * Both view models are scoped to the activity, so their liked data outlives this fragment's
     * view and is shared with other fragments of the same activity.
     */
    val likeViewModel: LikeViewModel by activityViewModels()
    val followViewModel: FollowViewModel by activityViewModels()

    companion object {
        const val TAB_POSITION = "tabPosition"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing arguments bundle or a missing key both yield 0, so the packs mode is the
        // default.
        tabPosition = arguments?.getInt(TAB_POSITION, 0) ?: 0

        binding = SearchQueryResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        LogUtility.log(this, "Init Likes result view...")
        // Only 0 and 1 get observers and a refresh listener; any other value skips both branches
        // and only gets the end-scroll action below.
        if (tabPosition == 0) {
            likeViewModel.selectLikedTab(0)
            AnalyticsUtils.sendEventParams("ce_favorite_packs_tap")
            binding.fragmentSearchQueryResultSwipeLayout.setOnRefreshListener {
                val adapter: CloudPacksAdapter? =
                    binding.fragmentSearchQueryResultRecyclerView.adapter as? CloudPacksAdapter
                adapter?.resetData()
                likeViewModel.refreshLiked(packs = true)
                // The spinner is cleared at once; ongoing loading is shown through the adapter by
                // the fetchingLikedPacks observer instead.
                binding.fragmentSearchQueryResultSwipeLayout.isRefreshing = false
            }
            // Only a true value calls showLoading; a false value changes nothing here.
            likeViewModel.fetchingLikedPacks.observe(viewLifecycleOwner) {
                if (it) {
                    val adapter: CloudPacksAdapter? =
                        binding.fragmentSearchQueryResultRecyclerView.adapter as? CloudPacksAdapter
                    adapter?.showLoading(true)
                }
            }
            //Observe for liked pack result
            likeViewModel.likedPacks.observe(viewLifecycleOwner) {
                val recyclerView = binding.fragmentSearchQueryResultRecyclerView
                // If the current adapter is already a pack adapter and the view model marks the
                // fetch as a "more" request, the new packs are appended. Otherwise, for example on
                // the first load or after a refresh, the layout manager and adapter are replaced.
                if (recyclerView.adapter is CloudPacksAdapter && likeViewModel.fetchingMoreForLikesQuery) {
                    (recyclerView.adapter as CloudPacksAdapter).updateWithNewPacks(it, true)
                    LogUtility.log(this, "Adding liked packs for query $it")
                } else {
                    // The empty-state check runs only while a liked-packs fetch is flagged as
                    // running. When it returns true, the observer returns and the current adapter
                    // stays.
                    if (likeViewModel.fetchingLikedPacks.value == true) {
                        val shouldReturn = UiUtility.checkRecyclerViewDatasetForEmptyUi(
                            this.context, it, recyclerView, R.string.no_packs_found
                        )
                        if (shouldReturn) {
                            return@observe
                        }
                    }
                    recyclerView.layoutManager =
                        LinearLayoutManager(
                            requireContext(),
                            RecyclerView.VERTICAL,
                            false
                        )
                    // Each pack is wrapped in a PackListItem. The list then goes through
                    // addEmptyLoadingItems before the adapter is built over it.
                    val itemList = it.map { CloudPacksAdapter.PackListItem(it) }.toMutableList() as ArrayList<CloudPacksAdapter.PackListItem>
                    itemList.addEmptyLoadingItems()
                    val adapter = CloudPacksAdapter(itemList, this)
                    recyclerView.adapter = adapter
                }
            }
            // A fetch is started only when no liked packs are cached, so returning to this tab
            // reuses the data already held by the activity-scoped model.
            if (likeViewModel.likedPacks.value.isNullOrEmpty()) {
                likeViewModel.refreshLiked(true)
            }
        } else if (tabPosition == 1) {
            likeViewModel.selectLikedTab(1)
            AnalyticsUtils.sendEventParams("ce_favorite_stickers_tap")
            binding.fragmentSearchQueryResultSwipeLayout.setOnRefreshListener {
                val adapter: StickerGridAdapter? =
                    binding.fragmentSearchQueryResultRecyclerView.adapter as? StickerGridAdapter
                adapter?.resetData()
                likeViewModel.refreshLiked(packs = false)
                binding.fragmentSearchQueryResultSwipeLayout.isRefreshing = false
            }
            // This check runs before the observers are attached. A LiveData observer still
            // receives the current value when it starts observing, so no result is lost.
            if (likeViewModel.likedStickers.value.isNullOrEmpty()) {
                LogUtility.log(this, likeViewModel.likedStickers.value)
                likeViewModel.refreshLiked(false)
            }
            //Observe for loading
            likeViewModel.fetchingLikedStickers.observe(viewLifecycleOwner) {
                // Unlike the packs branch, both true and false are forwarded, so the sticker
                // adapter can turn its loading state on and off.
                val adapter: StickerGridAdapter? =
                    binding.fragmentSearchQueryResultRecyclerView.adapter as? StickerGridAdapter
                adapter?.updateLoading(it)
            }
            //Observe for stickers result
            likeViewModel.likedStickers.observe(viewLifecycleOwner) {
                val recyclerView = binding.fragmentSearchQueryResultRecyclerView
                // The same append-or-rebuild choice as for packs, except new stickers go through
                // getGridStickerArray(true) and are added with addStickerData.
                if (recyclerView.adapter is StickerGridAdapter && likeViewModel.fetchingMoreForLikesQuery) {
                    LogUtility.log(this, "Adding stickers for query $it")
                    (recyclerView.adapter as StickerGridAdapter).addStickerData(
                        it.getGridStickerArray(true)
                    )
                } else {
                    // The empty-state check runs only while a liked-stickers fetch is flagged as
                    // running. When it returns true, the observer returns and the current adapter
                    // stays.
                    if (likeViewModel.fetchingLikedStickers.value == true) {
                        val shouldReturn = UiUtility.checkRecyclerViewDatasetForEmptyUi(
                            this.context, it, recyclerView, R.string.no_stickers_found
                        )
                        if (shouldReturn) {
                            return@observe
                        }
                    }
                    val adapter = StickerGridAdapter(
                        it.getGridStickerArray(true),
                        likeViewModel,
                        followViewModel,
                        viewLifecycleOwner,
                        enableLikeView = false,
                        stickerActions = this
                    )
                    // The layout manager is built from the adapter, so the adapter must be created
                    // first.
                    recyclerView.layoutManager = StickerGridAdapter.getLayoutManagerForLoading(
                        requireContext(), adapter
                    )
                    recyclerView.adapter = adapter
                }
            }
        }

        val recyclerView = binding.fragmentSearchQueryResultRecyclerView
        // Reaching the end of the list requests the next page. Tab 0 asks for packs; every other
        // tab value asks for stickers.
        UiUtility.addRecyclerViewEndScrollAction(recyclerView) {
            if(tabPosition == 0) {
                likeViewModel.refreshLiked(packs = true, fetchMore = true)
            }
            else
                likeViewModel.refreshLiked(packs = false, fetchMore = true)
        }
        return binding.root
    }

    override fun onTapCreatorTapFunction(creator: Creator) {
    }

    override fun onTapFunction(pack: CloudPacksAdapter.PackListItem, index: Int) {
        // Any liked fetch still running is cancelled before the pack is prepared for its details
        // page.
        likeViewModel.cancelLikesFetch()
        val execPack = pack.pack!!
        mainViewModel.preparePackForDetails(execPack)
        AnalyticsUtils.sendEventParams(
            "ce_pack_tap_from_favorites",
            mutableMapOf<String, Any?>().apply {
                put("cp_pack_id", execPack.id)
                put("cp_pack_name", execPack.name)
                put("cp_pack_position", index)
                put("cp_creator_id", execPack.creatorId)
            })
    }

    /**
     * Sends the same analytics event name as a pack tap, reading the pack fields null-safely, and
     * then prepares innerPack for export rather than for details.
     */
    override fun onAddTapCallback(pack: CloudPacksAdapter.PackListItem, index: Int) {
        AnalyticsUtils.sendEventParams(
            "ce_pack_tap_from_favorites",
            mutableMapOf<String, Any?>().apply {
                put("cp_pack_id", pack.pack?.id)
                put("cp_pack_name", pack.pack?.name)
                put("cp_pack_position", index)
                put("cp_creator_id", pack.pack?.creatorId)
            })
        // The callback receives the prepared pack and passes it to MainActivity.exportItem.
        // Nothing is exported if the fragment has no activity when the callback runs.
        mainViewModel.preparePackForDetails(pack.innerPack, { preparedPack ->
            activity?.let {
                (it as MainActivity).exportItem(preparedPack, null, this)
            }
        })
    }

    override fun onTagTapFunction(tag: Tag) {
    }

    override fun onTapAddStickerToPack() {
    }

    /**
     * The analytics event is sent before any preparation. Navigation happens only inside the
     * callback of prepareStickerForDetailsWithNoPack.
     */
    override fun onTapFunction(sticker: Sticker, index: Int) {
        AnalyticsUtils.sendEventParams(
            "ce_sticker_tap_from_favorites",
            mutableMapOf<String, Any?>().apply {
                put("cp_sticker_id", sticker.id)
                put("cp_sticker_position", index)
            })
        mainViewModel.prepareStickerForDetailsWithNoPack(sticker) {
            likeViewModel.cancelLikesFetch()
            // The details page reads the sticker and the pack delivered by the callback under the
            // keys "sticker" and "pack".
            val bundle = Bundle().apply {
                putSerializable("sticker", sticker)
                putSerializable("pack", it)
            }
            NavigationUtility.navigateToPage(
                activity, R.id.action_baseMainFragment_to_stickerDetailsFragment, bundle
            )
        }
    }
}
