/*
 * Clears the view model's creatingFromVideo, then navigates to the animated creation screen. The
 * route starts from the base fragment or the pack details fragment, as creatingFromBaseFragment
 * reports.
 */
package com.dalberia.whatsticker

import androidx.navigation.findNavController

class NavigateAfterGifSelection(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.creationMainViewModel.creatingFromVideo = null
        if (activity.creatingFromBaseFragment()) {
            activity.findNavController(R.id.mainActivityFragmentContainer)
                .navigate(R.id.action_baseMainFragment_to_baseAnimatedCreationFragment)
        } else {
            activity.findNavController(R.id.mainActivityFragmentContainer)
                .navigate(R.id.action_packDetailsFragment_to_baseAnimatedCreationFragment)
        }
    }

}
