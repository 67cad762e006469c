/*
 * Shows the profile held in the creator repository as one vertical list, and handles the list's
 * callbacks for editing, sharing, opening stickers or packs, exporting and listing followers. Each
 * non-null profile emission rebuilds the list with a new adapter. A separate observer on the
 * assets view model either appends packs to the current adapter or shows its loading row. Reaching
 * the end of the list requests more packs, and the result arrives through that second observer.
 * The scroll offset decides whether the top bar shows the creator image, through the shared
 * navigation view model.
 */
package com.dalberia.whatsticker.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.ProfileDetailsAdapter
import com.dalberia.whatsticker.core.adapters.ProfileDetailsAdapter.ListItem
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
import com.dalberia.whatsticker.core.viewmodel.NavigationViewModel
import com.dalberia.whatsticker.databinding.FragmentProfileBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import java.io.Serializable

class ProfileFragment : GenericFragment(), ProfileActions {

    /**
     * These view models are scoped to the activity, so their state is shared with other fragments
     * in the same activity.
     */
    private val likeViewModel : LikeViewModel by activityViewModels()
    private val followViewModel : FollowViewModel by activityViewModels()
    private val getMoreAssetsViewModel : GetMoreAssetsViewModel by activityViewModels()
    private val navigationViewModel : NavigationViewModel by activityViewModels()
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding.viewModel = mainViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val myCreator = CreatorRepository.instance.myCreator

        // The creator id in the event is null when no creator is loaded yet.
        AnalyticsUtils.sendEventParams(
            "ce_account_did_appear",
            mutableMapOf("cp_creator_id" to myCreator?.id))

        return binding.root
    }

    /**
     * Uses binding, so it must run after onCreateView has assigned it.
     */
    override fun viewCreated(): View {
        activity?.let {
            // The cast throws if the host activity is not a MainActivity.
            binding.fragmentProfileSocialLoginView.init(it as MainActivity)
        }
        binding.fragmentProfileParentSwipeLayout.setOnRefreshListener {
            // The spinner is stopped at once. The new profile reaches the screen later, through
            // the myProfile observer below.
            binding.fragmentProfileParentSwipeLayout.isRefreshing = false
            mainViewModel.refreshMyProfile()
        }

        CreatorRepository.instance.myProfile.observe(viewLifecycleOwner) {
            if (it != null) {

                // A guest profile hides the whole swipe layout, list included. A null guest flag
                // counts as not a guest.
                binding.fragmentProfileParentSwipeLayout.visibility =
                    if (it.guest == true)
                        View.GONE
                    else
                        View.VISIBLE

                context?.let { context ->
                    val items = mutableListOf<ProfileDetailsAdapter.ListItem>()

                    items.add(ListItem.creator(it))

                    // The header comes first, then an optional sticker row, then one row per pack.
                    // Another creator's profile always gets a top-stickers row. Your own profile
                    // gets an empty sticker row only when it has no packs. For example, your own
                    // profile with 3 packs yields 4 items: the header plus 3 packs.
                    if (!it.isMyProfile) {
                        items.add(ListItem.stickers(it.topStickers))
                    } else if (it.packs.isEmpty()) {
                        items.add(ListItem.stickers(listOf()))
                    }

                    items.addAll(it.packs.map { ListItem.pack(it) })

                    // A fresh layout manager and adapter are set on every emission, so the list is
                    // rebuilt from this profile's packs.
                    binding.fragmentProfileParentRecyclerView.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    binding.fragmentProfileParentRecyclerView.adapter =
                        ProfileDetailsAdapter(
                            items,
                            likeViewModel,
                            followViewModel,
                            viewLifecycleOwner,
                            this)
                }
            }
        }

        getMoreAssetsViewModel.refreshingCreatorAssets.observe(viewLifecycleOwner) { mode ->
            when (mode ?: return@observe) {
                Creator.RefreshingCreatorMode.PACKS -> {
                    // Packs are appended only when both an adapter and a creator exist.
                    if (binding.fragmentProfileParentRecyclerView.adapter != null &&
                        CreatorRepository.instance.myCreator != null) {
                        (binding.fragmentProfileParentRecyclerView.adapter as ProfileDetailsAdapter)
                            .addCreatorPacks(CreatorRepository.instance.myCreator!!)
                    }
                }
                // The as? cast makes this do nothing until a ProfileDetailsAdapter has been set.
                Creator.RefreshingCreatorMode.LOADING_PACKS -> {
                    (binding.fragmentProfileParentRecyclerView.adapter as? ProfileDetailsAdapter)
                        ?.showLoading(true)
                }
                else -> {}
            }
        }

        // When the list is scrolled to its end, this asks for the next packs. Nothing is requested
        // when no creator is loaded.
        UiUtility.addRecyclerViewEndScrollAction(binding.fragmentProfileParentRecyclerView) {
            CreatorRepository.instance.myCreator?.let {
                getMoreAssetsViewModel.getMoreCreatorAssets(
                    it,
                    Creator.RefreshingCreatorMode.PACKS
                )
            }
        }

        binding.fragmentProfileParentRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            val offset = binding.fragmentProfileParentRecyclerView.computeVerticalScrollOffset()
            LogUtility.log(this, "Vertical profile scroll -> $offset")

            context?.let {
                // The image shows only while the offset is strictly greater than the height
                // returned for factor 0.165f. An equal offset keeps it hidden.
                val showImage =
                    offset > UiUtility.getScreenDimens(it, 0.165f).height
                navigationViewModel.showTopBarCreatorImage(showImage)
            }
        }

        return binding.root
    }

    override fun editProfile() {
        // Navigates with an empty argument bundle.
        NavigationUtility.navigateToPage(activity, R.id.action_baseMainFragment_to_editProfileFragment, Bundle())
    }

    override fun shareProfile() {
        AnalyticsUtils.sendEventParams("ce_share_tap_from_account_personal")

        // When no creator is loaded, only the analytics event is sent.
        CreatorRepository.instance.myCreator?.let {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_my_profile, it.sharableUrl)
                )
                type = "text/plain"
            }

            startActivity(Intent.createChooser(shareIntent, getString(R.string.send_to)))
        }
    }

    /**
     * A model that is neither a Sticker nor a Pack is ignored.
     */
    override fun packTapCallback(model: ModelWithStats, position: Int) {
        (model as? Sticker)?.let { sticker ->
            mainViewModel.prepareStickerForDetailsWithNoPack(sticker) {
                Bundle().apply {
                    putSerializable("sticker", sticker as Serializable)
                    putSerializable("pack", it as Serializable)
                    NavigationUtility.navigateToPage(activity, R.id.action_baseMainFragment_to_stickerDetailsFragment, this)
                }
            }
        }

        (model as? Pack)?.let {
            mainViewModel.preparePackForDetails(it)
        }
    }

    override fun viewAllStickersCallback() {
        // The whole profile object goes under STICKERS_KEY_ARG. Nothing happens when myProfile
        // holds no value.
        CreatorRepository.instance.myProfile.value?.let {
            Bundle().apply {
                putSerializable("STICKERS_KEY_ARG", it as Serializable)
                NavigationUtility.navigateToPage(
                    activity,
                    R.id.action_baseMainFragment_to_topDownloadStickersFragment,
                    this)
            }
        }
    }

    override fun tapOnExportTapCallback(pack: Pack) {
        // The pack passed back by the callback is the one exported. With no attached activity, the
        // cast yields null and the export is skipped.
        mainViewModel.preparePackForDetails(pack, {
            (activity as MainActivity?)?.exportItem(it, null, this)
        })
    }

    override fun showFollow(targetFollowers: Boolean) {
        // Returns early when the requested counter is zero, so no loader, query or navigation
        // happens. For example, targetFollowers true with followersCounter 0 returns here.
        CreatorRepository.instance.myCreator?.let { creator ->
            if (targetFollowers && creator.followersCounter == 0) return
            else if (!targetFollowers && creator.followingCounter == 0) return

            GlobalUiManager.showLoading(true)

            followViewModel.queryFollowers(creator, targetFollowers) {
                // The global loader shown above is hidden only in this callback, just before
                // navigating with the flag and the creator.
                GlobalUiManager.showLoading(false)

                Bundle().apply {
                    putSerializable("SHOWING_FOLLOWERS_KEY", targetFollowers as Serializable)
                    putSerializable("CREATOR_FOLLOWING_ARG_KEY", creator as Serializable)
                    NavigationUtility.navigateToPage(activity, R.id.action_baseMainFragment_to_followerFollowingFragment, this)
                }
            }
        }
    }
}
