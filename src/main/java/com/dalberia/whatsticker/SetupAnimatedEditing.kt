package com.dalberia.whatsticker

import com.dalberia.whatsticker.core.models.sticker_creation.EditingCloudStickerModel
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.StorageUtility
import java.io.FileOutputStream

/**
 * Puts the animated sticker being edited where animated creation reads its source (the new
 * animated sticker file), as copyInputToCropFile does with the crop file for static stickers.
 */
fun setupAnimatedEditing(editing: EditingCloudStickerModel, activity: MainActivity) {
    try {
        activity.contentResolver.openInputStream(editing.uri!!)?.use { inputStream ->
            FileOutputStream(StorageUtility.getNewAnimatedSticker(activity)).use { inputStream.copyTo(it) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        GlobalUiManager.showMessage(R.string.generic_error)
    }
}
