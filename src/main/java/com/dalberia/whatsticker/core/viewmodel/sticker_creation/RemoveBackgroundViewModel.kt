/*
 * Holds the state of a background-removal screen as LiveData: the source image, the selected tool
 * mode, a loading flag, the free-hand brush thickness, a border result and the selection bitmap.
 * Views call the click and seek-bar handlers, which post new values for observers. Both launch
 * functions upload an image with OkHttp, decode the returned bitmap, cap its size to a share of
 * the screen, pass it through CanvasUtility.fixAIBitmapMask, write it to the cache URI and post it
 * to resultingBitmap; an existing cache file skips the request. magicSizeChanged only posts once
 * resultingBitmap holds a value.
 */
package com.dalberia.whatsticker.core.viewmodel.sticker_creation

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.sticker_creation.EraseOperation
import com.dalberia.whatsticker.core.models.sticker_creation.RemoteConfig
import com.dalberia.whatsticker.core.utility.BitmapResizer
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.core.utility.getMaxDim
import com.dalberia.whatsticker.core.utility.isLandscape
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapStretcherToDims
import com.dalberia.whatsticker.core.utility.sticker_creation.CanvasUtility
import com.dalberia.whatsticker.core.utility.sticker_creation.HttpUtility
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility

import java.io.BufferedInputStream
import java.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

class RemoveBackgroundViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Filled only by initFromFile; every property here is created lazily on first access.
     */
    val originalImage: MutableLiveData<Bitmap> by lazy { MutableLiveData<Bitmap>() }
    /**
     * Posted with postValue everywhere, so a read of value right after a post, as in
     * getBackgroundMode, can still return the previous mode.
     */
    val currentMode: MutableLiveData<BackgroundRemoverMode> by lazy { MutableLiveData(BackgroundRemoverMode.NONE) }
    val magicSelectionLoading: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * First element is the seek-bar progress; second is the fromUser flag, or false when
     * hideFreeHandThicknessLayout re-posts the last progress.
     */
    val freeHandThickness: MutableLiveData<Pair<Int, Boolean>> by lazy { MutableLiveData(Pair(0, true)) }
    /**
     * Written by freeHandSizeChanged and read by hideFreeHandThicknessLayout; volatile so the
     * latest progress is seen whichever thread posts it.
     */
    @Volatile
    private var lastFreeHandThickness: Int = 0
    val tryRestorePreviousState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Alpha-only copy of resultingBitmap paired with a border width; null means no border result,
     * as set by resetMagicResult.
     */
    val magicBorderResult: MutableLiveData<Pair<Bitmap, Int>?> by lazy { MutableLiveData(null) }

    /**
     * Assigned by both launch functions and checked inside their coroutines; cancelling it makes a
     * running request drop its result before posting.
     */
    var aiEraseJob: Job? = null
    val savedErasePaths = ArrayList<EraseOperation>()
    val resultingBitmap: MutableLiveData<Bitmap?> by lazy { MutableLiveData(null) }
    /**
     * Parent job of viewModelScope; the file-load, border and cache-hit coroutines run under it,
     * but the network coroutines use their own scope and are not children of it.
     */
    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(viewModelJob)

    fun initFromFile(context: Context){
        // Loading runs on the IO dispatcher, so the result is handed over with postValue instead
        // of setValue.
        viewModelScope.launch(Dispatchers.IO){
            val bitmap = StorageUtility.loadBitmap(context, StorageUtility.getNewStickerCropUri(context))
            originalImage.postValue(bitmap)
        }
    }

    fun setCurrentModeOnClick(mode: BackgroundRemoverMode, view: View? = null){
        LogUtility.log(this, "${mode.name} onClick")
        UiUtility.performHapticFeedback(view)
        // While a selection request is running, mode taps are ignored; the haptic feedback still
        // fires.
        if(magicSelectionLoading.value != true) {
            currentMode.postValue(mode)
        }
    }

    fun resetBottomMenuMode(){
        currentMode.postValue(BackgroundRemoverMode.NONE)
    }

    /**
     * The seekBar argument is unused; the progress is stored before posting so it can be re-posted
     * later.
     */
    fun freeHandSizeChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        lastFreeHandThickness = progress
        freeHandThickness.postValue(Pair(progress, fromUser))
        LogUtility.log(this, "FreeHand size : $progress")
    }

    fun magicSizeChanged(seekBar: SeekBar, progress: Int) {
        // Border width is fixed; the seek bar position is not used
        val borderSize = 12
        LogUtility.log(this, "magic border : $borderSize")
        viewModelScope.launch(Dispatchers.IO) {
            // Does nothing until a selection result exists; with one, it posts its alpha channel
            // and the fixed width, e.g. (alpha, 12).
            resultingBitmap.value?.let {
                magicBorderResult.postValue(Pair(it.extractAlpha(), borderSize))
            }
        }
    }

    /**
     * Flow: post loading true, then either reuse the cached result or upload a possibly downscaled
     * copy and scale the reply back to the source size.
     */
    fun launchMagicSelection(ctx: Context, config: RemoteConfig, imageUri: Uri, cachedUri: Uri){
        LogUtility.log(this, "RemoteConfig -> $config")
        LogUtility.log(this, "imageSource -> $imageUri")
        LogUtility.log(this, "imageCache -> $cachedUri")
        magicSelectionLoading.postValue(true)
        // A file already at cachedUri counts as a finished selection, so no request is sent.
        if(getFile(cachedUri.path!!).exists()){
            LogUtility.log(this, "Ai selection already there. Not launching again...")
            // No dispatcher is given, so the cached bitmap is loaded on the default dispatcher
            // after a fixed 1.5 s pause; the loading flag stays true for that pause.
            viewModelScope.launch {
                delay(1500L)
                resultingBitmap.postValue(StorageUtility.loadBitmap(ctx, cachedUri))
                magicSelectionLoading.postValue(false)
            }
            return
        }
        val kontext = ctx
        // Started in a separate IO scope, so it is stopped only through aiEraseJob, not through
        // viewModelJob.
        aiEraseJob = CoroutineScope(Dispatchers.IO).launch {
            val aiBackgroundPath = StorageUtility.getNewStickerPreprocessForAiCropUri(kontext).path!!
            val aiBackgroundFile = getFile(aiBackgroundPath)
            var originalBitmap = StorageUtility.loadBitmap(kontext, imageUri)
            LogUtility.log(this, "InitBitmap -> ${originalBitmap.width} x ${originalBitmap.height}")
            // Inputs larger than 750 px are downscaled before upload; the result is stretched back later
            val ratio = if(originalBitmap.getMaxDim() <= 750) 1f else originalBitmap.getMaxDim() / 750f
            // Source size kept so the server reply can be stretched back to it.
            val initDims = Size(originalBitmap.width, originalBitmap.height)
            if(ratio != 1f){
                originalBitmap = ImageUtility.createResizedBitmap(originalBitmap, 750)
            }
            // The upload file is written before the request is built from the same URI.
            ImageUtility.saveBitmapToFile(originalBitmap, aiBackgroundFile, false)

            val request = HttpUtility.buildRequest(StorageUtility.getNewStickerPreprocessForAiCropUri(kontext), config, true)

            val client =
                OkHttpClient().newBuilder()
                    .followRedirects(true)
                    .callTimeout(Duration.ofSeconds(30L))
                    .connectTimeout(Duration.ofSeconds(30L))
                    .readTimeout(Duration.ofSeconds(30L))

            try {
                // Size cap for the displayed result: the full screen factor for landscape images,
                // 0.65 of it otherwise.
                val maxStickerDim = UiUtility.getScreenDimens(kontext, if(originalBitmap.isLandscape()) 1f else 0.65f)

                client.build().newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        LogUtility.log(this, "Server OK: $response")
                        val body: ResponseBody = response.body ?: return@launch
                        try {
                            // The job is checked both before and after decoding, so a cancel
                            // during the download or during decoding discards the result.
                            if(aiEraseJob == null || aiEraseJob!!.isCancelled) return@launch
                            var serverBitmap: Bitmap = BitmapFactory.decodeStream(BufferedInputStream(body.byteStream()))
                            LogUtility.log(this, "Serverbitmap -> ${serverBitmap.width} x ${serverBitmap.height}")
                            if(aiEraseJob == null || aiEraseJob!!.isCancelled) return@launch
                            if(ratio != 1f){
                                // Undoes the downscale from before the upload, stretching the
                                // reply to initDims.
                                serverBitmap = BitmapStretcherToDims.stretch(serverBitmap, -1, false, initDims)
                            }
                            LogUtility.log(this, "ServerBitmap after ratio -> ${serverBitmap.width} x ${serverBitmap.height}")

                            // Reuses the upload path, so the stretched server bitmap replaces the
                            // uploaded copy.
                            val serverBitmapFile = getFile(StorageUtility.getNewStickerPreprocessForAiCropUri(kontext).path!!); serverBitmapFile.createNewFile()
                            StorageUtility.saveBitmapToTarget(serverBitmap, serverBitmapFile, false, serverBitmap.getMaxDim())
                            // The reply is scaled to fit the screen-based cap before the mask
                            // step; only this scaled version goes to the cache and to observers.
                            val capped = BitmapResizer.getScaledDims(serverBitmap, maxStickerDim)
                            val resizedServerBitmap = Bitmap.createScaledBitmap(serverBitmap, capped.width, capped.height, true)

                            val bitmapWithServerSelectionApplied = CanvasUtility.fixAIBitmapMask(resizedServerBitmap, true)
                            val dest = getFile(cachedUri.path!!)
                            dest.createNewFile()
                            // Written to cachedUri so a later call with the same URI takes the
                            // cached branch.
                            StorageUtility.saveBitmapToTarget(bitmapWithServerSelectionApplied, dest, false, bitmapWithServerSelectionApplied.width.coerceAtLeast(bitmapWithServerSelectionApplied.height))

                            resultingBitmap.postValue(bitmapWithServerSelectionApplied)
                            magicSelectionLoading.postValue(false)

                        } catch (e: Exception) {
                            LogUtility.log(this, "Error while getting server bitmap...")
                            e.printStackTrace()
                            magicSelectionLoading.postValue(false)
                        }
                    } else {
                        LogUtility.log(this, "Server Error: ${response.code}")
                        LogUtility.log(this, response.body.toString())
                        magicSelectionLoading.postValue(false)
                        GlobalUiManager.showMessage(R.string.generic_error)
                    }
                }
            } catch (e: Exception) {
                LogUtility.log(this, "Request Error...")
                e.printStackTrace()
                magicSelectionLoading.postValue(false)
                GlobalUiManager.showMessage(R.string.generic_error)
            }
        }
    }

    /**
     * True only when the last applied mode is MAGIC; pending posted values are not yet visible
     * here.
     */
    fun getBackgroundMode(): Boolean {
        return currentMode.value == BackgroundRemoverMode.MAGIC
    }

    fun hideFreeHandThicknessLayout() {
        // Posts false with the stored progress so observers keep the thickness but get the same
        // flag value as a non-user change.
        freeHandThickness.postValue(
            Pair(
            lastFreeHandThickness,
            false
            )
        )
    }

    fun onTapRestorePreviousState(view: View? = null) {
        UiUtility.performHapticFeedback(view)
        tryRestorePreviousState.postValue(true)
    }

    /**
     * Replaces the stored operations with the given ones instead of appending to them.
     */
    fun saveErasePaths(erasePaths: List<EraseOperation>) {
        savedErasePaths.clear()
        savedErasePaths.addAll(erasePaths)
    }

    fun resetMagicBitmap() {
        resultingBitmap.postValue(null)
    }

    fun resetMagicResult() {
        magicBorderResult.postValue(null)
    }

    /**
     * Same flow as launchMagicSelection but without the 750 px downscale and stretch-back, without
     * the extra true argument to buildRequest and fixAIBitmapMask, and without rewriting the
     * upload file with the reply.
     */
    fun launchAiSelection(ctx: Context, config: RemoteConfig, imageUri: Uri, cachedUri: Uri)
    {
        LogUtility.log(this, "RemoteConfig -> $config")
        LogUtility.log(this, "imageSource -> $imageUri")
        LogUtility.log(this, "imageCache -> $cachedUri")
        magicSelectionLoading.postValue(true)
        if(getFile(cachedUri.path!!).exists()){
            LogUtility.log(this, "Ai selection already there. Not launching again...")
            viewModelScope.launch {
                delay(1500L)
                resultingBitmap.postValue(StorageUtility.loadBitmap(ctx, cachedUri))
                magicSelectionLoading.postValue(false)
            }
            return
        }
        val kontext = ctx
        aiEraseJob = CoroutineScope(Dispatchers.IO).launch {
            val aiBackgroundPath = StorageUtility.getNewStickerPreprocessForAiCropUri(kontext).path!!
            val aiBackgroundFile = getFile(aiBackgroundPath)
            val originalBitmap = StorageUtility.loadBitmap(kontext, imageUri)
            // The full-size source is uploaded, so the reply is used at whatever size the server
            // returns.
            ImageUtility.saveBitmapToFile(originalBitmap, aiBackgroundFile, false)

            val request = HttpUtility.buildRequest(StorageUtility.getNewStickerPreprocessForAiCropUri(kontext), config)

            val client =
                OkHttpClient().newBuilder()
                    .followRedirects(true)
                    .callTimeout(Duration.ofSeconds(30L))
                    .connectTimeout(Duration.ofSeconds(30L))
                    .readTimeout(Duration.ofSeconds(30L))

            try {
                val maxStickerDim = UiUtility.getScreenDimens(kontext, if(originalBitmap.isLandscape()) 1f else 0.65f)

                client.build().newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        LogUtility.log(this, "Server OK: $response")
                        // A missing body skips decoding and leaves the loading flag as it is.
                        response.body?.let { body ->
                            try {
                                if(aiEraseJob == null || aiEraseJob!!.isCancelled) return@launch
                                val serverBitmap = BitmapFactory.decodeStream(BufferedInputStream(body.byteStream()))
                                LogUtility.log(this, "Serverbitmap -> ${serverBitmap.width} x ${serverBitmap.height}")
                                if(aiEraseJob == null || aiEraseJob!!.isCancelled) return@launch

                                // The only resize step here: the reply is fitted to the
                                // screen-based cap before the mask is applied.
                                val capped = BitmapResizer.getScaledDims(serverBitmap, maxStickerDim)
                                val resizedServerBitmap = Bitmap.createScaledBitmap(serverBitmap, capped.width, capped.height, true)

                                val bitmapWithServerSelectionApplied = CanvasUtility.fixAIBitmapMask(resizedServerBitmap)
                                val dest = getFile(cachedUri.path!!)
                                dest.createNewFile()
                                StorageUtility.saveBitmapToTarget(bitmapWithServerSelectionApplied, dest, false, bitmapWithServerSelectionApplied.width.coerceAtLeast(bitmapWithServerSelectionApplied.height))

                                resultingBitmap.postValue(bitmapWithServerSelectionApplied)
                                magicSelectionLoading.postValue(false)

                            } catch (e: Exception) {
                                LogUtility.log(this, "Error while getting server bitmap...")
                                e.printStackTrace()
                                magicSelectionLoading.postValue(false)
                            }
                        }
                    } else {
                        LogUtility.log(this, "Server Error: ${response.code}")
                        LogUtility.log(this, response.body.toString())
                        magicSelectionLoading.postValue(false)
                        GlobalUiManager.showMessage(R.string.generic_error)
                    }
                }
            } catch (e: Exception) {
                LogUtility.log(this, "Request Error...")
                e.printStackTrace()
                magicSelectionLoading.postValue(false)
                GlobalUiManager.showMessage(R.string.generic_error)
            }
        }
    }
}
