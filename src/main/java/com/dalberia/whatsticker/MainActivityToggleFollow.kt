/*
 * Toggles my profile's follow state after looking up the follow entry for the model.
 */
package com.dalberia.whatsticker

import com.dalberia.whatsticker.core.interfaces.FollowableModel

suspend fun MainActivity.toggleFollow(
    followableModel: FollowableModel
) {
    viewModel.toggleMyProfileFollow(followViewModel.getFollowForModel(followableModel))
}
