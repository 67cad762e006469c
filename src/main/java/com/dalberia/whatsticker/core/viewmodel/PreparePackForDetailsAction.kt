/*
 * Gathers what the pack details need for one pack and then delivers the pack through onDone or
 * detailsOfPack. The steps load likes for the signed-in creator, optionally load stickers, and
 * then load the pack's creator with its follow status. Each step mutates the same Pack object in
 * that order. The global loading indicator is shown at the start and hidden after a short pause at
 * the end, even when the pack's creator cannot be found.
 */
package com.dalberia.whatsticker.core.viewmodel

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.FollowRepository
import com.dalberia.whatsticker.core.repository.LikeRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class PreparePackForDetailsAction(
    private val refreshStickers: Boolean,
    private val pack: Pack,
    private val refreshOnlyMissingStickers: Boolean,
    private val model: MainViewModel,
    private val onDone: ((Pack) -> Unit)?,
    private val updatePackOnMyCreatorProfile: Boolean
) {
    suspend operator fun invoke() {
        GlobalUiManager.showLoading(true)
        //Load Likes
        CreatorRepository.getInstance().myCreator?.let {
            LikeRepository.getInstance().getLikes(creatorId = it.id, pack = pack, likeDao = model.localDb.likesDao())
        }

        // Stickers are reloaded only on request, and refreshOnlyMissingStickers is passed straight
        // to the repository.
        if (refreshStickers) {
            //Load stickers
            StickerRepository.getInstance().getStickerWithIds(pack, refreshOnlyMissingStickers = refreshOnlyMissingStickers).apply {
                pack.initStickers(this)
            }
        }

        //Get pack creator
        val creator: Creator? = CreatorRepository.getInstance().getCreator(creatorId = pack.creatorId)
        creator?.let {
            try {
                //Set creator follow status
                FollowRepository.getInstance().getFollowingOtherCreator(creatorIds = listOf(creator.id), followDao = model.localDb.followDao())
                pack.initCreator(creator = it)
                // Without onDone, the pack is posted to detailsOfPack. If the pack belongs to the
                // user's own profile and updatePackOnMyCreatorProfile is set, the stored own
                // profile is updated first. With onDone, neither step happens.
                if (onDone == null) {
                    if (creator.isMyProfile && updatePackOnMyCreatorProfile) {
                        CreatorRepository.getInstance().myCreator?.apply {
                            updatePackInfo(pack, true)
                            CreatorRepository.getInstance().updateMyProfile(creator = this)
                        }
                    }
                    model.detailsOfPack.postValue(pack)
                }

                // onDone is switched to the main dispatcher and is skipped when null.
                withContext(context = Dispatchers.Main) { onDone?.invoke(pack) }
            } catch (e: Exception) {
                e.printStackTrace()
                GlobalUiManager.showMessage(R.string.generic_error)
            }
        }

        delay(timeMillis = 200)
        GlobalUiManager.showLoading(false)
    }
}
