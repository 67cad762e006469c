/*
 * Shows a creator's profile as one vertical list: a header row, a row of top stickers, one row per
 * pack and, for other users, a trailing loading row. There is pull-to-refresh, and more packs load
 * when the list is scrolled to its end. onCreateView must run first, because it reads the creator
 * argument into the lateinit field that viewCreated and every callback use. viewCreated then takes
 * one of two branches. For the user's own profile it rebuilds the list from CreatorRepository's
 * myProfile; for anyone else it rebuilds from the local showingCreator LiveData. The fragment
 * passes itself to the adapter as ProfileActions, so taps on list rows come back to the override
 * methods below.
 */
package com.dalberia.whatsticker.ui.fragment.extra_pages

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.findNavController
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.ProfileDetailsAdapter
import com.dalberia.whatsticker.core.interfaces.ModelWithStats
import com.dalberia.whatsticker.core.interfaces.callbacks.ProfileActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.core.viewmodel.GetMoreAssetsViewModel
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.databinding.FragmentProfileDetailsBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.dialog.ShareProfileModal
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import java.util.Date

/**
 * Implements ProfileActions so that ProfileDetailsAdapter can report taps on the header, sticker
 * and pack rows back to this screen.
 */
class ProfileDetailsFragment : GenericFragment(), ProfileActions {

    companion object {
        /**
         * The same key reads the creator out of this fragment's arguments and passes it on to
         * ShareProfileModal.
         */
        const val CREATOR_ARG_KEY = "CREATOR_ARG_KEY"
        /**
         * Adds the current epoch milliseconds to the creator id, so the same creator gets
         * different tags at different moments; for example, id "abc" at time 1000 gives
         * "abc_*_1000".
         */
        fun getTag(creator: Creator) = "${creator.id}_*_${Date().time}"
    }

    lateinit var binding: FragmentProfileDetailsBinding
    /**
     * Assigned from the arguments in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var creator: Creator

    /**
     * Holds the newest copy of the creator being shown. It is first filled from the arguments,
     * then replaced by refresh results. Only the other-user branch observes it, but
     * viewAllStickersCallback and showFollow read its current value in both branches.
     */
    private val showingCreator by lazy { MutableLiveData<Creator>() }
    /**
     * The activity scope shares these view models with other fragments of the same activity, so
     * follow, like and paging events posted elsewhere also reach this screen.
     */
    private val likeViewModel: LikeViewModel by activityViewModels()
    private val followViewModel: FollowViewModel by activityViewModels()
    private val getMoreAssetsViewModel: GetMoreAssetsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if the argument is missing or is not a Creator, so callers must always
        // supply CREATOR_ARG_KEY.
        creator = requireArguments().getSerializable(CREATOR_ARG_KEY) as Creator
        // postValue hands the value over later on the main thread. The observer added afterwards
        // in viewCreated still gets it, because LiveData gives the latest value to a new observer.
        showingCreator.postValue(creator)
        binding = FragmentProfileDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = mainViewModel
        AnalyticsUtils.sendEventParams(
            "ce_other_user_settings_did_appear",
            mutableMapOf(
                "cp_creator_id" to creator.id,
                "cp_creator_username" to creator.username
            )
        )
        return binding.root
    }

    /**
     * The two branches get fresh data in different ways. The own-profile list is redrawn by the
     * myProfile observer in viewCreated, not through showingCreator. For other users, the prepared
     * creator is posted to showingCreator, whose observer then builds a new adapter.
     */
    private fun refreshProfile() {
        if (creator.isMyProfile) {
            mainViewModel.refreshMyProfile()
        } else {
            mainViewModel.prepareCreatorForDetails(creator){
                showingCreator.postValue(it)
            }
        }
    }

    override fun viewCreated(): View {
        if (creator.isMyProfile) {
            // Each value that myProfile emits rebuilds the top bar, the refresh listener and a
            // whole new adapter. The lambda's creator hides the field of the same name inside this
            // block.
            CreatorRepository.getInstance().myProfile.observe(viewLifecycleOwner){
                it?.let {creator->
                    binding.fragmentProfileDetailsTopBar.init(
                        titleString = creator.username,
                        actionMode = SecondaryTopBar.ActionLayoutMode.MORE_ICON_BUTTON,
                        actionFunction = { showCreatorSettings() },
                        onBack = { popBackStackFromActivity() }
                    )
                    // Guest accounts get no swipe layout, so they can neither refresh nor see the
                    // list.
                    binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentSwipeLayout.visibility = if (creator.guest) View.GONE else View.VISIBLE
                    binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentSwipeLayout.setOnRefreshListener {
                        // The spinner is dismissed at once rather than when the data arrives; the
                        // observer redraws the list later.
                        binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentSwipeLayout.isRefreshing = false
                        refreshProfile()
                    }
                    context?.let { ctx ->
                        val items = mutableListOf<ProfileDetailsAdapter.ListItem>()
                        items.add(ProfileDetailsAdapter.ListItem.creator(creator))
                        // Row order, by example: an own profile with 0 packs gives [creator, empty
                        // stickers]; with 3 packs it gives [creator, pack, pack, pack]. A creator
                        // not marked as own gives [creator, top stickers, packs…]. Unlike the
                        // other-user branch, no loading row is appended here.
                        if (!creator.isMyProfile){
                            items.add(ProfileDetailsAdapter.ListItem.stickers(creator.topStickers))
                        } else if(creator.packs.isEmpty()){
                            items.add(ProfileDetailsAdapter.ListItem.stickers(listOf()))
                        }
                        items.addAll(creator.packs.map { ProfileDetailsAdapter.ListItem.pack(it) })
                        binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.layoutManager =
                            LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                        binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.adapter =
                            ProfileDetailsAdapter(
                                items,
                                likeViewModel,
                                followViewModel,
                                viewLifecycleOwner,
                                this
                            )
                    }
                }
            }
            // In PACKS mode, the packs of myCreator are added to the current adapter, but only
            // when both the adapter and myCreator exist. LOADING_PACKS turns on the adapter's
            // loading row. Every other mode is ignored.
            getMoreAssetsViewModel.refreshingCreatorAssets.observe(viewLifecycleOwner){
                when(it){
                    Creator.RefreshingCreatorMode.PACKS ->{
                        if (binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.adapter != null && CreatorRepository.getInstance().myCreator != null) {
                            (binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.adapter as ProfileDetailsAdapter).addCreatorPacks(
                                CreatorRepository.getInstance().myCreator!!
                            )
                        }
                    }
                    Creator.RefreshingCreatorMode.LOADING_PACKS -> {
                        if (binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.adapter is ProfileDetailsAdapter) {
                            (binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.adapter as ProfileDetailsAdapter).showLoading(true)
                        }
                    }
                    else->{
                    }
                }
            }
            // Reaching the end of the list asks for the next page of myCreator's packs; this does
            // nothing while myCreator is null.
            UiUtility.addRecyclerViewEndScrollAction(binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView){
                CreatorRepository.getInstance().myCreator?.let {
                    getMoreAssetsViewModel.getMoreCreatorAssets(it, Creator.RefreshingCreatorMode.PACKS)
                }
            }
            return binding.root
        } else {
            // In the other-user branch, each new showingCreator value redraws the top bar, the
            // refresh listener and the list.
            showingCreator.observe(viewLifecycleOwner) {
                it?.let {
                    // This gives the layout's data binding the newest creator, not the copy from
                    // the arguments.
                    binding.creator = it
                    binding.fragmentProfileDetailsTopBar.init(
                        titleString = it.username,
                        actionMode = SecondaryTopBar.ActionLayoutMode.MORE_ICON_BUTTON,
                        actionFunction = { showOtherUserSettings() },
                        onBack = { popBackStackFromActivity() }
                    )
                    binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentSwipeLayout.setOnRefreshListener {
                        binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentSwipeLayout.isRefreshing = false
                        refreshProfile()
                    }
                    // The social login view belongs to the own-profile layout and is always hidden
                    // when viewing someone else.
                    binding.fragmentProfileDetailsBodyFragment.fragmentProfileSocialLoginView.visibility = View.GONE
                    context?.let { ctx ->
                        val items = mutableListOf<ProfileDetailsAdapter.ListItem>()
                        items.add(ProfileDetailsAdapter.ListItem.creator(it))
                        if (!it.isMyProfile) {
                            items.add(ProfileDetailsAdapter.ListItem.stickers(it.topStickers))
                        }
                        items.addAll(it.packs.map { pck ->
                            ProfileDetailsAdapter.ListItem.pack(
                                pck
                            )
                        })
                        // A loading row always ends this list, so it can show progress while more
                        // packs are fetched.
                        items.add(ProfileDetailsAdapter.ListItem.loading())
                        binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.layoutManager =
                            LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                        binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.adapter =
                            ProfileDetailsAdapter(
                                items,
                                likeViewModel,
                                followViewModel,
                                viewLifecycleOwner,
                                this
                            )
                    }
                }
            }
            // Reacts only to follow changes whose followId matches the creator from the arguments.
            // The changed model is cast to Creator before the adapter's header row is refreshed.
            followViewModel.followingModel.observe(viewLifecycleOwner) {
                if (it?.followId == creator.followId) {
                    // The repository's top-creator follow state is toggled with the argument copy
                    // of the creator, not with the changed model.
                    CreatorRepository.getInstance().manageTopCreatorsFollowToggle(creator)
                    (binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.adapter as ProfileDetailsAdapter?)?.refreshCreator(
                        it as Creator
                    )
                }
            }
            // In PACKS mode the adapter gets the packs of the argument creator. Unlike the
            // own-profile branch, this checks only that an adapter exists.
            getMoreAssetsViewModel.refreshingCreatorAssets.observe(viewLifecycleOwner) {
                when (it) {
                    Creator.RefreshingCreatorMode.PACKS -> {
                        if (binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.adapter != null) {
                            (binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.adapter as ProfileDetailsAdapter).addCreatorPacks(
                                creator
                            )
                        }
                    }
                    Creator.RefreshingCreatorMode.LOADING_PACKS -> {
                        if (binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.adapter is ProfileDetailsAdapter) {
                            (binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView.adapter as ProfileDetailsAdapter).showLoading(
                                true
                            )
                        }
                    }
                    else -> {}
                }
            }
            // Paging here always targets the creator from the arguments, whichever version
            // showingCreator holds at the time.
            UiUtility.addRecyclerViewEndScrollAction(binding.fragmentProfileDetailsBodyFragment.fragmentProfileParentRecyclerView) {
                getMoreAssetsViewModel.getMoreCreatorAssets(
                    creator,
                    Creator.RefreshingCreatorMode.PACKS
                )
            }
            return binding.root
        }
    }

    /**
     * The menu button on the user's own profile logs an event, then opens account settings with an
     * empty bundle.
     */
    private fun showCreatorSettings() {
        AnalyticsUtils.sendEventParams("ce_account_personal_settings_tapped")
        NavigationUtility.navigateToPage(
            activity,
            R.id.action_profileDetailsFragment_to_accountSettingsFragment,
            Bundle()
        )
    }

    /**
     * The menu button for another user opens ShareProfileModal. It receives the argument creator
     * under the same key this fragment reads.
     */
    private fun showOtherUserSettings() {
        AnalyticsUtils.sendEventParams(
            "ce_account_other_user_settings_tapped",
            mutableMapOf(
                "cp_creator_id" to creator.id,
            )
        )
        LogUtility.log(this, "Showing profile details")
        val shareProfileModal = ShareProfileModal()
        val bundle = Bundle()
        bundle.putSerializable(CREATOR_ARG_KEY, creator)
        shareProfileModal.arguments = bundle
        shareProfileModal.show(childFragmentManager, "javaClass")
    }

    /**
     * Pops the back stack of the activity's main navigation container; does nothing when the
     * fragment is not attached to an activity.
     */
    private fun popBackStackFromActivity() {
        activity?.let { activity ->
            val controller = activity.findNavController(R.id.mainActivityFragmentContainer)
            controller.popBackStack()
        }
    }

    /**
     * Opens the edit-profile page with no arguments.
     */
    override fun editProfile() {
        NavigationUtility.navigateToPage(
            activity,
            R.id.action_profileDetailsFragment_to_editProfileFragment,
            Bundle()
        )
    }

    /**
     * The shared text is built from myCreator's sharableUrl, not from the creator being viewed;
     * nothing is sent while myCreator is null.
     */
    override fun shareProfile() {
        AnalyticsUtils.sendEventParams(
            "ce_share_tap_from_account_personal"
        )
        CreatorRepository.getInstance().myCreator?.let {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_my_profile, it.sharableUrl))
            sendIntent.type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, getString(R.string.send_to)))
        }
    }

    /**
     * Sticker and Pack are checked one after the other, so a model of any other type only gets
     * through without an event or navigation.
     */
    override fun packTapCallback(model: ModelWithStats, position: Int) {
        if (model is Sticker) {
            AnalyticsUtils.sendEventParams(
                "ce_sticker_tap_from_stickers_collection",
                mutableMapOf(
                    "cp_sticker_id" to model.id,
                    "cp_sticker_position" to position
                )
            )
            // Navigation waits until the view model supplies a pack for the sticker; it then
            // passes both under the keys "sticker" and "pack".
            mainViewModel.prepareStickerForDetailsWithNoPack(model){
                val bundle = Bundle()
                bundle.putSerializable("sticker", model)
                bundle.putSerializable("pack", it)
                NavigationUtility.navigateToPage(
                    activity,
                    R.id.action_profileDetailsFragment_to_stickerDetailsFragment,
                    bundle
                )
            }

        }
        if (model is Pack) {
            AnalyticsUtils.sendEventParams(
                "ce_pack_tap_from_account",
                mutableMapOf(
                    "cp_pack_id" to model.id,
                    "cp_pack_name" to model.name,
                    "cp_pack_position" to position,
                    "cp_creator_id" to creator.id
                )
            )
            // No callback is given here, so this method opens no page by itself.
            mainViewModel.preparePackForDetails(model)
        }
    }

    /**
     * Uses the current value of showingCreator and does nothing while it is still null, for
     * example before the value posted in onCreateView has arrived.
     */
    override fun viewAllStickersCallback() {
        showingCreator.value?.let {
            val bundle = Bundle()
            bundle.putSerializable(
                "STICKERS_KEY_ARG",
                it
            )
            NavigationUtility.navigateToPage(
                activity,
                R.id.action_profileDetailsFragment_to_topDownloadStickersFragment,
                bundle
            )
        }
    }

    /**
     * The pack is prepared first, then exported through the host activity, which is cast to
     * MainActivity.
     */
    override fun tapOnExportTapCallback(pack: Pack) {
        mainViewModel.preparePackForDetails(pack, { preparedPack ->
            activity?.let {
                (it as MainActivity).exportItem(preparedPack, null, this)
            }
        })
    }

    /**
     * Only navigates when there is something to list.
     */
    override fun showFollow(targetFollowers: Boolean) {
        showingCreator.value?.let { creator->
            if(targetFollowers && creator.followersCounter == 0) return else if(!targetFollowers && creator.followingCounter == 0) return
            // The global loader stays visible until the query callback hides it, just before the
            // follower or following page opens with the direction flag and the creator.
            GlobalUiManager.showLoading(true);
            followViewModel.queryFollowers(creator, targetFollowers){
                GlobalUiManager.showLoading(false)
                val bundle = Bundle()
                bundle.putSerializable("SHOWING_FOLLOWERS_KEY", targetFollowers)
                bundle.putSerializable("CREATOR_FOLLOWING_ARG_KEY", creator)
                NavigationUtility.navigateToPage(
                    activity,
                    R.id.action_profileDetailsFragment_to_followerFollowingFragment,
                    bundle
                )
            }
        }
    }
}
