/*
 * Holds a factory object that gives a new `MutableLiveData` for the editing cloud sticker,
 * starting at null.
 */
package com.dalberia.whatsticker.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalberia.whatsticker.core.models.sticker_creation.EditingCloudStickerModel

private object SelectedEditingStickerFactory : () -> MutableLiveData<EditingCloudStickerModel?> {
    override fun invoke(): MutableLiveData<EditingCloudStickerModel?> {
        return MutableLiveData(null)
    }
}
