/*
 * Holds app-wide UI state in one shared instance: a LiveData for the loading overlay model and one
 * for a message string resource id. Callers use the companion functions, which forward to private
 * instance methods. Updates go through postValue, so they can be made from any thread.
 */
package com.dalberia.whatsticker.core.utility

import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.core.models.LoadingModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalUiManager {
    val loading: MutableLiveData<LoadingModel> by lazy {
        MutableLiveData(LoadingModel())
    }
    val message: MutableLiveData<Int?> by lazy {
        MutableLiveData(null)
    }
    @JvmName("loadingOf") fun getLoading() = loading
    @JvmName("messageOf") fun getMessage() = message

    companion object {
        private val _instance = GlobalUiManager()
        val instance
            get() = _instance
        @JvmName("instanceOf") fun getInstance() = instance

        fun showLoading(showing: Boolean, model: LoadingModel? = null) =
            instance.showLoading(showing, model)

        fun isLoading() = instance.isLoading()

        fun showMessage(stringId: Int) = instance.showMessage(stringId)
    }

    private fun showLoading(showing: Boolean, model: LoadingModel? = null) {
        if (model != null) {
            loading.postValue(model)
        } else {
            loading.postValue(LoadingModel(showing))
        }
    }

    /**
     * Reads the current value, so a postValue not yet delivered to the main thread is not seen
     * here.
     */
    private fun isLoading()  =loading.value?.loading == true

    private fun showMessage(stringId: Int) {
        // Posts the id, then null after 200 ms, so the message works as a one-shot event and the
        // same id can be shown again.
        CoroutineScope(Dispatchers.IO).launch {
            message.postValue(stringId)
            delay(200)
            message.postValue(null)
        }
    }
}
