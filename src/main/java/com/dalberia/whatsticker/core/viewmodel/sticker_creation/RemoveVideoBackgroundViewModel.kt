/*
 * Holds the state of a video background-removal screen: the selected mode, whether reset is
 * allowed, whether removal is running, and the path of the file on show. Mode clicks are ignored
 * while removal runs, and RESET is ignored unless reset is allowed. Resetting points the shown
 * file back to the trimmed video and clears the flags; moving on copies that trimmed file to the
 * sticker file when it is still on show.
 */
package com.dalberia.whatsticker.core.viewmodel.sticker_creation

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.io.copyTo

class RemoveVideoBackgroundViewModel(application: Application) : AndroidViewModel(application) {

    private var removerJob : Job? = null

    val currentMode : MutableLiveData<BackgroundVideoRemoveMode> by lazy {
        MutableLiveData(BackgroundVideoRemoveMode.NONE)
    }

    val canResetRemover : MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    private val performingRemoving : MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    val showingFile : MutableLiveData<String> by lazy { MutableLiveData() }

    fun setCurrentModeOnClick(mode: BackgroundVideoRemoveMode, view: View? = null) {
        LogUtility.log(this, "${mode.name} onClick")

        // Feedback fires before the checks below, so an ignored click still gives haptic feedback.
        UiUtility.performHapticFeedback(view)

        if (performingRemoving.value == true) return
        if (mode == BackgroundVideoRemoveMode.RESET && canResetRemover.value == false) return

        // postValue applies on the main thread later, so reading currentMode.value right after
        // this may still return the old mode.
        currentMode.postValue(mode)
    }

    fun resetBackgroundRemover(ctx : Context) {
        // Already showing the trimmed file, by path string, means there is nothing to reset.
        if (showingFile.value == StorageUtility.getNewAnimatedStickerFromVideoTrim(ctx).path) return
        viewModelScope.launch {
            // Any running removal is cancelled before the flags and shown file are cleared.
            removerJob?.cancel()
            delay(200)
            GlobalUiManager.showLoading(false)
            performingRemoving.postValue(false)
            canResetRemover.postValue(false)
            showingFile.postValue(StorageUtility.getNewAnimatedStickerFromVideoTrim(ctx).path)
        }
    }

    fun navigateNext(ctx: Context) {
        // Only when the trimmed file is on show is it copied over the sticker file, overwriting
        // any existing one.
        if (showingFile.value == StorageUtility.getNewAnimatedStickerFromVideoTrim(ctx).path) {
            StorageUtility.getNewAnimatedStickerFromVideoTrim(ctx)
                .copyTo(StorageUtility.getNewAnimatedSticker(ctx), true)
        }

        // Goes through the same checks, so the mode stays unchanged while removal is running.
        setCurrentModeOnClick(BackgroundVideoRemoveMode.NONE)
    }

}
