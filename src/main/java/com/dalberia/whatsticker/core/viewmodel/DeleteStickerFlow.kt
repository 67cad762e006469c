/*
 * Removes a sticker from a pack, deletes the sticker itself, raises a success flag, then updates
 * local user packs and the current creator's profile. An exception anywhere in that sequence shows
 * a generic error. Afterwards the flag is cleared and the loading indicator hidden.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.content.Context

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.core.repository.UserPacksRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager

import kotlinx.coroutines.delay

suspend fun CreationMainViewModel.deleteStickerFlow(
    pack: Pack,
    sticker: Sticker,
    context: Context
) {
    GlobalUiManager.showLoading(true)

    try {
        val updatedPack = PacksRepository.getInstance().removeSticker(pack, sticker)
        StickerRepository.getInstance().deleteSingleSticker(sticker)

        // Posted before the local and profile updates, so observers may see success even if a
        // later step fails.
        stickerDeletedSuccess.postValue(true)

        UserPacksRepository.getInstance().deleteSticker(context, sticker)

        CreatorRepository.getInstance().myCreator?.apply {
            updatePackInfo(updatedPack)
            deleteTopSticker(sticker)

            this@deleteStickerFlow.updateMyProfile(this)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        GlobalUiManager.showMessage(R.string.generic_error)
    }

    // The pause lets an earlier posted true reach observers before false is posted over it.
    delay(200)
    stickerDeletedSuccess.postValue(false)

    GlobalUiManager.showLoading(false)

}
