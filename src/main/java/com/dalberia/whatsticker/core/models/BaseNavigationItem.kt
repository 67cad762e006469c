/*
 * Maps each bottom navigation tab to its background drawable, its selected and unselected icons,
 * and the BaseNavigation it opens.
 */
package com.dalberia.whatsticker.core.models

import com.dalberia.whatsticker.R

enum class BaseNavigationItem(
    val background: Int,
    val selected: Int,
    val unselected: Int,
    val mode: BaseNavigation
) {
    HOME(R.drawable.home_selected_bg, R.drawable.home_selected_icon, R.drawable.home_icon, BaseNavigation.Home),
    /**
     * SEARCH builds a single Search instance with the default NONE mode once, when the enum is
     * initialized, so every use of SEARCH shares that instance.
     */
    SEARCH(
        R.drawable.search_selected_bg,
        R.drawable.search_selected_icon,
        R.drawable.search_icon,
        BaseNavigation.Search()
    ),
    LIKED(
        R.drawable.like_selected_bg,
        R.drawable.like_selected_icon,
        R.drawable.hearth_icon,
        BaseNavigation.Liked
    ),
    PROFILE(
        R.drawable.profile_selected_bg,
        R.drawable.profile_selected_icon,
        R.drawable.profile_icon,
        BaseNavigation.Profile
    ),
}
