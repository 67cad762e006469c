/*
 * Shows the search screen, whose body is a parent pager that changes page in response to the
 * search state held in the activity-scoped QueryViewModel. onCreateView inflates the layout and
 * sends an analytics event. viewCreated installs the adapter, turns off swiping and observes
 * searchInputPacksQuery, moving the pager to the page matching each state.
 */
package com.dalberia.whatsticker.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.core.adapters.SearchParentPagesAdapter
import com.dalberia.whatsticker.core.models.SearchPackQuery
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.viewmodel.QueryViewModel
import com.dalberia.whatsticker.databinding.FragmentSearchBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment

class SearchFragment : GenericFragment() {

    lateinit var binding: FragmentSearchBinding
    /**
     * Shared with the activity, so a query state set by other screens drives this pager.
     */
    private val queryViewModel: QueryViewModel by activityViewModels()

    var init = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        AnalyticsUtils.sendEventParams("ce_search_did_appear")
        return binding.root
    }

    override fun viewCreated(): View {
        activity?.let {
            binding.fragmentSearchParentBodyPager.adapter = SearchParentPagesAdapter(it)
            // With swiping off, the user cannot leave the page chosen by the searching state.
            binding.fragmentSearchParentBodyPager.isUserInputEnabled = false
        }

        // Each searching state maps to a fixed page of the parent pager
        queryViewModel.searchInputPacksQuery.observe(viewLifecycleOwner){
            // Pages switch without animation, and any other state leaves the current page as it
            // is.
            when(it.state){
                SearchPackQuery.SearchingState.TOP_WEEKLY -> binding.fragmentSearchParentBodyPager.setCurrentItem(0, false)
                SearchPackQuery.SearchingState.TAGS -> binding.fragmentSearchParentBodyPager.setCurrentItem(1, false)
                SearchPackQuery.SearchingState.SUGGESTIONS -> binding.fragmentSearchParentBodyPager.setCurrentItem(2, false)
                SearchPackQuery.SearchingState.QUERY -> binding.fragmentSearchParentBodyPager.setCurrentItem(3, false)
                else -> {}
            }
        }

        return binding.root
    }
}
