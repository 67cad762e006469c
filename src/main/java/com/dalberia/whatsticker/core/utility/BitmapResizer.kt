package com.dalberia.whatsticker.core.utility

import android.graphics.Bitmap
import android.util.Size
import kotlin.math.max
import kotlin.math.roundToInt

object BitmapResizer {

    /** The bitmap scaled, keeping its aspect ratio, so that its longer side is maxDim. */
    fun createResizedBitmap(bitmap: Bitmap, maxDim: Int): Bitmap {
        val scale = maxDim.toFloat() / max(bitmap.width, bitmap.height)
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).roundToInt().coerceAtLeast(1),
            (bitmap.height * scale).roundToInt().coerceAtLeast(1),
            true
        )
    }

    /** The largest size with the bitmap's aspect ratio that fits in bounds. */
    fun getScaledDims(bitmap: Bitmap, bounds: Size): Size {
        val scale = minOf(bounds.width.toFloat() / bitmap.width, bounds.height.toFloat() / bitmap.height)
        return Size(
            (bitmap.width * scale).roundToInt().coerceAtLeast(1),
            (bitmap.height * scale).roundToInt().coerceAtLeast(1)
        )
    }
}
