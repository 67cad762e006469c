/*
 * Function object that returns a new, empty MutableLiveData<Creator> each time it is invoked.
 */
package com.dalberia.whatsticker.core.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.core.models.cloud.Creator

internal object MainViewModelDetailsOfCreator : () -> MutableLiveData<Creator> {
    override fun invoke(): MutableLiveData<Creator> = MutableLiveData()
}
