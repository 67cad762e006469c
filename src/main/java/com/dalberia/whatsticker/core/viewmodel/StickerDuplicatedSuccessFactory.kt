/*
 * Holds a factory object that gives a new `MutableLiveData` flag, starting at false.
 */
package com.dalberia.whatsticker.core.viewmodel

import androidx.lifecycle.MutableLiveData

private object StickerDuplicatedSuccessFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
