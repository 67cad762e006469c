/*
 * Stateless drawing helpers for bitmaps shown on screen. One tweens a float and hands each frame's
 * value to a callback, and one turns a pan offset into edge insets. The rest draw onto new bitmaps
 * from BitmapUtility.createEmpty and return a bitmap the caller owns. The crop path replays a
 * preview's offset, zoom, rotation and flip on a canvas before cutting out the crop rectangle,
 * while the magnifier path samples a 200 px window around a touch and clips it to a circle.
 */
package com.dalberia.whatsticker.ui.utility

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.Size
import android.util.SizeF
import android.view.animation.AccelerateDecelerateInterpolator

import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapUtility

object CanvasUtility {

    /**
     * Tweens a plain float from minValue to maxValue with an ease-in, ease-out curve over duration
     * milliseconds and passes each frame's value to onUpdate. No target property is set, so the
     * callback must apply the value itself, and the call returns at once without a handle to
     * cancel the animation.
     */
    fun animateCoords(
        minValue: Float = 0f,
        maxValue: Float,
        duration: Long = 200,
        onUpdate: (animatedValue: Float) -> Unit
    ) {
        val animator = ObjectAnimator.ofFloat(minValue, maxValue)
        animator.addUpdateListener {
            val scaleValue = it.animatedValue as Float
            onUpdate.invoke(scaleValue)
        }

        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = duration

        animator.start()
    }

    /**
     * Decide which portion of the canvas is available when animating offsets.
     */
    fun getRectInsetsForAnimation(canvasOffset: PointF, baseScaledDimes: SizeF): RectF {
        // Each edge stays 0 unless the offset passes 65% of the scaled size in that direction, and
        // then it becomes 10% of that size. For width 1000, x = -700 is below -650, so left = 100,
        // while x = 300 leaves both left and right at 0. For a positive size, left and right can
        // never both be set, and the same holds for top and bottom.
        val areaBounds = RectF()

        if (canvasOffset.x < -baseScaledDimes.width * 0.65f) {
            areaBounds.left = baseScaledDimes.width * 0.1f
        }

        if (canvasOffset.x > baseScaledDimes.width * 0.65f) {
            areaBounds.right = baseScaledDimes.width * 0.1f
        }

        if (canvasOffset.y < -baseScaledDimes.height * 0.65f) {
            areaBounds.top = baseScaledDimes.height * 0.1f
        }

        if (canvasOffset.y > baseScaledDimes.height * 0.65f) {
            areaBounds.bottom = baseScaledDimes.height * 0.1f
        }

        return areaBounds
    }

    /**
     * Resamples the whole source into a new bitmap of resizingDimes, with each axis stretched on
     * its own, so the aspect ratio changes when the two factors differ. The source bitmap is only
     * read.
     */
    fun drawScaledBitmap(mutableBitmap: Bitmap, resizingDimes: Size): Bitmap {
        val newBitmap = BitmapUtility.createEmpty(resizingDimes)

        val canvas = Canvas(newBitmap)
        val prevPaint = Paint()
        prevPaint.isFilterBitmap = true
        prevPaint.isAntiAlias = true

        val bitmapMatrix = Matrix()

        bitmapMatrix.postTranslate(0f, 0f)

        // The factor is target size over source size. For example, a 400 px wide source drawn into
        // 200 px gets x factor 0.5.
        bitmapMatrix.postScale(
            resizingDimes.width.toFloat() / mutableBitmap.width,
            resizingDimes.height.toFloat() / mutableBitmap.height
        )
        canvas.drawBitmap(mutableBitmap, bitmapMatrix, prevPaint)

        return newBitmap
    }

    fun cropBitmapFromCropOperation(
        originalBitmap: Bitmap,
        angle: Float,
        cropViewRect: RectF,
        previewScale: Float,
        position: PointF,
        baseScale: SizeF,
        flipped: Boolean,
        baseInitPosition: PointF
    ): Bitmap {
        LogUtility.log(
            this@CanvasUtility,
            "Cropping -> $angle° ; $previewScale ; $position ; $baseScale  ; $baseInitPosition"
        )

        // Doubled shift from the initial position: baseInitPosition.x 50 and position.x 30 give
        // wDiff 40, and with baseScale.width 2 the canvas is 80 px wider than the source.
        val wDiff = (baseInitPosition.x - position.x) * 2
        val hDiff = (baseInitPosition.y - position.y) * 2

        val newDimes = BitmapUtility.createEmpty(
            Size(
                (originalBitmap.width + (wDiff * baseScale.width)).toInt(),
                (originalBitmap.height + (hDiff * baseScale.height)).toInt()
            )
        )

        val canvas = Canvas(newDimes)

        val bitmapCenter = PointF(newDimes.width / 2f, newDimes.height / 2f)

        // Half the growth that previewScale adds on each axis: a 400 px wide source at 1.5 gives
        // (600 - 400) / 2 = 100, so the zoomed image starts 100 px before the base position.
        val halfDiff = PointF(
            (originalBitmap.width * previewScale - originalBitmap.width) / 2f,
            (originalBitmap.height * previewScale - originalBitmap.height) / 2f
        )

        val newBitmapLeftAbs =
            baseInitPosition.x * baseScale.width - halfDiff.x
        val newBitmapTopAbs =
            baseInitPosition.y * baseScale.height - halfDiff.y

        val newBitmapRect = RectF(
            newBitmapLeftAbs,
            newBitmapTopAbs,
            newBitmapLeftAbs + originalBitmap.width * previewScale,
            newBitmapTopAbs + originalBitmap.height * previewScale
        )

        // Rotation pivots on the zoomed image's center, while the flip below mirrors about the
        // canvas center. Because canvas transforms reach drawn content in reverse order, the
        // bitmap is flipped first and rotated second.
        canvas.rotate(angle, newBitmapRect.centerX(), newBitmapRect.centerY())

        canvas.scale(
            if (flipped) -1f else 1f,
            1f,
            bitmapCenter.x,
            bitmapCenter.y
        )

        val bitmapPaint = Paint()
        bitmapPaint.isFilterBitmap = true
        bitmapPaint.isAntiAlias = true

        val bitmapMatrix = Matrix()

        // Places the source at the base position in canvas pixels, then zooms it by previewScale
        // around its unzoomed center, which lands it exactly on newBitmapRect.
        bitmapMatrix.postTranslate(
            baseInitPosition.x * baseScale.width,
            baseInitPosition.y * baseScale.height
        )

        bitmapMatrix.postScale(
            previewScale,
            previewScale,
            baseInitPosition.x * baseScale.width + originalBitmap.width / 2,
            baseInitPosition.y * baseScale.height + originalBitmap.height / 2
        )

        canvas.drawBitmap(originalBitmap, bitmapMatrix, bitmapPaint)

        val appliedCropRectMatrix = Matrix()
        appliedCropRectMatrix.setScale(baseScale.width, baseScale.height)
        // mapRect scales cropViewRect in place, so the caller's rectangle is converted from view
        // units to canvas pixels and stays converted after the call.
        appliedCropRectMatrix.mapRect(cropViewRect)

        // The edges are truncated to whole pixels, and the scaled rectangle must lie inside
        // newDimes, or createBitmap throws IllegalArgumentException.
        return Bitmap.createBitmap(
            newDimes,
            cropViewRect.left.toInt(),
            cropViewRect.top.toInt(),
            cropViewRect.width().toInt(),
            cropViewRect.height().toInt()
        )
    }

    /**
     * Builds the circular magnifier image around the touch point.
     */
    fun getBitmapForGlassLayout(
        touchPoint: PointF,
        originalBitmap: Bitmap?
    ): Pair<Bitmap?, Float> {
        val lastTouch = PointF(touchPoint.x, touchPoint.y)

        if (originalBitmap != null) {
            val bitmaps = ArrayList<Bitmap>()

            val bitmapPaint = Paint()
            bitmapPaint.isFilterBitmap = true

            val size = 100

            val glassWidth = size * 2
            val glassHeight = size * 2

            val borderSize = 10

            // Keeps the window inside the image: on a 1000 px wide image, touch x 50 gives 0, x
            // 950 gives 800 and x 500 gives 400.
            var srcX = when {
                lastTouch.x - size <= 0 -> 0f
                lastTouch.x + size > originalBitmap.width -> originalBitmap.width - 2f * size
                else -> lastTouch.x - size
            }
            var srcY = when {
                lastTouch.y - size <= 0 -> 0f
                lastTouch.y + size > originalBitmap.height -> originalBitmap.height - 2f * size
                else -> lastTouch.y - size
            }
            // An image narrower than 200 px makes the far-edge branch negative, so the start is
            // pinned to 0.
            if (srcX < 0) srcX = 0f
            if (srcY < 0) srcY = 0f

            val srcWidth =
                if (srcX + glassWidth < originalBitmap.width) glassWidth.toFloat() else (originalBitmap.width - srcX)
            val srcHeight =
                if (glassHeight + srcY < originalBitmap.height) glassHeight.toFloat() else (originalBitmap.height - srcY)

            //0
            val prevBitmap = BitmapUtility.createEmpty(originalBitmap)
            bitmaps.add(prevBitmap)

            //1
            val bitmap =
                BitmapUtility.createEmpty(glassHeight, originalBitmap)
            bitmaps.add(bitmap)

            //2
            val mutableBitmap =
                Bitmap.createBitmap(
                    originalBitmap,
                    srcX.toInt(),
                    srcY.toInt(),
                    srcWidth.toInt(),
                    srcHeight.toInt()
                )
            // createBitmap can return the source itself when the window covers all of it, so the
            // result is queued for recycling only when it is a new object; otherwise the caller's
            // bitmap would be recycled.
            if (mutableBitmap !== originalBitmap) bitmaps.add(mutableBitmap)

            //3
            val croppedBm =
                BitmapUtility.createEmpty(glassHeight, originalBitmap)
            bitmaps.add(croppedBm)

            val corneredCanvas = Canvas(croppedBm)

            // With srcX 0 the crop is drawn glassWidth / 4 = 50 px to the right, so a touch at x
            // 50 lands at 100, the center of the 200 px glass. A window pinned to the far edge
            // shifts 50 px the other way.
            corneredCanvas.drawBitmap(
                mutableBitmap,
                when {
                    srcX == 0f -> glassWidth / 4f
                    srcX == originalBitmap.width - 2f * size -> -(glassWidth / 4f)
                    else -> 0f
                },
                when {
                    srcY == 0f -> glassHeight / 4f
                    srcY == originalBitmap.height - 2f * size -> -(glassHeight / 4f)
                    else -> 0f
                },
                bitmapPaint
            )

            val magnifiedCanvas = Canvas(bitmap)

            bitmapPaint.reset()

            com.dalberia.whatsticker.core.utility.sticker_creation.CanvasUtility.drawBackgroundCircle(
                magnifiedCanvas,
                size * 2,
                bitmapPaint
            )

            // SRC_IN keeps the crop only where the circle already has pixels, which clips the
            // square crop to a disc.
            bitmapPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

            magnifiedCanvas.drawBitmap(croppedBm, 0f, 0f, bitmapPaint)


            val magnifiedVectorEmpty =
                BitmapUtility.createEmpty(glassHeight, originalBitmap)

            val finalCircularCanvas = Canvas(magnifiedVectorEmpty)

            // Resetting clears SRC_IN so the border circle draws normally onto the empty bitmap;
            // -1 is opaque white as an ARGB int.
            bitmapPaint.reset()
            bitmapPaint.color = -1

            com.dalberia.whatsticker.core.utility.sticker_creation.CanvasUtility.drawBackgroundCircle(
                finalCircularCanvas,
                glassWidth + borderSize,
                bitmapPaint
            )

            com.dalberia.whatsticker.core.utility.sticker_creation.CanvasUtility.drawBackgroundCircle(
                finalCircularCanvas,
                glassWidth + borderSize,
                bitmapPaint
            )

            finalCircularCanvas.drawBitmap(
                bitmap,
                borderSize / 2f,
                borderSize / 2f,
                bitmapPaint
            )

            val plusSignPaint = Paint()
            plusSignPaint.color = -1
            plusSignPaint.textSize = 22f
            // Marks the touch with a white 22 px plus whose baseline sits 10 px below the glass
            // center.
            finalCircularCanvas.drawText(
                "+",
                glassWidth / 2f,
                glassHeight / 2f + 10,
                plusSignPaint
            )

            // Frees the intermediate bitmaps; the returned bitmap was never added to the list, so
            // it survives and belongs to the caller.
            for (prevBm in bitmaps) {
                prevBm.recycle()
            }

            return Pair(magnifiedVectorEmpty, touchPoint.x)
        }

        return Pair(null, touchPoint.x)
    }
}
