/*
 * Holds screen state as LiveData flags. closeModal and backPressed emit short pulses, true and
 * then false after 100 ms, so observers react once and a later subscriber sees false. The other
 * setters post plain values, and didShowSteps is a plain field set by showingSteps.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalberia.whatsticker.core.utility.SharedUtility

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompleteProfileViewModel(application: Application): AndroidViewModel(application) {
    var didShowSteps: Boolean = false
    val closingModal : MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val showBackArrow : MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val showDoneText : MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val userPressedBack : MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    fun showingSteps() {
        didShowSteps = true
    }

    /**
     * A null ctx skips saving the flag through SharedUtility, but the close pulse still runs:
     * closingModal goes true after 100 ms and back to false 100 ms later.
     */
    fun closeModal(ctx: Context?) {
        ctx?.let {
            SharedUtility.showingCompleteProfile(it, true)
        }
        viewModelScope.launch {
            delay(100)
            this@CompleteProfileViewModel.closingModal.postValue(true)
            delay(100)
            this@CompleteProfileViewModel.closingModal.postValue(false)

        }
    }

    fun showingBackArrow(value: Boolean) {
        showBackArrow.postValue(value)
    }

    fun showingDoneText(value: Boolean) {
        showDoneText.postValue(value)
    }

    fun backPressed() {
        viewModelScope.launch {
            userPressedBack.postValue(true)
            delay(100)
            userPressedBack.postValue(false)
        }
    }
}
