package com.dalberia.whatsticker.core.utility.sticker_creation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

object OpencvUtils {
    // OpenCV's native library must be loaded before the first Mat; nothing else in the app loads it.
    init { OpenCVLoader.initLocal() }

    /**
     * Blurs the bitmap in place and returns that same instance. Any exception is only printed, and
     * the bitmap is returned as far as it got.
     */
    fun fixBitmapForStickerBorder(bitmap: Bitmap) : Bitmap {
        try {
            val resultPaint = Paint().apply {
                isFilterBitmap = true
                isDither = true
                isAntiAlias = true
            }
            val matImg = Mat()
            Utils.bitmapToMat(bitmap, matImg)
            // A 5x5 kernel with sigma 7 softens hard edges.
            Imgproc.GaussianBlur(matImg, matImg, Size(5.0, 5.0), 7.0)
            Utils.matToBitmap(matImg, bitmap)
            matImg.release()
            val resultCanvas = Canvas(bitmap)

            //Redraw the blurred bitmap onto itself twice
            for (i in 0..1){
                resultCanvas.drawBitmap(bitmap, 0f, 0f, resultPaint)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }
}
