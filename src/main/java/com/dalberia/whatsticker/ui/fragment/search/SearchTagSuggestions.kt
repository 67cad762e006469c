/*
 * Shows tag suggestions for the current search query as a vertical list, rebuilt each time
 * queryViewModel's querySuggestionTags emits. Tapping a suggestion sends an analytics event and
 * runs a pack query for that tag through queryViewModel. It then switches the activity-wide
 * navigation to the Search tab and asks for suggestions with an empty query. onCreateView must set
 * binding before viewCreated uses it.
 */
package com.dalberia.whatsticker.ui.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.core.adapters.SuggestionsTagsAdapter
import com.dalberia.whatsticker.core.models.BaseNavigation
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.viewmodel.NavigationViewModel
import com.dalberia.whatsticker.databinding.FragmentSearchPacksTagSuggestionsBinding
import com.dalberia.whatsticker.ui.utility.LogUtility

/**
 * ***** USAGES *****
 * Here's shown the tags related to the search query
 *
 */
class SearchTagSuggestions: GenericSearchFragment() {

    lateinit var binding: FragmentSearchPacksTagSuggestionsBinding

    /**
     * Scoped to the host activity, so the tab change made here reaches other fragments that read
     * the same NavigationViewModel.
     */
    internal val navigationViewModel by activityViewModels<NavigationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchPacksTagSuggestionsBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        LogUtility.log(this, "Init suggestions view...")
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and no stale
        // binding is touched.
        queryViewModel.querySuggestionTags.observe(viewLifecycleOwner) { suggestions ->
            LogUtility.log(this, "Suggested tags-> $suggestions")
            // A new adapter is made for every emitted list. In the callback, the pack query runs
            // first, then the tab switch, and the suggestion query is reset last.
            val adapter = SuggestionsTagsAdapter(suggestions, onTapFunction = {tag, position ->
                //Send analytics data
                AnalyticsUtils.sendEventParams("ce_tag_tap_from_search_autocomplete", mutableMapOf(
                    "cp_tag_id" to tag.id,
                    "cp_tag_name" to tag.name,
                    "cp_tag_position" to position
                ))
                LogUtility.log(this, "Tapped on suggestion $tag")
                queryViewModel.queryPacks(tag.displayableName, tag)
                navigationViewModel.changeBaseTab(BaseNavigation.Search())
                queryViewModel.querySuggestionsTags("")
            })
            // The layout manager is reassigned on every emission along with the adapter.
            binding.fragmentSearchTagSuggestionRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.fragmentSearchTagSuggestionRecyclerView.adapter = adapter
        }
        return binding.root
    }
}
