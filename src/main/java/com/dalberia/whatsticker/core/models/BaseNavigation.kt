/*
 * Sealed set of main destinations, each holding an optional navigation action id and a target
 * fragment id. Home keeps a null action id and targets homeFragment. Search also carries a search
 * mode that defaults to NONE.
 */
package com.dalberia.whatsticker.core.models

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.ui.custom_views.BaseTopActionBar

sealed class BaseNavigation(val destinationId: Int? = null, val destinationFragmentId: Int = R.id.homeFragment) {

    object Home : BaseNavigation(destinationFragmentId = R.id.homeFragment)

    data class Search(val searchMode : BaseTopActionBar.SearchScreenMode = BaseTopActionBar.SearchScreenMode.NONE) :
        BaseNavigation(R.id.action_homeFragment_to_searchFragment, R.id.searchFragment)

    object Liked : BaseNavigation(R.id.action_homeFragment_to_likedFragment, R.id.likedFragment)

    object Profile : BaseNavigation(R.id.action_homeFragment_to_profileFragment, R.id.profileFragment)


}
