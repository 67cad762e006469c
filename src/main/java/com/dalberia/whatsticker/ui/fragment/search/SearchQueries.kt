/*
 * Builds the search screen: a tab row for packs, stickers and creators tied to a view pager, where
 * each tab change moves the page and asks the activity-shared QueryViewModel to rerun that type's
 * query. The binding made in onCreateView must exist before viewCreated runs, since every step
 * there reads it. An observer on the packs query then sends the selection back to the first tab
 * whenever that query leaves its QUERY state.
 */
package com.dalberia.whatsticker.ui.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.SearchPagesAdapter
import com.dalberia.whatsticker.core.models.SearchPackQuery
import com.dalberia.whatsticker.databinding.FragmentSearchQueriesBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SearchQueries: GenericSearchFragment() {
    /**
     * Set in onCreateView; as with any lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentSearchQueriesBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = FragmentSearchQueriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        binding.fragmentSearchQueryTabLayout.run {
            addTab(newTab().setText(R.string.packs_tab))
            addTab(newTab().setText(R.string.stickers_tab))
            addTab(newTab().setText(R.string.creators_tab))

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val index = tab?.position
                    // The page only moves while the parent view is visible; a null tab falls back
                    // to page 0.
                    if (binding.fragmentSearchQueryParent.visibility == View.VISIBLE)
                        binding.fragmentSearchQueryViewPager.setCurrentItem(index ?: 0, false)

                    when (index) {
                        0 -> {
                            if (binding.fragmentSearchQueryParent.visibility == View.VISIBLE) {
                                // The packs refresh needs both a visible parent and a packs query
                                // in QUERY state, while the sticker and creator branches below
                                // refresh unconditionally.
                                queryViewModel.searchInputPacksQuery.value?.let { query ->
                                    if (query.state == SearchPackQuery.SearchingState.QUERY)
                                        queryViewModel.refreshQuery(SearchPackQuery.QueryType.PACK)
                                }
                            }
                        }
                        1 -> {
                            queryViewModel.refreshQuery(SearchPackQuery.QueryType.STICKER)
                        }
                        2 -> {
                            queryViewModel.refreshQuery(SearchPackQuery.QueryType.CREATOR)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        // With no attached activity, neither the adapter nor the mediator is set and the pager
        // stays empty.
        activity?.let { activity ->
            binding.fragmentSearchQueryViewPager.adapter = SearchPagesAdapter(activity)
            TabLayoutMediator(binding.fragmentSearchQueryTabLayout, binding.fragmentSearchQueryViewPager) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.packs_tab)
                    1 -> tab.text = getString(R.string.stickers_tab)
                    else -> tab.text = getString(R.string.creators_tab)
                }
                binding.fragmentSearchQueryViewPager.setCurrentItem(position, false)
            }.attach()
        }
        // If tab 0 is not already selected, this runs the listener's index 0 branch above.
        binding.fragmentSearchQueryTabLayout.selectTab(binding.fragmentSearchQueryTabLayout.getTabAt(0))

        // Go back to the packs tab whenever the search leaves the query state
        queryViewModel.searchInputPacksQuery.observe(viewLifecycleOwner, { query ->
            if (query.state != SearchPackQuery.SearchingState.QUERY) {
                // LiveData also hands its latest value to this observer once it becomes active, so
                // a non-QUERY state that is already set takes effect when the view is created.
                binding.fragmentSearchQueryTabLayout.selectTab(binding.fragmentSearchQueryTabLayout.getTabAt(0))
            }
        })

        return binding.root
    }
}
