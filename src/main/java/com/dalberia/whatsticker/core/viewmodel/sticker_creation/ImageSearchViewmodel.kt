/*
 * Searches for images matching a query on a background thread and publishes the result list, and
 * downloads a chosen full-size image while publishing a busy flag. Starting a new search resets
 * the download flag to null and cancels any earlier search, so only the latest query can post
 * results. The flag is null before any download, true while at least one download runs, and false
 * once the last one ends.
 */
package com.dalberia.whatsticker.core.viewmodel.sticker_creation

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalberia.whatsticker.core.models.sticker_creation.SearchImageItemUrls
import com.dalberia.whatsticker.core.utility.sticker_creation.AzureClient
import com.dalberia.whatsticker.core.utility.sticker_creation.DownloadUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class ImageSearchViewmodel(application: Application) : AndroidViewModel(application) {

    //region FoundImages
    val foundImages : MutableLiveData<List<SearchImageItemUrls>> by lazy {
        MutableLiveData()
    }

    private var searchJob: Job? = null

    fun loadImages(query: String) {
        // Clears any leftover true or false from an earlier download so observers see the idle
        // state for the new search.
        downloadingImage.postValue(null)

        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = AzureClient
                    .getClient("YOUR_IMAGE_SEARCH_API_KEY")
                    .requestImages(query, 40)

                val result = response.allImages
                // A newer loadImages call may have cancelled this job while the request was in
                // flight; its results are then dropped so they cannot overwrite the newer ones.
                if (!isActive) return@launch
                foundImages.postValue(result)

                LogUtility.log(this, "Found images for $query count -> ${result.size}")

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    //endregion FoundImages

    //region Downloading image

    val downloadingImage : MutableLiveData<Boolean?> by lazy {
        MutableLiveData(null)
    }

    /**
     * Counts downloads in flight, shared by all coroutines that downloadFullImage launches.
     */
    private val activeDownloads = AtomicInteger(0)

    /**
     * Each call launches its own download; the flag turns false only when no download still runs.
     */
    fun downloadFullImage(context: Context, contentUrl: String, localOutputPath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            activeDownloads.incrementAndGet()
            downloadingImage.postValue(true)
            val result = DownloadUtility
                .downloadFullImage(context, contentUrl, localOutputPath) {
                    LogUtility.log(this, "Download progress -> $it")
                }

            LogUtility.log(this, "Download result -> $result")

            delay(40)
            // With two overlapping downloads the count goes 0→1→2; the first to finish takes it to
            // 1 and posts nothing, and the second takes it to 0 and posts false.
            if (activeDownloads.decrementAndGet() == 0) downloadingImage.postValue(false)
        }
    }

    //endregion Downloading image


}
