/*
 * Same kind of factory for Pack: each call returns a new, empty MutableLiveData<Pack>.
 */
package com.dalberia.whatsticker.core.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.core.models.cloud.Pack

internal object MainViewModelDetailsOfPack : () -> MutableLiveData<Pack> {
    override fun invoke(): MutableLiveData<Pack> = MutableLiveData()
}
