/*
 * Exposes a back-step pulse: goBack posts the given value, then resets it to 0 after 100 ms, so
 * observers read 0 as no pending step.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiOnBoardingViewModel(application: Application): AndroidViewModel(application) {
    val onBackStep : MutableLiveData<Int> by lazy { MutableLiveData(0) }

    fun goBack(value: Int) {
        viewModelScope.launch {
            onBackStep.postValue(value)
            delay(100)
            onBackStep.postValue(0)
        }
    }
}
