/*
 * Supplies a ViewPager2 with five onboarding pages, each a new OnBoardingFragmentPage whose
 * arguments carry its position under "currentPageIndex".
 */
package com.dalberia.whatsticker.core.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalberia.whatsticker.ui.fragment.OnBoardingFragmentPage

class OnBoardingPagesAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        val fragment = OnBoardingFragmentPage()
        fragment.arguments = Bundle().apply {
            putInt("currentPageIndex", position)
        }
        return fragment
    }
}
