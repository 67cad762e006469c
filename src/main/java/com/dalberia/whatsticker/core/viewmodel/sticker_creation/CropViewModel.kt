/*
 * Holds the crop screen's state as observable LiveData: crop mode, base and extra angles, a flip
 * pulse, and pulse flags that request the final image or draft saving. Every update goes through
 * postValue, so it is delivered to observers on the main thread. Pulse methods post a value, then
 * reset it 100 ms later.
 */
package com.dalberia.whatsticker.core.viewmodel.sticker_creation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalberia.whatsticker.ui.utility.LogUtility
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CropViewModel(application: Application) : AndroidViewModel(application) {

    val currentCropMode: MutableLiveData<CropModel> by lazy {
        MutableLiveData(CropModel.CROP_1_1)
    }

    val extraCropAngle: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }

    val currentAngle: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }

    val flipCrop: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    val requestingFinalImage: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    /**
     * Null is the idle state, kept apart from an actual true or false request.
     */
    val requestingSavingDrafts: MutableLiveData<Boolean?> by lazy {
        MutableLiveData(null)
    }


    // Posts the request briefly, then clears it so observers see a one-shot signal
    fun requestSavingDrafts(value:Boolean) {
        requestingSavingDrafts.postValue(value)
        viewModelScope.launch {
            delay(100)
            requestingSavingDrafts.postValue(null)
        }
    }


    fun changeCropMode(mode: CropModel) {
        viewModelScope.launch {
            currentCropMode.postValue(mode)

            // RESET is posted first so observers see it, then after 100 ms the extra angle is
            // zeroed and the mode returns to CROP_1_1.
            if (mode == CropModel.RESET) {
                delay(100)
                extraCropAngle.postValue(0)
                currentCropMode.postValue(CropModel.CROP_1_1)
            }

            LogUtility.log(this::class.java.simpleName, mode.toString())
        }
    }

    fun changeCurrentAngle(intPosition: Int) {
        viewModelScope.launch {
            currentAngle.postValue(intPosition)
        }
    }


    fun changeExtraAngle(extraAngle: Int) {
        viewModelScope.launch {
            extraCropAngle.postValue(extraAngle)
        }
    }


    fun changeFlipCrop() {
        viewModelScope.launch {
            flipCrop.postValue(true)
            // postValue delivers only the latest pending value, so without this pause true could
            // be overwritten by false before dispatch.
            delay(100)
            flipCrop.postValue(false)
        }
    }

    fun requestFinalImage() {
        requestingFinalImage.postValue(true)
        viewModelScope.launch {
            delay(100)
            requestingFinalImage.postValue(false)
        }
    }

}
