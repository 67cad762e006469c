/*
 * Supplies four fixed pages to a ViewPager2: top weekly, top tags, tag suggestions and queries.
 * createFragment builds a new fragment for each index it is asked for.
 */
package com.dalberia.whatsticker.core.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalberia.whatsticker.ui.fragment.search.SearchQueries
import com.dalberia.whatsticker.ui.fragment.search.SearchTagSuggestions
import com.dalberia.whatsticker.ui.fragment.search.SearchTopTags
import com.dalberia.whatsticker.ui.fragment.search.SearchTopWeekly

class SearchParentPagesAdapter (fa: FragmentActivity) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = 4


    override fun createFragment(position: Int): Fragment {

        // getItemCount must stay in step with these branches. Index 3, like any other unmatched
        // index, gets SearchQueries.
        return when (position) {
            0 -> SearchTopWeekly()
            1 -> SearchTopTags()
            2 -> SearchTagSuggestions()
            else -> SearchQueries()
        }
    }
}
