/*
 * Shows the signed-in user's liked packs and stickers in a two-tab pager. onCreateView inflates
 * the layout and sends an analytics event. viewCreated then observes the profile LiveData. On each
 * non-guest emission it resets the liked state in the activity-scoped LikeViewModel, rebuilds the
 * pager and its tab mediator, and reselects the tab kept in that view model. onDestroy calls
 * resetLiked(true) before the superclass teardown.
 */
package com.dalberia.whatsticker.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.SearchPagesAdapter
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.databinding.FragmentLikedBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.android.material.tabs.TabLayoutMediator

class LikedFragment : GenericFragment() {

    lateinit var binding: FragmentLikedBinding
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Scoped to the activity, so selectedLikedTab outlives this fragment's view and is used to
     * restore the tab whenever the profile emits again.
     */
    private val likeViewModel: LikeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLikedBinding.inflate(inflater, container, false)
        AnalyticsUtils.sendEventParams("ce_favorites_did_appear")
        return binding.root
    }

    override fun viewCreated(): View {
        LogUtility.log(this, "Init Likes view...")
        activity?.let {
            binding.fragmentLikedSocialLoginView.init(it as MainActivity)
        }
        // Liked content is only shown to signed-in, non-guest users
        CreatorRepository.getInstance().myProfile.observe(viewLifecycleOwner) { user ->
            if (user == null || user.guest) {
                binding.fragmentLikedParent.visibility = View.GONE
            } else {
                binding.fragmentLikedParent.visibility = View.VISIBLE
                likeViewModel.resetLiked()
                binding.fragmentLikedTabLayout.addTab(
                    binding.fragmentLikedTabLayout.newTab().setText(R.string.packs_tab))
                binding.fragmentLikedTabLayout.addTab(
                    binding.fragmentLikedTabLayout.newTab().setText(R.string.stickers_tab))
                activity?.let {
                    binding.fragmentLikedViewPager.adapter = SearchPagesAdapter(it, true)
                }
                // The observer can fire more than once, and detaching the previous mediator keeps
                // it from still syncing tabs and pages alongside the new one.
                tabLayoutMediator?.detach()
                // Attaching rebuilds the tabs from the adapter, titling position 0 as packs and
                // every other position as stickers.
                tabLayoutMediator = TabLayoutMediator(binding.fragmentLikedTabLayout,
                    binding.fragmentLikedViewPager) { tab, position ->
                    if (position == 0)
                        tab.setText(getString(R.string.packs_tab))
                    else
                        tab.setText(getString(R.string.stickers_tab))
                }
                tabLayoutMediator?.attach()

                // A value of -1 means no tab has been chosen yet; otherwise the stored index is
                // reselected, so a stored 1 brings back the stickers tab.
                if (likeViewModel.selectedLikedTab != -1)
                    binding.fragmentLikedTabLayout.selectTab(binding.fragmentLikedTabLayout.getTabAt(
                        likeViewModel.selectedLikedTab))
                else {
                    binding.fragmentLikedTabLayout.selectTab(binding.fragmentLikedTabLayout.getTabAt(0))
                    // Storing 0 makes later emissions reselect the first tab instead of taking
                    // this branch again.
                    likeViewModel.selectLikedTab(0)
                }
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        likeViewModel.resetLiked(true)
        super.onDestroy()
    }
}
