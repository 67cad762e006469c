/*
 * Runs sticker-building and GIF-download jobs on the IO dispatcher inside the view model's scope,
 * so the jobs are cancelled when the view model is cleared. Each job shows a loading indicator
 * through GlobalUiManager, passes progress from GifUtility or DownloadUtility callbacks into it,
 * and then hides it. Success callbacks run on the main dispatcher. Failures show the generic error
 * message instead. File locations come from StorageUtility as paths and are turned into files with
 * getFile.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.LoadingModel
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.sticker_creation.DownloadUtility
import com.dalberia.whatsticker.core.utility.sticker_creation.GifUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class SaveAssetsToStorageViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The conversion is chosen by the source path's suffix. A path ending in "gif" goes straight
     * to createAnimatedStickerFromGif, one ending in "webp" is first converted to a temporary GIF,
     * and anything else is treated as video. A null Uri from any step counts as failure.
     */
    fun saveAnimatedAssetAsWebp(context: Context, originalPath: String, targetPath: String, onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {

            // Declared as var because the retry below may replace the first result.
            var res: Uri?
            GlobalUiManager.showLoading(true, LoadingModel(true, 0))

            if (originalPath.endsWith("gif")) {
                res = GifUtility.createAnimatedStickerFromGif(
                    context,
                    originalPath.getFile(),
                    targetPath.getFile(),
                    null
                ) {
                    GlobalUiManager.showLoading(true, LoadingModel(true, it))
                }
            }
            else if (originalPath.endsWith("webp")) {
                val tmpGifFile = StorageUtility.getTmpGifFile(context)
                val gifConversionRes = GifUtility.webpToGif(
                    context,
                    originalPath.getFile(),
                    tmpGifFile.getFile()
                ) {
                    // no progress is reported for the webp to gif step
                }

                // If webpToGif returns null, the sticker step is skipped and res stays null.
                // Otherwise the conversion result is passed as an extra argument to the sticker
                // step.
                res = gifConversionRes?.let {
                    GifUtility.createAnimatedStickerFromGif(
                        context,
                        tmpGifFile.getFile(),
                        targetPath.getFile(),
                        null,
                        gifConversionRes
                    ) {
                        GlobalUiManager.showLoading(true, LoadingModel(true, it))
                    }
                }
            }
            else {
                res = GifUtility.createAnimatedStickerFromVideo(
                    context,
                    originalPath.getFile(),
                    targetPath.getFile()
                ) {
                    GlobalUiManager.showLoading(true, LoadingModel(true, it))
                }
            }

            // retry non-gif sources once with the standard palette
            if (res == null && !originalPath.endsWith("gif")) {

                // Only non-gif sources reach this retry. It always calls
                // createAnimatedStickerFromVideo with the extra true argument, for webp sources as
                // well as video, and writes to the same target path.
                LogUtility.log(this, "Sticker from video failed. Retring with standard palette...")
                delay(100)

                res = GifUtility.createAnimatedStickerFromVideo(
                    context,
                    originalPath.getFile(),
                    targetPath.getFile(),
                    true) {
                    GlobalUiManager.showLoading(true, LoadingModel(true, it))
                }
            }

            // The indicator is hidden before the switch to the main thread, whichever branch ran
            // and whether or not it succeeded.
            GlobalUiManager.showLoading(false, LoadingModel(false, -1))
            withContext(Dispatchers.Main) {
                if (res != null)
                    onDone.invoke()
                else
                    GlobalUiManager.showMessage(R.string.generic_error)
            }
        }
    }

    /**
     * hasBorder picks which stored animated sticker is combined with the overlay. Success is not
     * taken from the return value here but from the size of the final sticker file read
     * afterwards.
     */
    fun createAnimatedSticker(context: FragmentActivity, overlay: Bitmap, animatedView: ImageView, hasBorder: Boolean = false, onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            GlobalUiManager.showLoading(true, LoadingModel(true, 0))
            GifUtility.createStickerFromWebpAndOverlay(
                context = context,
                webpFile = if (hasBorder) StorageUtility.getNewAnimatedStickerWithBorder(context) else StorageUtility.getNewAnimatedSticker(context),
                overlay = overlay,
                webpView = animatedView
            ) { progress ->
                GlobalUiManager.showLoading(true, LoadingModel(true, progress))
            }
            GlobalUiManager.showLoading(false)

            val kb = StorageUtility.getFinalAnimatedSticker(context).getFile().length().div(
                1024
            )
            // Integer division truncates, so a 508,927-byte file gives 496 KB and succeeds, while
            // 508,928 bytes gives 497 and shows the error.
            if (kb >= 497) {
                GlobalUiManager.showMessage(R.string.generic_error)
            } else {
                withContext(Dispatchers.Main) {
                    onDone.invoke()
                }
            }
        }
    }

    fun downloadSelectedGif(context: Context, selected: String, doneCallBack: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // nextInt excludes its upper bound, so the shown values are 10 to 29 and then 35 to
            // 89. The download's real progress only goes to the log, so the indicator does not
            // track it.
            GlobalUiManager.showLoading(true, LoadingModel(true, Random.nextInt(10, 30)))
            // The result is a Boolean, and the GIF is saved under the name from
            // getGifResultFileName.
            val res = DownloadUtility.downloadFullGif(
                selected,
                StorageUtility.getGifResultFileName(context)
            ) {
                LogUtility.log(this, "Progress gif -> $it")
            }
            GlobalUiManager.showLoading(true, LoadingModel(true, Random.nextInt(35, 90)))
            if (res) {
                GlobalUiManager.showLoading(false)
                withContext(Dispatchers.Main) {
                    doneCallBack()
                }
            } else {
                GlobalUiManager.showLoading(false)
                GlobalUiManager.showMessage(R.string.generic_error)
            }
        }
    }


}
