/*
 * Copies the first picked URI's content into the GIF path, converts it to a new animated WebP
 * sticker, and then opens animated creation from the screen that started it. Any exception thrown
 * in this function is shown as a generic error message.
 */
package com.dalberia.whatsticker

import android.net.Uri
import androidx.navigation.findNavController
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.getFile
import java.io.FileOutputStream
import kotlinx.coroutines.delay

suspend fun MainActivity.saveGifForAnimated(
    creatingUris: ArrayList<Uri>,
    gifPath: String
) {
    GlobalUiManager.showLoading(true)
    delay(200)
    try {
        // Only the first URI is read: an empty list makes first() throw into the catch, and a null
        // stream skips the copy, conversion and navigation.
        contentResolver.openInputStream(creatingUris.first())?.also { inputStream ->
            inputStream.use { input ->
                FileOutputStream(getFile(gifPath)).use { output -> input.copyTo(output) }
            }
            GlobalUiManager.showLoading(false)
            // The callback clears creatingFromVideo, then navigates from the base fragment or from
            // pack details.
            saveAssetsToStorageViewModel.saveAnimatedAssetAsWebp(
                this,
                gifPath,
                StorageUtility.getNewAnimatedSticker(this).path
            ) {
                creationMainViewModel.creatingFromVideo = null
                if (this.creatingFromBaseFragment()) {
                    findNavController(R.id.mainActivityFragmentContainer).navigate(
                        R.id.action_baseMainFragment_to_baseAnimatedCreationFragment
                    )
                } else {
                    findNavController(R.id.mainActivityFragmentContainer).navigate(
                        R.id.action_packDetailsFragment_to_baseAnimatedCreationFragment
                    )
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        GlobalUiManager.showMessage(R.string.generic_error)
    }
}
