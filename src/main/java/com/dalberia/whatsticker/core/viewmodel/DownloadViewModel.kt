/*
 * Records a download of a sticker or pack for the current creator on an IO coroutine and announces
 * it through LiveData. toggleDownload returns without any change when no creator is loaded, when
 * the item is the user's own, or when the repository reports a download already exists. Otherwise
 * it creates the download, bumps the item's counter, and posts the item and then null.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.core.interfaces.DownloadingModel
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.DownloadRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    val downloadingModel: MutableLiveData<DownloadingModel> by lazy {
        MutableLiveData<DownloadingModel>()
    }

    fun toggleDownload(model: DownloadingModel) {
        CoroutineScope(Dispatchers.IO).launch {

            val creator = CreatorRepository.getInstance().myCreator ?: return@launch

            //check mySticker
            if ((model is Sticker && model.isMySticker) || (model is Pack && model.isMyPack))
                return@launch

            if(DownloadRepository.getInstance().checkForDownload(model,creator))
                return@launch

            if (DownloadRepository.getInstance().createDownloadFor(model, creator)) {
                model.updateDownloadCounter()
                // postValue keeps only the latest pending value for the main thread, so the 100 ms
                // pause lets observers receive the model before null replaces it; observers
                // therefore see null after every announcement.
                downloadingModel.postValue(model)

                delay(100)
                downloadingModel.postValue(null)
            }

        }
    }

}
