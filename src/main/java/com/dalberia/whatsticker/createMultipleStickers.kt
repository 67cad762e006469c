/*
 * Turns each picked URI into a sticker file, then hands the resulting paths to the main view
 * model. In animated mode, GIFs are copied and converted directly. Animated webps are copied,
 * converted to a temporary GIF, and that GIF is converted. Static webps and other types are
 * skipped. In static mode, every readable URI is copied, prepared for cropping and made into a
 * static sticker. A loading indicator spans the whole loop. A non-empty result navigates to the
 * matching creation screen; an empty one shows a generic error message.
 */
package com.dalberia.whatsticker

import android.net.Uri
import androidx.navigation.findNavController
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.core.utility.sticker_creation.GifUtility
import com.dalberia.whatsticker.core.utility.sticker_creation.StickerCreationUtils
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun createMultipleStickers(
    activity: MainActivity,
    chosenUri: List<Uri>,
    animated: Boolean,
) {

    // Holds one path per sticker built successfully; whether it is empty later decides between
    // navigating and showing an error.
    val stickerPaths = ArrayList<String>()

    // Shown once for the whole batch and hidden only after the loop, so it stays visible across
    // every URI, including ones that fail.
    GlobalUiManager.showLoading(true)

    for (uri in chosenUri) {
        // Pauses 200 ms before each URI, so a batch of 5 URIs spends at least 1 s waiting.
        delay(200)

        if (animated) {

            // Requested for every URI in animated mode, before the type checks decide whether the
            // URI is used.
            val newAnimatedSticker = StorageUtility.getNewAnimatedSticker(activity, true)

            try {

                // Can be null; the safe calls below then compare as false, so the URI adds no
                // path.
                val mimeType = activity.contentResolver.getType(uri)

                // Only types ending in gif or webp go on; for example "image/png" falls through
                // and adds nothing.
                if (mimeType?.endsWith("gif") == true || mimeType?.endsWith("webp") == true) {

                    // only animated webp will be handled...
                    if (mimeType.endsWith("webp")) {
                        // Inside the for loop, continue skips straight to the next URI, so a
                        // non-animated webp adds no path.
                        if (!GifUtility.webpIsAnimated(activity, uri)) {
                            continue
                        }
                    }

                    // The copy target depends on the type, so GIF and webp inputs land in
                    // different result files.
                    val fileName = if (mimeType.endsWith("gif")) {
                        StorageUtility.getGifResultFileName(activity)
                    }else{
                        StorageUtility.getWebpResultFileName(activity)
                    }

                    // A null stream means nothing is copied or converted and no path is added.
                    val inputStream = activity.contentResolver.openInputStream(uri)
                    if (inputStream != null) {

                        // Both streams are closed by use, even if the copy throws.
                        inputStream.use { input -> FileOutputStream(getFile(fileName)).use { input.copyTo(it) } }
                        // Null here, from either branch, means the sticker is treated as failed
                        // and its path is not recorded.
                        val conversionSuccessful: Uri? = if (mimeType.endsWith("gif")) {

                            GifUtility.createAnimatedStickerFromGif(
                                activity,  // Context context,
                                getFile(fileName),  // File gifFile,
                                newAnimatedSticker,  // File sticker_file,
                                null,  // Integer maxSize,
                                null,  // CreateAnimatedFromFramesConfig useConfig
                                GifConversionProgress
                            )

                        }  else {
                            // convert the webp to a temporary gif, then create the sticker from that gif
                            val gifFile = StorageUtility.getTmpGifFile(activity)

                            // A null result from the webp-to-GIF step makes the let below skip
                            // sticker creation, so conversionSuccessful stays null.
                            val conversionConfig =
                                 GifUtility.webpToGif(
                                     activity,
                                     getFile(fileName),
                                     getFile(gifFile),
                                     WebpToGifDone
                            )

                            // The config returned by the webp step is passed as useConfig, whereas
                            // the GIF branch passes null.
                            conversionConfig?.let {
                                GifUtility.createAnimatedStickerFromGif(
                                    activity,  // Context context,
                                    getFile(gifFile),  // File gifFile,
                                    newAnimatedSticker,  // File sticker_file,
                                    null,  // Integer maxSize,
                                    it, // CreateAnimatedFromFramesConfig useConfig
                                    WebpConversionProgress
                                )
                            }
                        }

                        // if the conversion is successful the sticker path is added to the result list
                       conversionSuccessful?.let {
                           // Records the path of the sticker file, not the Uri returned by the
                           // conversion.
                           stickerPaths.add(newAnimatedSticker.path)
                        }
                    }
                }

            } catch (e: Exception) {
                // An exception only drops the current URI; the loop continues with the next one.
                e.printStackTrace()
            }
        } else {
            try {
                // The static branch does no MIME check, so any URI that opens a stream is
                // processed.
                val inputStream = activity.contentResolver.openInputStream(uri)
                if (inputStream != null) {
                    val file =
                        getFile(StorageUtility.getNewStickerForInitCrop(activity, true))
                    inputStream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }

                    // Runs on the copied file before createStaticSticker uses that same file.
                    ImageUtility.initImageForCrop(file)

                    StickerCreationUtils.createStaticSticker(activity, file)

                    // Reached only when both calls above return without throwing.
                    stickerPaths.add(file.path)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // hand the created sticker paths to the main view model
    activity.creationMainViewModel.creatingMultipleStickers(stickerPaths)

   // Hidden before navigating or showing the message, whatever the outcome.
   GlobalUiManager.showLoading(false)

    // Non-empty means at least one URI produced a sticker; partial failures still navigate.
    when(stickerPaths.isNotEmpty()) {
        true -> {
            // Navigation runs on the main dispatcher whatever dispatcher the caller used.
            withContext(Dispatchers.Main) {
                if (animated) {
                    // Cleared only on the animated path, matching NavigateAfterGifSelection.
                    activity.creationMainViewModel.creatingFromVideo = null
                    if (activity.creatingFromBaseFragment()) {
                        activity.findNavController(R.id.mainActivityFragmentContainer)
                            .navigate(R.id.action_baseMainFragment_to_baseAnimatedCreationFragment)
                    } else {
                        activity.findNavController(R.id.mainActivityFragmentContainer)
                            .navigate(R.id.action_packDetailsFragment_to_baseAnimatedCreationFragment)
                    }
                } else {
                    // The start fragment of the route is chosen by creatingFromBaseFragment, and
                    // the static creation screen is the destination.
                    if (activity.creatingFromBaseFragment()) {
                        activity.findNavController(R.id.mainActivityFragmentContainer)
                            .navigate(R.id.action_baseMainFragment_to_baseStaticCreationFragment)
                    } else {
                        activity.findNavController(R.id.mainActivityFragmentContainer)
                            .navigate(R.id.action_packDetailsFragment_to_baseStaticCreationFragment)
                    }
                }
            }
        }
        // Reached when every URI was skipped, gave no stream, or threw.
        false -> {
            // Failure
            GlobalUiManager.showMessage(R.string.generic_error)
        }
    }
}
