/*
 * Lists the followers or the followings of one creator in a paged vertical list; the creator and
 * the mode come from two navigation arguments. The creator's own live list feeds the RecyclerView.
 * A normal delivery builds a new CreatorsAdapter, a delivery during a follow-up query is appended
 * to the existing one, and scrolling to the end asks the shared FollowViewModel for more. The view
 * model's querying flag switches the adapter's loading state on, and taps hand the creator to the
 * main view model.
 */
package com.dalberia.whatsticker.ui.fragment.extra_pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CreatorsAdapter
import com.dalberia.whatsticker.core.interfaces.callbacks.CreatorActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.utility.getCreatorArray
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.databinding.FragmentFollowerFollowingDetailsBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility

class FollowerFollowingFragment : GenericFragment(), CreatorActions {

    lateinit var binding: FragmentFollowerFollowingDetailsBinding
    var creator: Creator? = null
    /**
     * Selects which list and counter label are shown, and it is also passed to every follow-up
     * query.
     */
    private var showingFollowers: Boolean = true
    /**
     * Scoped to the activity, so its query flags are shared with any fragment of that activity
     * that uses the same model.
     */
    val followViewModel by activityViewModels<FollowViewModel>()

    companion object {
        const val CREATOR_ARG_KEY = "CREATOR_FOLLOWING_ARG_KEY"
        const val SHOWING_FOLLOWERS_KEY = "SHOWING_FOLLOWERS_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both arguments are cast without a null check, so the fragment must be opened with both
        // keys present.
        creator = requireArguments().getSerializable(CREATOR_ARG_KEY) as Creator
        showingFollowers = requireArguments().getSerializable(SHOWING_FOLLOWERS_KEY) as Boolean

        binding = FragmentFollowerFollowingDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View? {

        context?.apply {
            // The title is the matching counter followed by its label, for example 12 and the
            // follower string. A missing creator shows 0.
            binding.fragmentFollowerFollowingTopBar.init(
                null,
                if (showingFollowers) {
                    "${creator?.followersCounter ?: 0} ${getString(R.string.follower)}"
                } else {
                    "${creator?.followingCounter ?: 0} ${getString(R.string.following)}"
                },
                null,
                SecondaryTopBar.ActionLayoutMode.NONE,
                onBack = {
                    val navController =
                        activity?.findNavController(R.id.mainActivityFragmentContainer)
                            ?: return@init
                    navController.popBackStack()
                }
            )
        }

        // Only the switch to true is handled here; a false value leaves the adapter unchanged.
        followViewModel.queryingCreators.observe(viewLifecycleOwner) { isQueryingMoreCreators ->
            if (isQueryingMoreCreators) {
                if (binding.fragmentFollowerFollowingRecyclerView.adapter is CreatorsAdapter) (binding.fragmentFollowerFollowingRecyclerView.adapter as CreatorsAdapter).updateLoading(
                    true
                )
            }
        }

        creator?.followingFollowers?.observe(viewLifecycleOwner) {

            // While a follow-up query is running and an adapter already exists, new results are
            // appended instead of rebuilding the list. Because the adapter is kept, the scroll
            // position stays where it is, and the rest of the observer is skipped.
            if (binding.fragmentFollowerFollowingRecyclerView.adapter is CreatorsAdapter && followViewModel.fetchingMoreForQuery) {
                (binding.fragmentFollowerFollowingRecyclerView.adapter as CreatorsAdapter).addingCreators(
                    it.getCreatorArray(true)
                )
                LogUtility.log(this, "Adding creators for query ${it}")
                return@observe
            } else if (followViewModel.isLoading()) {
                // During an initial load the helper can swap in the empty-state text and report
                // it. In that case no adapter is built.
                if (UiUtility.checkRecyclerViewDatasetForEmptyUi(
                        context, it, binding.fragmentFollowerFollowingRecyclerView, R.string.no_creators_found
                    )
                ) return@observe
            }

            // Every other delivery replaces the whole list with a fresh layout manager and
            // adapter.
            binding.fragmentFollowerFollowingRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.fragmentFollowerFollowingRecyclerView.adapter = CreatorsAdapter(
                it.getCreatorArray(true),
                this
            )
        }

        UiUtility.addRecyclerViewEndScrollAction(binding.fragmentFollowerFollowingRecyclerView) {
            // Asks for more of the same list, using the creator and mode read in onCreateView, so
            // creator must already be set when the end is reached.
            followViewModel.queryFollowers(creator!!, showingFollowers, true)
        }

        return binding.root
    }

    override fun onTapFunction(creator: Creator, index: Int) {
        // Opening the details is left to the main view model; this fragment does not navigate by
        // itself here.
        mainViewModel.prepareCreatorForDetails(creator)
    }

}
