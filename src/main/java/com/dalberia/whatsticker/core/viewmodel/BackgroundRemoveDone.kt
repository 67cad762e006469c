/*
 * Writes a background-removed bitmap to the new-sticker location from StorageUtility. It then
 * starts sticker creation again in the background-remove-done mode.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.content.Context
import android.graphics.Bitmap

import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode
import com.dalberia.whatsticker.core.utility.StorageUtility

fun CreationMainViewModel.backgroundRemoveDone(bitmap: Bitmap, context: Context) {
    StorageUtility.saveBitmapToTarget(
        bitmap,
        StorageUtility.getNewStickerBackgroundRemover(context),
        false
    )
    startStickerCreation(CreatingStickerMode.backgroundRemoveDone())
}
