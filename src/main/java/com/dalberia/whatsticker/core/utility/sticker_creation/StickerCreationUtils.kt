/*
 * Turns the image in a file into a square 512-pixel static sticker, writes it back to the same
 * file and returns that file's URI. Qualities are tried from HIGH down to VERY_LOW, and the first
 * one whose output is under 100 KiB is kept.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.dalberia.whatsticker.core.utility.BitmapResizer
import com.dalberia.whatsticker.core.utility.getUri
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.ui.utility.LogUtility

import java.io.File
import java.io.IOException

object StickerCreationUtils {
    //Largest to Lowest Quality
    enum class StaticQuality(val quality: Int = 0) {
        HIGH(35),
        MEDIUM(20),
        LOW(10),
        VERY_LOW(5)
    }

    @Throws(IOException::class)
    fun createStaticSticker(ctx: Context, outFile: File) : Uri {

        //Resize
        var bitmap: Bitmap = BitmapResizer.createResizedBitmap(
            StorageUtility.loadBitmap(ctx, outFile.path.getUri()), 512
        )


        bitmap = BitmapStretcherToDims.stretch(bitmap, 512)
        bitmap = BitmapStretcherToDims.createSquareBitmap(bitmap)

        //Handle size
        for (staticQuality in StaticQuality.values()) {
            StorageUtility.saveBitmapToTarget(bitmap, outFile, false, -1, staticQuality.quality)
            // Integer division: 102,399 bytes gives 99 and passes, while 102,400 gives 100 and
            // fails; if no quality passes, the VERY_LOW file is left in place.
            if ((outFile.length() / 1024) < 100) {
                LogUtility.log(this, "Static Sticker size is ok: ${staticQuality.name} -- ${staticQuality.quality}")
                break
            }
        }

        return outFile.path.getUri()
    }
}
