/*
 * Runs the AI sticker filter flow for a screen. It loads and resizes the chosen image, passes it
 * with the selected AiFilter to AiFilterRepository, and publishes progress and then the final
 * images through filterDone. launchFilter runs one filter coroutine at a time, guarded by
 * filterJob. Alongside it, a second coroutine posts estimated progress until the filter finishes
 * or filterJob is cleared or cancelled. selectFilter must be called before launchFilter, or the
 * run ends with an error message. Other LiveData fields carry brief UI events (which image source
 * to open, scroll offsets and the ML Kit face count), and some are reset to a neutral value
 * shortly after being posted.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.FilterResultImage
import com.dalberia.whatsticker.core.models.FilterResultModel
import com.dalberia.whatsticker.core.models.cloud.AiFilter
import com.dalberia.whatsticker.core.models.cloud.FilterType
import com.dalberia.whatsticker.core.repository.AiFilterRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class AiFilterViewModel(application: Application): AndroidViewModel(application) {

    val selectingImage by lazy { MutableLiveData(ImageSource.NONE) }
    val filterDone by lazy { MutableLiveData(FilterResultModel.empty()) }
    /**
     * Holds the last successful filter result. It is a plain field, not LiveData, so observers are
     * not notified when it changes.
     */
    var resultsFromFilter = FilterResultModel.empty()
    val selectedResult by lazy { MutableLiveData<FilterResultImage?>(null) }
    val scrollingBy by lazy { MutableLiveData(0) }
    /**
     * -1 means no detection result is pending. launchFaceDetection posts a count and then returns
     * this to -1.
     */
    val foundFacesCount by lazy { MutableLiveData(-1) }
    val highAccuracyOpts: FaceDetectorOptions = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()

    var selectedFilter: AiFilter? = null
    var filterJob: Job? = null
    var updateProgressJob: Job? = null

    fun selectFilter(filter: AiFilter){
        selectedFilter = filter
    }

    fun chooseImageFromSource(fromCamera: Boolean = false){
        viewModelScope.launch {
            selectingImage.postValue(if(fromCamera) ImageSource.PHOTO else ImageSource.GALLERY)
            // Posting the source and then NONE makes this a one-shot event, so choosing the same
            // source again is still seen as a change.
            delay(100)
            selectingImage.postValue(ImageSource.NONE)
        }
    }

    fun launchFilter(ctx: Context, inputUri: Uri){
        // filterJob stays non-null until cancelFilterJob or one of the failure branches below
        // clears it, and a second launch is refused until then.
        if(filterJob != null){
            LogUtility.log(this, "Not Launching filter, joh already running")
            return
        }
        LogUtility.log(this, "Launching filter job...")
        // LAZY start ensures filterJob is assigned before the body runs. Without it, the progress
        // loop and the cancellation check could read null and stop early. The job is started at
        // the end of this method.
        filterJob = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) l@ {

            // Estimated progress reported while the filter is running
            updateProgressJob = CoroutineScope(Dispatchers.IO).launch {

                // Example: FACESWAP with 3 filters gives 240 + 120 = 360 ms, plus 40 ms, so 400 ms
                // per step and about 40 s for 100 steps. FILTER with 2 filters gives 80 + 5 = 85
                // ms per step. A null filters list counts as size 1.
                val faceswapTime = if(selectedFilter?.type == FilterType.FACESWAP) (80 * (selectedFilter?.filters?.size ?: 1)).toLong() else 0L
                val progressTime = faceswapTime + (40 * (selectedFilter?.filters?.size ?: 1)).toLong()

                for(i in 0 until 100){
                    if(filterJob == null || filterJob?.isCancelled == true){
                        return@launch
                    }
                    filterDone.postValue(FilterResultModel.progress(i))
                    delay(progressTime)
                    delay(if(selectedFilter?.type == FilterType.FILTER) 5 else 40)
                    if(filterJob == null || filterJob?.isCancelled == true){
                        filterDone.postValue(FilterResultModel.empty())
                        return@launch
                    }
                }
            }

            val bitmap = ImageUtility.createResizedBitmap(StorageUtility.loadBitmap(ctx, inputUri), 600)
            // Without a selected filter, the run stops progress, posts empty, shows an error and
            // clears filterJob so a later launch can run.
            val filter = selectedFilter ?: run {
                LogUtility.log(this, "Selected Filter is null...")
                updateProgressJob?.cancel()
                filterDone.postValue(FilterResultModel.empty())
                GlobalUiManager.showMessage(R.string.generic_error)
                filterJob = null
                return@l
            }
            try {
                val bitmaps = AiFilterRepository.getInstance().runAiFilter(ctx, bitmap, filter)
                val results = bitmaps?.map { FilterResultImage(it) }
                // The first result image is preselected for the UI.
                results?.firstOrNull()?.selected = true
                delay(200)

                updateProgressJob?.cancel()
                // True when filterJob is null, as after cancelFilterJob, or cancelled. In either
                // case no result is posted.
                if(filterJob?.isCancelled != false){
                    LogUtility.log(this, "Aborting Filter job because null or cancelled...")
                    return@l
                }
                // A null or empty list of bitmaps is treated as a failure.
                val result = if(results?.isNotEmpty() == true) FilterResultModel.done(results) else {
                    LogUtility.log(this, "Filter result bitmaps is empty...")
                    filterDone.postValue(FilterResultModel.empty())
                    GlobalUiManager.showMessage(R.string.generic_error)
                    filterJob = null
                    return@l
                }

                for(image in result.images){
                    // Ids come from the current time in milliseconds. The 20 ms delay gives each
                    // image a different id.
                    image.id = Date().time.toString()
                    delay(20)
                }
                resultsFromFilter = result
                delay(100)
                // 100% progress is posted first so the UI sees completion, and the result follows
                // 300 ms later.
                filterDone.postValue(FilterResultModel.progress(100))
                delay(300)
                filterDone.postValue(result)
                LogUtility.log(this, "Launching filter Done with result")
                AiFilterRepository.getInstance().filterAppliedByUser(ctx)
            } catch (e: Exception){
                LogUtility.log(this, "Generic Filter error!!!")
                e.printStackTrace()
                // Cancellation exceptions are also caught here. When the job was cancelled,
                // cancelFilterJob has already handled the state, so nothing is posted.
                if(isActive){
                    filterDone.postValue(FilterResultModel.empty())
                    GlobalUiManager.showMessage(R.string.generic_error)
                    filterJob = null
                }
                LogUtility.log(this, "Filter job terminated")
            }
        }
        filterJob?.start()
    }
    fun resetFilterDone(){
        filterDone.postValue(FilterResultModel.empty())
    }

    /**
     * Clearing filterJob lets launchFilter start again. resetStateAlso also posts an empty result.
     */
    fun cancelFilterJob(resetStateAlso: Boolean = false){
        filterJob?.cancel()
        filterJob = null
        updateProgressJob?.cancel()
        LogUtility.log(this,"Filter job cancelled")
        if(resetStateAlso){
            filterDone.postValue(FilterResultModel.empty())
        }
    }

    fun selectImageResult(result: FilterResultImage){
        selectedResult.postValue(result)
    }

    fun setScrollingFilterPackList(previousSelected: Int, index: Int){
        // -1 means there was no previous selection, so no scroll is posted. Otherwise the sign of
        // the 60 step follows the direction of the change.
        if(previousSelected == -1) return
        if(previousSelected > index){
            scrollingBy.postValue(-60)
        } else if(previousSelected < index) {
            scrollingBy.postValue(60)
        }
        else {
            scrollingBy.postValue(0)
        }
    }

    fun launchFaceDetection(bitmap: Bitmap, context: Context){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val image = InputImage.fromBitmap(bitmap, 0)
                // Awaits the ML Kit task for the number of detected faces. use closes the detector
                // client afterwards.
                val result = FaceDetection.getClient(highAccuracyOpts).use { it.process(image).await().size }
                // Only an image with exactly one face is saved, to a new sticker crop Uri, before
                // the count is posted.
                if(result == 1) ImageUtility.saveFinalImage(bitmap, StorageUtility.getNewStickerCropUri(context), false)
                foundFacesCount.postValue(result)
            } catch (e: Exception){
                e.printStackTrace()
                GlobalUiManager.showMessage(R.string.generic_error)
            }
            // Returns the count to -1 after 100 ms so the next result is seen as a fresh event.
            // This also runs after an error.
            delay(100)
            foundFacesCount.postValue(-1)
        }
    }

    enum class ImageSource {
        NONE, GALLERY, PHOTO
    }

}
