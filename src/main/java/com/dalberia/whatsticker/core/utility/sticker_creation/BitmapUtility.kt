/*
 * Bitmap helpers for sticker creation: blank-bitmap factories, an outline effect, fitting an image
 * to a screen, and centring on a square. addBorder builds the outline from private helpers. stroke
 * blurs the image's alpha outward into a mask enlarged by the radius on every side. multiplyAlpha
 * rescales alpha through a colour matrix to make a mask solid or empty. antialias derives a mask
 * from an inner blur. Each helper returns a new ALPHA_8 bitmap.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.Size

import com.dalberia.whatsticker.ui.utility.LogUtility

import kotlin.math.ceil

object BitmapUtility {
    /**
     * Only this Size overload forces ARGB_8888; the other factories copy the reference bitmap's
     * config, which must be non-null.
     */
    fun createEmpty(dimen: Size) = Bitmap.createBitmap(
        dimen.width,
        dimen.height,
        Bitmap.Config.ARGB_8888
    )

    fun createEmpty(bgBitmap: Bitmap) = Bitmap.createBitmap(
        bgBitmap.width,
        bgBitmap.height,
        bgBitmap.config!!
    )

    fun createEmpty(dimen: Int, base: Bitmap) =
        Bitmap.createBitmap(dimen, dimen, base.config!!)

    fun createEmptyFrom(base: Bitmap) =
        Bitmap.createBitmap(base.width, base.height, base.config!!)

    /**
     * Draws the bitmap over a silhouette of itself painted in color on a canvas enlarged by radius
     * per side. A 100x80 input with radius 10 returns 120x100.
     */
    fun addBorder(
        bitmap: Bitmap,
        radius: Float,
        color: Int = Color.WHITE,
        antialiasFactor: Float = 0f,
        forStickerBorder: Boolean = false

    ): Bitmap {
        val paint = Paint().apply {
            isDither = true
            isAntiAlias = true
            isFilterBitmap = true
        }
        // The smoothing blur radius is 10 plus the caller's factor.
        val antialiasRadius = 10f + antialiasFactor
        val track = RectF(
            0f, 0f, bitmap.width.toFloat(),
            bitmap.height.toFloat()
        )
        // dx and dy equal minus the radius, so offsetting by -dx, -dy places the image radius
        // pixels in from the enlarged corner.
        val dx = track.left - radius
        val dy = track.top - radius
        val actualPaint = Paint(paint.flags)
        val canvas = Canvas()
        actualPaint.color = color
        val strokeMask = stroke(bitmap, actualPaint, radius, track, dx, dy)
        val alphaMask = Bitmap.createBitmap(
            strokeMask.width, strokeMask.height, Bitmap.Config.ALPHA_8
        )
        canvas.setBitmap(alphaMask)
        // Scaling alpha by 255 saturates it: any pixel the blur touched becomes opaque, giving a
        // solid silhouette wider than the image.
        canvas.drawBitmap(
            multiplyAlpha(strokeMask, actualPaint, false, 255f),
            0f, 0f, actualPaint
        )
        actualPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawBitmap(
            multiplyAlpha(
                antialias(strokeMask, actualPaint, antialiasRadius),
                actualPaint, false, 0f
            ),
            0f, 0f, actualPaint
        )
        actualPaint.xfermode = null
        var outputBitmap = Bitmap.createBitmap(
            alphaMask.width, alphaMask.height,
            bitmap.config!!
        )
        canvas.setBitmap(outputBitmap)
        val dstBounds = RectF(track)
        dstBounds.offset(-dx, -dy)
        val before = RectF(dstBounds)
        before.inset(-radius, -radius)
        // The before rect spans the whole enlarged area, so the mask is drawn unscaled; an ALPHA_8
        // bitmap takes its colour from the paint, which is color.
        canvas.drawBitmap(alphaMask, null, before, actualPaint)
        // The fixed bitmap replaces outputBitmap, so the canvas must be re-pointed at it before
        // the image is drawn on top.
        if (forStickerBorder) {
            outputBitmap = OpencvUtils.fixBitmapForStickerBorder(outputBitmap)
            canvas.setBitmap(outputBitmap)
        }
        canvas.drawBitmap(bitmap, null, dstBounds, actualPaint)
        canvas.drawBitmap(
            multiplyAlpha(
                antialias(
                    multiplyAlpha(
                        antialias(bitmap, actualPaint, antialiasRadius),
                        actualPaint, false, 0f
                    ),
                    actualPaint, antialiasRadius
                ),
                actualPaint, false, 0f
            ),
            null, dstBounds, actualPaint
        )
        return outputBitmap
    }

    private fun stroke(
        bitmap: Bitmap,
        paint: Paint,
        radius: Float,
        rectF: RectF,
        dx: Float,
        dy: Float
    ): Bitmap {
        val actualPaint = Paint(paint.flags)

        // The mask is enlarged by 2 * radius, rounded up. A radius of 0 or less returns it blank;
        // otherwise the saturated alpha is drawn through a NORMAL blur that spreads into that
        // margin.
        val strokeMask = Bitmap.createBitmap(
            ceil(rectF.width() + 2 * radius).toInt(),
            ceil(rectF.height() + 2 * radius).toInt(),
            Bitmap.Config.ALPHA_8
        )
        if (radius > 0) {
            val canvas = Canvas(strokeMask)
            actualPaint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
            val alphaMask = multiplyAlpha(bitmap, actualPaint, false, 255f)

            val dstBounds = RectF(rectF)
            dstBounds.offset(-dx, -dy)

            canvas.drawBitmap(alphaMask, null, dstBounds, actualPaint)
        }
        return strokeMask
    }

    private fun multiplyAlpha(
        bitmap: Bitmap?,
        paint: Paint,
        color: Boolean,
        x: Float
    ): Bitmap {
        val actualPaint = Paint(paint.flags)
        // The input is first copied to ARGB_8888, then drawn through a matrix that keeps RGB and
        // multiplies alpha by x, clamped to 255. x = 255 makes any non-zero alpha opaque, and x =
        // 0 makes every pixel transparent; with color false the result is ALPHA_8.
        val strokeMask = Bitmap.createBitmap(
            bitmap!!.width, bitmap.height,
            if (color) Bitmap.Config.ARGB_8888 else Bitmap.Config.ALPHA_8
        )
        val argbBitmap = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        )
        Canvas(argbBitmap).drawBitmap(bitmap, 0f, 0f, actualPaint)
        actualPaint.colorFilter = ColorMatrixColorFilter(
            floatArrayOf(
                1f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 0f, x, 0f
            )
        )
        Canvas(strokeMask).drawBitmap(argbBitmap, 0f, 0f, actualPaint)
        return strokeMask
    }

    private fun antialias(
        bitmap: Bitmap?,
        paint: Paint,
        radius: Float
    ): Bitmap {
        val antialiasMask = Bitmap.createBitmap(
            bitmap!!.width, bitmap!!.height, Bitmap.Config.ALPHA_8
        )
        // A non-positive radius yields a blank mask. Otherwise the saturated alpha is drawn, then
        // drawn again in CLEAR mode through an INNER blur of the given radius.
        if (radius > 0) {
            val actualPaint = Paint(paint.flags)
            val canvas = Canvas(antialiasMask)
            val alphaMask = multiplyAlpha(bitmap, actualPaint, false, 255f)
            canvas.drawBitmap(alphaMask, 0f, 0f, actualPaint)
            actualPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            actualPaint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.INNER)
            canvas.drawBitmap(alphaMask, 0f, 0f, actualPaint)
        }
        return antialiasMask
    }

    /**
     * Fits the image's aspect ratio to marginPercentage of screenDimens. Landscape and square
     * images take the screen width, and portrait images take the screen height. For a 1080x1920
     * screen, an 800x400 image gives 1058x529 and a 400x800 image gives 940x1881.
     */
    fun getScaledDims(
        imageChosen: Bitmap,
        screenDimens: Size,
        marginPercentage: Float = 0.98f
    ): Size {
        val widthByMaxSide = screenDimens!!.width

        var widthAfterScaledByPersonalMargin = Size(
            0, 0
        )!!

        LogUtility.log(this,"Original -> ${imageChosen!!.width}x${imageChosen!!.height}")
        LogUtility.log(this,"Requested in -> ${screenDimens.width}x${screenDimens.height}")

        widthAfterScaledByPersonalMargin = if (imageChosen!!.width > imageChosen!!.height) {

            val widthScaled = (widthByMaxSide * marginPercentage).toInt()
            val heightScaled = (imageChosen!!.height * widthScaled / imageChosen!!.width)
            LogUtility.log(this,"W>H "+widthScaled + " x " + heightScaled)
            Size(
                widthScaled, heightScaled
            )
        } else if (imageChosen!!.width < imageChosen!!.height) {

            var heightScaled = (screenDimens.height * marginPercentage).toInt()
            var widthScaled = (imageChosen!!.width * heightScaled / imageChosen!!.height)
            // Example: 600x700 on 1080x1920 gives height 1881 and width 1612, which is too wide,
            // so width becomes 1058 and height 700 * 1058 / 600 = 1234.
            if (widthScaled > screenDimens.width) {
                //it is too wide, scale by width instead
                widthScaled = (screenDimens.width * marginPercentage).toInt()
                heightScaled = (imageChosen!!.height * widthScaled / imageChosen!!.width)
                LogUtility.log(this,"Was W<H but W>ScreenDims.W so -> W>H "+widthScaled + " x " + heightScaled)
                Size(
                    widthScaled, heightScaled
                )
            }
            // The Size returned here carries the possibly updated width and height.
            LogUtility.log(this,"W<H "+widthScaled + " x " + heightScaled)
            Size(
                widthScaled, heightScaled
            )
        } else if (imageChosen!!.width == imageChosen!!.height) {

            val widthScaled = (widthByMaxSide * marginPercentage).toInt()
            val heightScaled = widthScaled
            LogUtility.log(this,"W==H "+widthScaled + " x " + heightScaled)
            Size(
                widthScaled, heightScaled
            )
        } else {
            Size(
                0, 0
            )
        }
        return widthAfterScaledByPersonalMargin
    }

    /**
     * Places the bitmap centred on a transparent ARGB_8888 square whose side is its larger
     * dimension.
     */
    fun centerBitmapOnSquare(finalBitmap: Bitmap, shouldZoomIn: Boolean=false): Bitmap {
        val squareDims = Size(finalBitmap.width.coerceAtLeast(finalBitmap.height),finalBitmap.width.coerceAtLeast(finalBitmap.height))
        val buffer = createEmpty(squareDims)
        val canvas = Canvas(buffer)
        val paint = Paint().apply {
            isFilterBitmap = true
            isAntiAlias = true
        }
        val matrix = Matrix()
        if (shouldZoomIn) {
            // Zoom scales by larger over smaller side about the bitmap centre, so the short side
            // fills the square. A 200x100 bitmap scales by 2 to cover x -100..300, then the
            // translate (0, 50) moves it to y 0..200.
            val scaleUp = squareDims.width.toFloat()/finalBitmap.width.coerceAtMost(finalBitmap.height)
            LogUtility.log(this,"Scale for centered ${scaleUp}")
            matrix.postScale(scaleUp, scaleUp,finalBitmap.width/2f,finalBitmap.height/2f)
        }
        matrix.postTranslate(
            (squareDims.width-finalBitmap.width)/2f,(squareDims.height-finalBitmap.height)/2f
        )
        canvas.drawBitmap(
            finalBitmap,
            matrix,
            paint
        )
        return buffer
    }
}
