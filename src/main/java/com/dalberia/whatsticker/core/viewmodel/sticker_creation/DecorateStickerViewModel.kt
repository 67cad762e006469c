/*
 * Holds the state of the sticker decoration screen: the source picture (a bitmap, or a file URI
 * for animated stickers), the active bottom-menu mode, and a short-lived border preview bitmap.
 * initFromFile fills the source in the background, and mode clicks update currentMode.
 * addBorderToAnimated either restores the original URI or points it at a newly written bordered
 * file. All LiveData updates use postValue, so these methods may run off the main thread.
 */
package com.dalberia.whatsticker.core.viewmodel.sticker_creation

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalberia.whatsticker.core.repository.AppConfigRepository
import com.dalberia.whatsticker.core.repository.CreationOption
import com.dalberia.whatsticker.core.utility.getUri
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.utility.sticker_creation.GifUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DecorateStickerViewModel(application: Application): AndroidViewModel(application) {

    val originalImage by lazy {
        MutableLiveData<Bitmap?>(null)
    }
    val currentMode by lazy {
        MutableLiveData<DecorateStickerMode>(DecorateStickerMode.NONE)
    }
    val originalAnimatedUri by lazy {
        MutableLiveData<Uri?>(null)
    }

    fun initFromFile(context: Context, animated: Boolean = false) {
        // The file lookup and bitmap decode run on the IO dispatcher, and postValue is used
        // because setValue is only allowed on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            if (animated) {
                val file = StorageUtility.getNewAnimatedSticker(context)
                originalAnimatedUri.postValue(file.path.getUri())
            } else {
                val file = StorageUtility.getNewStickerBackgroundRemover(context)
                val bmp = StorageUtility.loadBitmap(context, file.path.getUri())
                originalImage.postValue(bmp)
            }
        }
    }

    fun setCurrentModeOnClick(mode: DecorateStickerMode, view: View? = null) {
        LogUtility.log(this, "${mode.name} onClick")
        UiUtility.performHapticFeedback(view)
        /// selecting IMAGE while IMAGE is already active => reset to NONE
        if (mode == DecorateStickerMode.IMAGE && currentMode.value == DecorateStickerMode.IMAGE) {
            currentMode.postValue(DecorateStickerMode.NONE)
        }
        else {
            currentMode.postValue(mode)
        }
    }

    fun resetBottomMenuMode() {
        currentMode.postValue(DecorateStickerMode.NONE)
    }

    val borderStickerImage by lazy {
        MutableLiveData<Bitmap?>(null)
    }

    fun userIsPro(): Boolean {
        return UserSubStatus.getInstance().userIsPro()
    }

    fun setBorderBitmap(bitmap: Bitmap?) {
        // Posts the bitmap and then, 200 ms later, null, so observers receive it as a one-time
        // event rather than a lasting value; the delay keeps postValue from merging both updates
        // into only the last one.
        viewModelScope.launch {
            borderStickerImage.postValue(bitmap)
            delay(200)
            borderStickerImage.postValue(null)
        }
    }

    var usingAnimatedBorder = false
    fun animatedStickerHasBorder(value: Boolean) {
        usingAnimatedBorder = value
    }

    fun addBorderToAnimated(
        originalFile: File,
        targetFile: File,
        color: Int,
        size: Int,
        context: Context,
        onProgress: (Int) -> Unit) {
        // A size of 0 means no border: the flag is cleared and the original file's URI is posted
        // without any GIF work. Otherwise progress is forced to 100 after createAnimatedWithBorder
        // returns, and the URI then points at targetFile.
        animatedStickerHasBorder(size != 0)
        if (size == 0) {
            originalAnimatedUri.postValue(originalFile.path.getUri())
            return
        }
        GifUtility.createAnimatedWithBorder(
            originalFile,
            targetFile,
            color,
            size,
            context,
            onProgress
        )
        onProgress(100)
        originalAnimatedUri.postValue(targetFile.path.getUri())
    }

    /**
     * Returns true only when the app config's creation option is soft.
     */
    fun shouldHideProIndicatorOnBottomItem(): Boolean =
        AppConfigRepository.getInstance().getCreationOption() == CreationOption.soft
}
