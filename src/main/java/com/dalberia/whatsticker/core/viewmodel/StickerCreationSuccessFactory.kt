/*
 * Holds a factory object that gives a new `MutableLiveData` for a created sticker, starting at
 * null.
 */
package com.dalberia.whatsticker.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalberia.whatsticker.core.models.cloud.Sticker

private object StickerCreationSuccessFactory : () -> MutableLiveData<Sticker?> {
    override fun invoke(): MutableLiveData<Sticker?> {
        return MutableLiveData(null)
    }
}
