/*
 * Supplies the tab pages of a ViewPager2: two LikedResultFragment pages when forLikesFragment is
 * set, otherwise three SearchQueryResultFragment pages.
 */
package com.dalberia.whatsticker.core.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalberia.whatsticker.ui.fragment.home.LikedResultFragment
import com.dalberia.whatsticker.ui.fragment.search.SearchQueryResultFragment

class SearchPagesAdapter (fa: FragmentActivity, private val forLikesFragment: Boolean = false) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = if (forLikesFragment) 2 else 3

    override fun createFragment(position: Int): Fragment {
        val fragment = if (forLikesFragment) LikedResultFragment() else SearchQueryResultFragment()
        // Every page is the same fragment class, so the "tabPosition" argument holding the page
        // index is what tells them apart.
        fragment.arguments = Bundle().apply {
            putInt("tabPosition", position)
        }
        return fragment
    }
}
