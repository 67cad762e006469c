/*
 * Loads a creator's latest data by id, fills it with its packs and top stickers, and hands it
 * either to the given callback or to the view model's detailsOfCreator, all while the global
 * loading indicator is shown. The fresh creator is fetched first. If that returns null, nothing is
 * delivered and only the indicator is hidden. Failures in the later loading steps are caught and
 * shown as a generic error message.
 */
package com.dalberia.whatsticker.core.viewmodel

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.repository.AppConfigRepository
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.FollowRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import kotlinx.coroutines.delay

internal class PrepareCreatorForDetailsAction(
    private val creator: Creator,
    private val model: MainViewModel,
    private val afterRefreshCallback: ((creator: Creator) -> Unit)? = null
) {
    suspend operator fun invoke() {
        GlobalUiManager.showLoading(true)
        val freshDataReadyCreator = CreatorRepository.getInstance().getCreator(creatorId = creator.id)
        freshDataReadyCreator?.apply {
            try {
                // For a profile that is not the user's own, the packs on the passed-in creator are
                // cleared and its follow status is loaded before the fresh content.
                if (!creator.isMyProfile) {
                    creator.initPacks(emptyList())
                    FollowRepository.getInstance().getFollowingOtherCreator(creatorIds = listOf(creator.id), followDao = model.localDb.followDao())
                }

                // Load content
                PacksRepository.getInstance()
                    .packsForCreator(creator = freshDataReadyCreator, appConfig = AppConfigRepository.getInstance().appConfig)
                    .apply {
                        // Packs and then top stickers are set on the fresh object before it is
                        // delivered, so the receiver sees both filled.
                        freshDataReadyCreator.initPacks(this)
                    }
                // Get top stickers
                StickerRepository.getInstance()
                    .getTopCreatorStickers(creator = freshDataReadyCreator, isMyProfile = creator.isMyProfile)
                    .apply {
                        freshDataReadyCreator.initTopStickers(this)
                    }

                // Exactly one receiver gets the result: the callback when one is given, otherwise
                // the LiveData post.
                if (afterRefreshCallback == null) {
                    model.detailsOfCreator.postValue(freshDataReadyCreator)
                } else {
                    afterRefreshCallback.invoke(freshDataReadyCreator)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                GlobalUiManager.showMessage(R.string.generic_error)
            }

        }

        // This point is reached both when the creator was found and when it was null.
        delay(timeMillis = 200)
        GlobalUiManager.showLoading(false)
    }
}
