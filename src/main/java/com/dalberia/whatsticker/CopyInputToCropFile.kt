/*
 * Copies a picked image stream into the file used for the first crop, prepares that file for
 * cropping, then opens the static creation screen. The loading indicator covers the copy and image
 * setup, and navigation then runs on the main dispatcher, with the route chosen by where creation
 * started.
 */
package com.dalberia.whatsticker

import androidx.navigation.findNavController
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MainActivity.copyInputToCropFile(inputStream: InputStream, editing: Boolean) {
    GlobalUiManager.showLoading(true)
    delay(200)
    // use closes both the input and output streams, even if copyTo throws, and the crop setup
    // below runs only after the copy has finished.
    inputStream.use { input ->
        FileOutputStream(getFile(StorageUtility.getNewStickerForInitCrop(this))).use { input.copyTo(it) }
    }
    ImageUtility.initImageForCrop(getFile(StorageUtility.getNewStickerForInitCrop(this)))
    GlobalUiManager.showLoading(false)
    withContext(Dispatchers.Main) {
        // Starting from the base fragment is checked first; otherwise, editing true navigates from
        // sticker details and false from pack details.
        if (this@copyInputToCropFile.creatingFromBaseFragment()) {
            findNavController(R.id.mainActivityFragmentContainer).navigate(
                R.id.action_baseMainFragment_to_baseStaticCreationFragment
            )
        } else if (editing) {
            NavigationUtility.navigateToPage(
                findNavController(R.id.mainActivityFragmentContainer), R.id
                    .action_stickerDetailsFragment_to_baseStaticCreationFragment
            )
        } else {
            NavigationUtility.navigateToPage(
                findNavController(R.id.mainActivityFragmentContainer), R.id
                    .action_packDetailsFragment_to_baseStaticCreationFragment
            )
        }
    }
}
