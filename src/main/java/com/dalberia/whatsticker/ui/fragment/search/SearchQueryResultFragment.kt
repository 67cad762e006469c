/*
 * Shows one tab of search results (packs, stickers or creators), chosen by an integer argument,
 * inside a single RecyclerView. In viewCreated it observes LiveData on QueryViewModel, which is
 * shared with the activity. The first result builds a fresh adapter and layout manager. Later
 * results are appended to the existing adapter while fetchingMoreForQuery is set, and reaching the
 * end of the list asks the view model for the next page. Taps on items send an analytics event and
 * then pass the item to mainViewModel for detail preparation, export or navigation. viewCreated
 * reads binding and tabPosition, which are both set in onCreateView, so it must run after that.
 */
package com.dalberia.whatsticker.ui.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter
import com.dalberia.whatsticker.core.adapters.CreatorsAdapter
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter
import com.dalberia.whatsticker.core.interfaces.callbacks.CloudPackActions
import com.dalberia.whatsticker.core.interfaces.callbacks.CreatorActions
import com.dalberia.whatsticker.core.interfaces.callbacks.StickerActions
import com.dalberia.whatsticker.core.models.SearchPackQuery
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.getCreatorArray
import com.dalberia.whatsticker.core.utility.getGridStickerArray
import com.dalberia.whatsticker.core.utility.getPacksArray
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.core.viewmodel.QueryViewModel
import com.dalberia.whatsticker.databinding.SearchQueryResultFragmentBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility

class SearchQueryResultFragment:
    GenericFragment(),
    CloudPackActions,
    CreatorActions,
    StickerActions {
    /**
     * Selects the branch in viewCreated and the query type used for paging: 0 means packs, 1 means
     * stickers, and any other value means creators.
     */
    private var tabPosition: Int = 0
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchQueryResultFragmentBinding
    private val likeViewModel: LikeViewModel by activityViewModels()
    private val followViewModel: FollowViewModel by activityViewModels()
    /**
     * All three are scoped to the activity, so every result tab observes the same query state. The
     * single fetchingMoreForQuery flag is read by every tab's observer.
     */
    private val queryViewModel: QueryViewModel by activityViewModels()


    companion object{
        // Argument key read in onCreateView for the tab index.
        const val TAB_POSITION = "tabPosition"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing arguments bundle and a missing key both give 0, so the fragment falls back to
        // the packs tab.
        tabPosition = arguments?.getInt(
            TAB_POSITION,
            0
        )?:0
        binding = SearchQueryResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        // Pull-to-refresh is turned off. New pages come only from the end-of-list scroll action
        // set up below.
        binding.fragmentSearchQueryResultSwipeLayout.isEnabled = false
        when (tabPosition) {
            0 -> { //Packs

                // Only a true value acts, and only once a CloudPacksAdapter is attached. Before
                // the first result arrives there is no adapter, so the loading indicator is not
                // shown.
                queryViewModel.queryingPacks.observe(viewLifecycleOwner){
                    if(it){
                        val rv = binding.fragmentSearchQueryResultRecyclerView
                        val adapter = rv.adapter
                        if(adapter is CloudPacksAdapter){
                            adapter.showLoading(true)
                        }
                    }
                }

                queryViewModel.queryPack.observe(viewLifecycleOwner){
                    val rv = binding.fragmentSearchQueryResultRecyclerView
                    // Chooses between appending and rebuilding. For example, the first emission
                    // finds no adapter and takes the else branch. A later page arriving while
                    // fetchingMoreForQuery is true and the pack adapter is present is appended
                    // instead.
                    if(rv.adapter is CloudPacksAdapter
                        &&
                        queryViewModel.fetchingMoreForQuery){
                        (rv.adapter as CloudPacksAdapter).updateWithNewPacks(it, true)
                        LogUtility.log(this,"Adding packs for query $it")
                    }else{
                        // The empty-result check runs only while the view model reports a PACK
                        // load. If the helper returns true, the observer returns before any layout
                        // manager or adapter is set, so the RecyclerView keeps whatever adapter it
                        // already had.
                        if (queryViewModel.isLoading(SearchPackQuery.QueryType.PACK)){
                            if(UiUtility.checkRecyclerViewDatasetForEmptyUi(
                                context,
                                it,
                                rv,
                                R.string.no_packs_found
                            )) return@observe
                        }
                        LogUtility.log(this,"Init packs for query")
                        // The layout manager is replaced on every rebuild, so each new query
                        // starts from a new vertical list.
                        rv.layoutManager = LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        val packArray = it.getPacksArray(true)
                        rv.adapter = CloudPacksAdapter(
                            packArray,
                            this
                        )
                    }
                }

                // Profile updates are passed on only when the profile is non-null and a pack
                // adapter is already showing. Otherwise they are dropped.
                CreatorRepository.getInstance().myProfile.observe(viewLifecycleOwner){
                    if(it!=null){
                        val rv = binding.fragmentSearchQueryResultRecyclerView
                        if(rv.adapter is CloudPacksAdapter){
                            (rv.adapter as CloudPacksAdapter).updateMyProfilePacks(it.packs)
                        }
                    }
                }
            }
            1 -> { //Stickers
                // Same loading pattern as the packs tab, but it only acts on an attached
                // StickerGridAdapter.
                queryViewModel.queryingStickers.observe(viewLifecycleOwner){
                    if(it){
                        val rv = binding.fragmentSearchQueryResultRecyclerView
                        val adapter = rv.adapter
                        if(adapter is StickerGridAdapter){
                            adapter.updateLoading(true)
                        }
                    }
                }

                // Follows the packs logic. Appended pages go through addStickerData instead of
                // replacing the adapter.
                queryViewModel.queryStickers.observe(viewLifecycleOwner){
                    val rv = binding.fragmentSearchQueryResultRecyclerView
                    if(rv.adapter is StickerGridAdapter
                        && queryViewModel.fetchingMoreForQuery){
                        LogUtility.log(this,"Adding stickers for query $it")
                        val grid = it.getGridStickerArray(true)
                        (rv.adapter as StickerGridAdapter).addStickerData(grid)
                    }else{
                        LogUtility.log(this,"Init stickers for query")
                        // Empty-result check limited to STICKER loads. A true result skips
                        // building the grid adapter.
                        if (queryViewModel.isLoading(SearchPackQuery.QueryType.STICKER)){
                            if(UiUtility.checkRecyclerViewDatasetForEmptyUi(
                                context,
                                it,
                                rv,
                                R.string.no_stickers_found
                            )) return@observe
                        }
                        val data = it.getGridStickerArray(true)
                        val mAdapter = StickerGridAdapter(
                            data,
                            likeViewModel,
                            followViewModel,
                            viewLifecycleOwner,
                            false,
                            this
                        )
                        // The layout manager is built from the adapter, so mAdapter must exist
                        // before this line and the same instance must be attached next.
                        rv.layoutManager = StickerGridAdapter.getLayoutManagerForLoading(requireContext(), mAdapter)
                        rv.adapter = mAdapter
                    }
                }
            }
            else -> { //Creators
                // Loading indicator for the creators list. It is ignored until a CreatorsAdapter
                // is attached.
                queryViewModel.queryingCreators.observe(viewLifecycleOwner){
                    if(it){
                        val rv = binding.fragmentSearchQueryResultRecyclerView
                        val adapter = rv.adapter
                        if(adapter is CreatorsAdapter){
                            adapter.updateLoading(true)
                        }
                    }
                }
                // Same append-or-rebuild choice as the other tabs. A new page goes to
                // addingCreators when fetchingMoreForQuery is set.
                queryViewModel.queryCreators.observe(viewLifecycleOwner){
                    val rv = binding.fragmentSearchQueryResultRecyclerView
                    if(rv.adapter is CreatorsAdapter
                        && queryViewModel.fetchingMoreForQuery){
                        val newCreators = it.getCreatorArray(true)
                        (rv.adapter as CreatorsAdapter).addingCreators(newCreators)
                        LogUtility.log(this,"Adding creators for query $it")
                    }else{
                        // Empty-result check limited to CREATOR loads. A true result leaves the
                        // current adapter in place.
                        if (queryViewModel.isLoading(SearchPackQuery.QueryType.CREATOR)){
                            if(UiUtility.checkRecyclerViewDatasetForEmptyUi(
                                context,
                                it,
                                rv,
                                R.string.no_creators_found
                            )) return@observe
                        }
                        rv.layoutManager = LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        val creatorsArray = it.getCreatorArray(true)
                        rv.adapter = CreatorsAdapter(creatorsArray, this)

                    }
                }
            }
        }
        val rv = binding.fragmentSearchQueryResultRecyclerView
        // Load the next page of results for the current tab when the list reaches its end
        UiUtility.addRecyclerViewEndScrollAction(rv){
            // Repeats the tab mapping from the when above, so paging requests the same type that
            // this tab observes.
            val type = when(tabPosition){
                0 -> SearchPackQuery.QueryType.PACK
                1 -> SearchPackQuery.QueryType.STICKER
                else -> SearchPackQuery.QueryType.CREATOR
            }
            LogUtility.log(this, "Fetching more from recycler view")
            // Passes true. The observers above take their append path only when the view model's
            // fetchingMoreForQuery flag is set.
            queryViewModel.refreshQuery(type, true)
        }
        return binding.root
    }

    /**
     * Add action from a pack row. The analytics values use safe calls, so a null pack still logs,
     * with null fields.
     */
    override fun onAddTapCallback(
        pack: CloudPacksAdapter.PackListItem,
        index: Int
    ) {
        AnalyticsUtils.sendEventParams(
            eventName = "ce_pack_tap_from_search_results",
            mutableMapOf(
                "cp_pack_id" to pack.pack?.id,
                "cp_pack_name" to pack.pack?.name,
                "cp_pack_position" to index,
                "cp_creator_id" to pack.pack?.creatorId
            )
        )
        // The callback runs only while the fragment is still attached, and it casts the host to
        // MainActivity. The host therefore has to be that activity.
        mainViewModel.preparePackForDetails(
            pack.innerPack,
            onDone = {
                if(activity!=null){
                    (activity as MainActivity).exportItem(it, null, this)
                }
            }
        )

    }

    /**
     * Sticker tap. After analytics, the view model finds a pack to show with the sticker and
     * passes it to the callback.
     */
    override fun onTapFunction(
        sticker: Sticker,
        index: Int
    ) {
        AnalyticsUtils.sendEventParams(
            eventName = "ce_sticker_tap_from_search_results",
            mutableMapOf(
                "cp_sticker_id" to sticker.id,
                "cp_sticker_position" to index
            )
        )
        mainViewModel.prepareStickerForDetailsWithNoPack(
            sticker
        ){showingPack->
            val args = Bundle()
            // Both values go into the bundle as Serializable under the keys "sticker" and "pack"
            // for the destination page.
            args.run {
                putSerializable("sticker",sticker)
                putSerializable("pack",showingPack)
            }
            // Uses the navigation action from the base main fragment, with the host activity as
            // context.
            NavigationUtility.navigateToPage(
                this.activity,
                R.id.action_baseMainFragment_to_stickerDetailsFragment,
                args
            )
        }

    }

    /**
     * Required by the callback interface. Tag taps do nothing on this screen.
     */
    override fun onTagTapFunction(
        tag: Tag
    ) {

    }

    /**
     * Plain pack tap. It logs the same event as the add action, but only prepares details and does
     * not export.
     */
    override fun onTapFunction(
        pack: CloudPacksAdapter.PackListItem,
        index: Int
    ) {
        AnalyticsUtils.sendEventParams(
            eventName = "ce_pack_tap_from_search_results",
            mutableMapOf(
                "cp_pack_id" to pack.pack?.id,
                "cp_pack_name" to pack.pack?.name,
                "cp_pack_position" to index,
                "cp_creator_id" to pack.pack?.creatorId
            )
        )
        // pack.pack must be non-null here. The !! throws otherwise, even though the analytics call
        // above tolerates null.
        mainViewModel.preparePackForDetails(pack.pack!!)
    }

    /**
     * Creator tap. It logs the creator id, username and list position, then hands the creator to
     * mainViewModel.
     */
    override fun onTapFunction(creator: Creator, index: Int) {
        AnalyticsUtils.sendEventParams(
            eventName = "ce_creator_tap_from_search_results",
            mutableMapOf(
                "cp_creator_id" to creator.id,
                "cp_creator_username" to creator.username,
                "cp_creator_position" to index

            )
        )
        mainViewModel.prepareCreatorForDetails(creator)
    }

    /**
     * Required by CreatorActions. It has no effect here.
     */
    override fun onTapCreatorTapFunction(creator: Creator) {
    }

    /**
     * Required by StickerActions. It has no effect here.
     */
    override fun onTapAddStickerToPack() {
    }
}
