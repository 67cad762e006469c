/*
 * Makes multiplyingCount copies of a sticker in a pack. Each pass downloads the sticker image to
 * two fresh local paths and uploads the linked copy as a new sticker with the original's tags. It
 * then records the result in local user packs, the pack repository and the creator profile. A
 * failure in one pass shows a generic error and moves on to the next pass. The success flag is
 * raised per pass only when no onDone callback is given and is cleared after a short pause. onDone
 * runs once at the end, after loading is hidden.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.content.Context

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.TagsRepository
import com.dalberia.whatsticker.core.repository.UserPacksRepository
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.file
import com.dalberia.whatsticker.ui.utility.LogUtility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CreationMainViewModel.duplicateStickerFlow(
    scope: CoroutineScope,
    multiplyingCount: Int,
    context: Context,
    sticker: Sticker,
    pack: Pack,
    onDone: (() -> Unit)? = null
) {
    GlobalUiManager.showLoading(true)

    // Zero or a negative count skips all work, but loading is still toggled and onDone still runs.
    if (multiplyingCount >= 1) {

        for (i in 1..multiplyingCount) {
            // Each copy gets its own pair of paths. The second call passes true, and only
            // linkedImage is uploaded and recorded afterwards.
            val output = StorageUtility.getDuplicatingStickerPath(context)
            val linkedImage =
                StorageUtility.getDuplicatingStickerPath(context, true)

            try {
                LogUtility.log(scope, "Duplicating sticker (${sticker.cloudImageDirectory}/${sticker.cloudImageName} --- ${sticker.fileName})-> $sticker")
                val success = FirebaseUtility.downloadImage(
                    sticker,
                    output.file,
                    linkedImage.file
                )

                if (success) {
                    // Uploads with an empty list as the third argument, the original's tags
                    // resolved from its ids (none if tagsIds is null), and the id of the currently
                    // selected sticker, which may be null.
                    val pair = FirebaseUtility.uploadStickerToCloud(
                        linkedImage,
                        pack,
                        listOf(),
                        TagsRepository.getInstance().getTagsWithIds(sticker.tagsIds?:listOf()),
                        currentSelectedSticker?.sticker?.id
                    )
                    // pair.first goes to the user pack update, and pair.second is the updated pack
                    // used by the pack repository and the creator profile.
                    if (pair != null) {

                        // When a callback is given, the success flag stays false and the caller
                        // learns of completion through onDone. Set on the main thread, so observers
                        // get it before the reset posted after the pause below.
                        if (onDone == null) {
                            withContext(Dispatchers.Main) { stickerDuplicatedSuccess.value = true }
                        }


                        UserPacksRepository.getInstance()
                            .updateUserPackAfterStickerCreated(context, linkedImage, pair.first)

                        PacksRepository.getInstance().updateMyPack(pair.second)

                        CreatorRepository.getInstance().myCreator?.apply {
                            updatePackInfo(pair.second, true)
                            updateMyProfile(this)
                        }
                    } else {
                        GlobalUiManager.showMessage(R.string.generic_error)
                    }
                } else {
                    GlobalUiManager.showMessage(R.string.generic_error)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                GlobalUiManager.showMessage(R.string.generic_error)
            }

            // Cleared after every pass, failed ones included, with a pause first so a raised true
            // reaches observers.
            delay(200)
            stickerDuplicatedSuccess.postValue(false)
        }

    }
    GlobalUiManager.showLoading(false)

    // Runs after the loop, whether or not any copy succeeded.
    onDone?.invoke()
}
