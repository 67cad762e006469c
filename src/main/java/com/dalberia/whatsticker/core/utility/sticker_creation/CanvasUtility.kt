/*
 * Drawing helpers for sticker images. They draw an inset background circle, supply a paint that
 * turns drawn pixels white, and build a mask from a bitmap's alpha. fixAIBitmapMask fills a fresh
 * bitmap, made by BitmapUtility.createEmptyFrom from the original, with black. It then cuts the
 * original's shape out of that black with DST_OUT paint, so the result depends on the order of the
 * draws.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import com.giphy.sdk.ui.utils.tintedWithColor

object CanvasUtility {


    /**
     * Centres the circle in a square of side dimens and pulls the radius in by 10px; for dimens
     * 512 the centre is (256, 256) and the radius is 246.
     */
    fun drawBackgroundCircle(canvas: Canvas, dimens: Int, paint: Paint) {
        val center = (dimens / 2f)
        canvas.drawCircle(center, center, center - 10, paint)
    }

    /**
     * SRC_IN against white keeps each source pixel's alpha but replaces its colour with white.
     */
    fun initPaintForFinalErase(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            colorFilter =
                PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            isFilterBitmap = true
        }
    }

    fun fixAIBitmapMask(bitmapOriginal: Bitmap, isReverted: Boolean = false): Bitmap {
        val bitmap: Bitmap = BitmapUtility.createEmptyFrom(bitmapOriginal)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
        }
        // The reverted branch cuts out several layers in turn: the bordered alpha, the original, a
        // second bordered alpha, and finally an outer blur halo.
        if (isReverted) {
            canvas.drawColor(Color.BLACK)
            // DST_OUT removes destination pixels wherever the source is opaque, so every later
            // draw erases the black fill instead of painting on it.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            val extractAlpha = bitmapOriginal.extractAlpha()
            val colored = BitmapUtility.addBorder(extractAlpha, 0f, Color.WHITE, 2000f)
                .tintedWithColor(Color.BLACK)


            canvas.drawBitmap(colored, 0f, 0f, paint)


            canvas.drawBitmap(bitmapOriginal, 0f, 0f, paint)


            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            val extractAlpha2 = BitmapUtility.addBorder(colored.extractAlpha(), 0f, Color.BLACK, 2000f)

            canvas.drawBitmap(extractAlpha2, 0f, 0f, paint)
            // An OUTER blur draws only the 8px glow outside the shape, so this last draw erodes a
            // soft edge around the cut-out.
            paint.maskFilter = BlurMaskFilter(8f, BlurMaskFilter.Blur.OUTER)
            canvas.drawBitmap(extractAlpha2.extractAlpha(), 0f, 0f, paint)
        } else {
            canvas.drawColor(Color.BLACK)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            val extractAlpha = bitmapOriginal.extractAlpha()

            val borderedAlpha = BitmapUtility.addBorder(extractAlpha, 0f, Color.BLACK, 2000f)
            canvas.drawBitmap(borderedAlpha, 0f, 0f, paint)
        }


        return bitmap
    }

}
