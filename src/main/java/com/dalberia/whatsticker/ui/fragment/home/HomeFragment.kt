/*
 * Shows the home feed as a vertical list of cloud packs, with banner rows, one tag row and a
 * trailing loading row mixed in, and turns taps on those rows into analytics events and
 * navigation. Pack data arrives through LiveData on the activity-scoped GetMoreAssetsViewModel.
 * The first non-empty result, or one that arrives during a swipe refresh, builds a new
 * CloudPacksAdapter; later results go to the existing adapter. Reaching the list end and swiping
 * down both ask that view model for more packs. The fragment is the adapter's CloudPackActions,
 * and each tap handler first forces the top bar visible through NavigationViewModel, which the
 * scroll listener also drives.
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
import com.dalberia.whatsticker.core.interfaces.callbacks.CloudPackActions
import com.dalberia.whatsticker.core.models.BaseNavigation
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode
import com.dalberia.whatsticker.core.repository.AppConfigRepository
import com.dalberia.whatsticker.core.repository.BannerRepository
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.TagsRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.utility.sticker_creation.HttpUtility
import com.dalberia.whatsticker.core.viewmodel.GetMoreAssetsViewModel
import com.dalberia.whatsticker.core.viewmodel.NavigationViewModel
import com.dalberia.whatsticker.core.viewmodel.QueryViewModel
import com.dalberia.whatsticker.databinding.FragmentHomeBinding
import com.dalberia.whatsticker.ui.dialog.RequestLoginModal
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.google.firebase.auth.FirebaseAuth
import kotlin.math.abs

class HomeFragment : GenericFragment(),CloudPackActions {
    /**
     * Assigned in onCreateView, and every observer and listener set up in viewCreated reads it, so
     * it must be inflated before viewCreated runs.
     */
    lateinit var binding:FragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater,container,false)

        // Sent on every view inflation, not once per fragment instance.
        AnalyticsUtils.sendEventParams("ce_home_did_appear")

        return binding.root
    }

    /**
     * Stores the latest vertical scroll delta; resetTopBarVisibility sets it back to 0.
     */
    private var previousOffset = 0
    /**
     * These view models are scoped to the host activity, so their state outlives this fragment's
     * view and is shared with other screens.
     */
    private val queryViewModel: QueryViewModel by activityViewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()
    private val getMoreAssetsViewModel: GetMoreAssetsViewModel by activityViewModels()

    override fun viewCreated(): View {
        // Only true values have an effect here: they turn on the loading row of an adapter that
        // already exists. A false value is ignored, and so is true before the first list has been
        // built.
        getMoreAssetsViewModel.refreshingCloudPacks.observe(viewLifecycleOwner){
            if (it){
                if (binding.fragmentHomeCloudPacksRecyclerView.adapter != null){
                    (binding.fragmentHomeCloudPacksRecyclerView.adapter as CloudPacksAdapter).showLoading(true)
                }
            }
        }

        getMoreAssetsViewModel.cloudPacks.observe(viewLifecycleOwner){
            // An empty result only stops the spinner, so the list keeps whatever it showed before.
            if (it.isEmpty() && binding.fragmentHomeCloudPacksSwipeLayout.isRefreshing) binding.fragmentHomeCloudPacksSwipeLayout.isRefreshing = false
            if (it.isNotEmpty()){
                // Incremental path: an adapter exists and no swipe refresh is running, so the new
                // packs go to updateWithNewPacks. Otherwise, on first load or after a swipe
                // refresh, the whole list is rebuilt below and the adapter is replaced, which also
                // re-inserts banners and tags.
                if (binding.fragmentHomeCloudPacksRecyclerView.adapter != null && !binding.fragmentHomeCloudPacksSwipeLayout.isRefreshing){
                    (binding.fragmentHomeCloudPacksRecyclerView.adapter as CloudPacksAdapter).updateWithNewPacks(it)
                }else{
                    if (binding.fragmentHomeCloudPacksSwipeLayout.isRefreshing) binding.fragmentHomeCloudPacksSwipeLayout.isRefreshing = false
                    binding.fragmentHomeCloudPacksRecyclerView.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
                    // Each pack becomes one row; banner, tag and footer rows are then inserted
                    // into this same mutable list.
                    val cloudPacks = arrayListOf(*it.map { pack -> CloudPacksAdapter.PackListItem(pack = pack) }.toTypedArray())
                    if(BannerRepository.getInstance().getHomeListBanner() != null){
                        // each inserted banner shifts the positions of the following ones
                        var offset = 0;
                        for(eachBanner in BannerRepository.getInstance().getHomeListBanner()){
                            // The shifted index is checked against the list's current size, which
                            // already includes earlier banners. A banner whose shifted index is past
                            // the last index is skipped. With 5 packs and banners at 1 and 3, the
                            // first goes to index 1 and the second to index 4.
                            if(eachBanner.homePosition + offset <= cloudPacks.size - 1){
                                cloudPacks.add(eachBanner.homePosition + offset,CloudPacksAdapter.PackListItem(banner = eachBanner))
                                offset++
                            }
                        }
                    }

                    // Placed after the banner loop, so the configured position counts banner rows
                    // as well as packs.
                    val tags = TagsRepository.getInstance().homeListTags
                    if(tags.isNotEmpty() && AppConfigRepository.getInstance().appConfig != null){
                        val tagListPosition = AppConfigRepository.getInstance().appConfig!!.getHomeTagPosition()
                        // A position beyond the last index sends the tag row to the top instead of
                        // skipping it. With 6 rows (last index 5), position 8 inserts at 0 and
                        // position 3 inserts at 3.
                        cloudPacks.add( if(cloudPacks.size - 1 < tagListPosition)0 else tagListPosition,CloudPacksAdapter.PackListItem(tags = tags))
                    }

                    // Footer row, always last, created with loading off.
                    cloudPacks.add(CloudPacksAdapter.PackListItem(loading = false))
                    binding.fragmentHomeCloudPacksRecyclerView.adapter = CloudPacksAdapter(cloudPacks,this)

                }
            }
        }

        // This callback runs when the list is scrolled to its end, so paging is driven by the user
        // reaching the bottom.
        UiUtility.addRecyclerViewEndScrollAction(binding.fragmentHomeCloudPacksRecyclerView)
        {
            // Reaching the end passes fetchMore = true, while the swipe refresh below uses
            // the default.
            getMoreAssetsViewModel.refreshCloudPacks(fetchMore = true)
        }


        binding.fragmentHomeCloudPacksRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                previousOffset = dy

                // A positive dy means the content moved up as the user scrolls down, so the bar is
                // hidden; zero or negative shows it.
                val show = dy <= 0;
                val absoluteOffset = abs(dy)
                // Only moderate per-event deltas change the bar. A dy of 30 hides it, -25 shows
                // it, while 10 or 60 leave it as it is.
                if(absoluteOffset in 21..40){
                    LogUtility.log(this, "Scroll $dy")
                    navigationViewModel.showTopBar(showing = show)
                }

                // Near the top (total offset under 30 px) the bar is forced visible, overriding
                // the hide decided just above in the same event.
                if(binding.fragmentHomeCloudPacksRecyclerView.computeVerticalScrollOffset() < 30){
                    navigationViewModel.showTopBar(showing = true)
                }



            }
        })
        binding.fragmentHomeCloudPacksSwipeLayout.setOnRefreshListener {
            getMoreAssetsViewModel.refreshCloudPacks()
        }

        // Each new view starts with the top bar shown and the stored delta cleared.
        resetTopBarVisibility()

        return binding.root
    }

    /**
     * Rows are either banners or packs; the tag row reports through onTagTapFunction instead.
     */
    override fun onTapFunction(pack: CloudPacksAdapter.PackListItem, index: Int) {
        resetTopBarVisibility()

        if(pack.isBanner()) {
            AnalyticsUtils.sendEventParams("ce_banner_tap_from_home",mutableMapOf<String,Any>(
                "cp_banner_id" to pack.banner!!.id,
                "cp_banner_action" to pack.banner!!.action,
                "cp_banner_position" to pack.banner!!.homePosition,
                "cp_banner_destination_id" to pack.banner!!.destinationId
            ))
            // Each action is tested with its own if; since action is compared against distinct
            // strings, at most one branch runs per tap.
            if(pack.banner!!.action == "toPaywall"){
                activity?.let {
                    UserSubStatus.getInstance().launchPurchaseFlow(it,it.supportFragmentManager)
                }
            }

            if(pack.banner!!.action == "toLogin"){
                val user = FirebaseAuth.getInstance().currentUser
                // Signed-in, non-anonymous users get nothing from this banner.
                if (user == null || user.isAnonymous){
                    RequestLoginModal().show(this.childFragmentManager,"javaClass")
                }
            }

            if(pack.banner!!.action == "toVerification"){
                // Navigation happens only when a creator exists and is a guest; if myCreator is
                // null, the inner null check skips navigation, so that case does nothing.
                CreatorRepository.getInstance().myCreator.let {
                    if (it == null || it.guest){
                        CreatorRepository.getInstance().myCreator.let{creator->
                            creator?.let { creator ->
                                val args = Bundle().apply {
                                    this.putSerializable("CREATOR_KEY",creator)
                                }
                                NavigationUtility.navigateToPage(this.activity,R.id.action_baseMainFragment_to_requestVerificationFragment,args)
                            }
                        }
                    }
                }
            }
            if(pack.banner!!.action == "toTikTok"){
                // Opens a fixed external profile link in the context of this fragment.
                HttpUtility.openLink(context,"https://www.tiktok.com/@example_profile")
            }
            if(pack.banner!!.action == "toAIModal"){
                // The previous creation mode is cleared before a new AI sticker mode is set.
                creationMainViewModel.clearStickerCreationMode()
                creationMainViewModel.creatingSticker(CreatingStickerMode.newAiSticker())
            }


        }else{
            AnalyticsUtils.sendEventParams("ce_pack_tap_from_home",
                mutableMapOf(
                    "cp_pack_id" to pack.pack!!.id,
                    "cp_pack_name" to pack.pack!!.name,
                    "cp_pack_position" to index
                )
            )
            LogUtility.log(this,"Tapped on $pack")
            // A pack tap only prepares the pack for its details screen; no export happens here,
            // unlike onAddTapCallback.
            mainViewModel.preparePackForDetails(pack.pack!!)
        }


    }

    override fun onTagTapFunction(tag: Tag) {
        resetTopBarVisibility()
        var tagPosition = -1
        // Position is -1 when the tapped tag is not in the home tag list.
        val index = TagsRepository.getInstance().homeListTags.indexOfFirst{ it.id == tag.id }
        if (index >= 0){
            tagPosition = index
        }

        AnalyticsUtils.sendEventParams("ce_tag_tap_from_home",
            mutableMapOf(
                "cp_tag_id" to tag.id,
                "cp_tag_name" to tag.name,
                "cp_tag_position" to tagPosition
            )
        )

        LogUtility.log(this,"Tapped on TAG $tag")
        // The query is started before switching to the Search tab, so that tab opens with this
        // tag's results already requested.
        queryViewModel.queryPacks(tag.getDisplayableName(),tag)
        navigationViewModel.changeBaseTab(BaseNavigation.Search())
    }

    override fun onAddTapCallback(pack: CloudPacksAdapter.PackListItem, index: Int) {
        resetTopBarVisibility()
        AnalyticsUtils.sendEventParams("ce_pack_add_tap_from_home",
            mutableMapOf(
                "cp_pack_id" to pack.pack?.id,
                "cp_pack_name" to pack.pack?.name,
                "cp_notification_position" to index
            )
        )
        // Uses innerPack instead of pack, and passes a callback that exports the prepared item;
        // the cast requires the host activity to be MainActivity.
        mainViewModel.preparePackForDetails(pack.innerPack,{
            activity?.let { acc ->
                (acc as MainActivity).exportItem(it,null,this)
            }
        })

    }

    /**
     * Shared by every tap handler and by viewCreated, so after any interaction the bar is visible
     * and scroll-driven hiding starts fresh.
     */
    private fun resetTopBarVisibility(){
        previousOffset = 0
        navigationViewModel.showTopBar(true)
    }




}
