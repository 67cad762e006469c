/*
 * Draws a bitmap, optionally trimmed by BitmapCropper first, scaled and centred onto a new canvas,
 * then passes that canvas to BitmapResizer. Without an explicit size, the canvas keeps the source
 * aspect ratio inside a maxDims square. A second helper pads a bitmap onto a square canvas.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Size

import com.dalberia.whatsticker.core.utility.BitmapResizer

import java.math.BigDecimal

object BitmapStretcherToDims {
    fun stretch(bmpWithNoBorder: Bitmap, maxDims: Int, shouldCrop : Boolean = true,maxDimSize : Size?=null): Bitmap {
        var bmpWithNoBorder: Bitmap = bmpWithNoBorder
        if (shouldCrop)
            bmpWithNoBorder =
                BitmapCropper.cropBitmapToBoundingBox(bmpWithNoBorder)

        var dstWidth = maxDimSize?.width?:maxDims
        var dstHeight = maxDimSize?.height?: maxDims
        // Example: maxDims 512 and a 400x200 source give a 512x256 canvas; a given maxDimSize is
        // used as is.
        if (maxDimSize == null) {
            if (bmpWithNoBorder.width > bmpWithNoBorder.height) {
                dstHeight = (dstWidth * bmpWithNoBorder.height / bmpWithNoBorder.width)
            } else if (bmpWithNoBorder.width < bmpWithNoBorder.height) {
                dstWidth = (dstHeight * bmpWithNoBorder.width / bmpWithNoBorder.height)
            }
        }
        val output = Bitmap.createBitmap(
            dstWidth,
            dstHeight, bmpWithNoBorder.config!!
        )

        var scale = (output.height / bmpWithNoBorder.height.toFloat())
        if (output.width > output.height)
            scale = (output.width / bmpWithNoBorder.width.toFloat())
        // The scale is truncated to two decimals and, when above 1, lowered by 0.01; the 400x200
        // case gives 1.28, then 1.27.
        val formatBitmap = BigDecimal(scale.toString()).setScale(2, BigDecimal.ROUND_DOWN)
        var scaleFloat = formatBitmap.toFloat()
        if (scaleFloat > 1) scaleFloat += -0.01f
        val frontEyePaint = Paint()
        frontEyePaint.apply {
            isFilterBitmap = true
            isDither =true
            isAntiAlias = true
        }
        val matrix = Matrix()
        matrix.postScale(scaleFloat, scaleFloat)
        // Centres the scaled image: 256 - 200 * 1.27 truncates to 2 horizontally, and 128 - 100 *
        // 1.27 truncates to 1 vertically.
        matrix.postTranslate(
            (output.width / 2 - (bmpWithNoBorder.width / 2) * scaleFloat).toInt()
                .toFloat(),
            (output.height / 2 - (bmpWithNoBorder.height / 2) * scaleFloat).toInt()
                .toFloat()
        )
        Canvas(output).drawBitmap(bmpWithNoBorder, matrix, frontEyePaint)
        // The size argument is the larger side of maxDimSize when one is given, else maxDims.
        return BitmapResizer.createResizedBitmap(output, if (maxDimSize!=null) maxDimSize.width.coerceAtLeast(maxDimSize.height) else maxDims)
    }

    fun createSquareBitmap(bitmap: Bitmap): Bitmap {
        val maxDim = bitmap.width.coerceAtLeast(bitmap.height)
        val paint = Paint().apply {
            isFilterBitmap = true
            isDither = true
            isAntiAlias = true
        }
        // The square canvas has the larger side as its edge and the source's config; the resized
        // bitmap is drawn centred on it.
        val image: Bitmap = BitmapUtility.createEmpty(maxDim,bitmap)
        val canvas = Canvas(image)
        val bitmapResized = BitmapResizer.createResizedBitmap(bitmap, maxDim)
        canvas.drawBitmap(
            bitmapResized,
            (maxDim - bitmapResized.width) / 2.toFloat(),
            (maxDim - bitmapResized.height) / 2.toFloat(),
            paint
        )
        return image
    }
}
