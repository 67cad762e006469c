/*
 * Holds one decoration layer of a sticker scene: its bitmap, its untransformed position, rotation
 * and scale, and the box measured after transformation. That box, recorded by
 * setAfterTransformation or seeded by initFromBitmap, drives hit testing, the center and the
 * touch-scale size, while drags move only the untransformed position.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.util.Size
import android.util.SizeF
import java.util.Date

data class DecorationModel(
    val id: String = "",
    // bitmap for decoration, either for text,image,emoji,etc
    var bitmap: Bitmap,
    // original position on scene
    var position: PointF = PointF(),
    var rotation: Float,
    var scale: Float,
    // set by setAfterTransformation
    var positionAfterTransform: PointF = PointF(),
    var sizeAfterTransform: SizeF = SizeF(0f, 0f),
    // size in percent, see widthPercentage / heightPercentage
    var sizePercentage: Size = Size(100, 100),
    val isBaseBitmap: Boolean = false,
    var selected: Boolean = false
) {
    fun x() = position.x
    fun y() = position.y
    /**
     * Turns the integer percent into a fraction, so 100 gives 1.0 and 50 gives 0.5.
     */
    fun widthPercentage() = sizePercentage.width / 100f
    fun heightPercentage() = sizePercentage.height / 100f

    fun setAfterTransformation(rect: RectF) {
        positionAfterTransform = PointF(rect.left, rect.top)
        sizeAfterTransform = SizeF(rect.width(), rect.height())
    }

    /**
     * The margin is uneven: 60 before the box and 120 past it, so a box at x=100 with width 200
     * accepts x from 40 to 420.
     */
    fun touchIsInBounds(x: Float, y: Float): Boolean {
        // we give some leeway for moving the decoration
        val xGreaterThanStart = x >= positionAfterTransform.x - 60f
        val xLessThanEnd = x <= positionAfterTransform.x + sizeAfterTransform.width + 120f
        val yGreaterThanStart = y >= positionAfterTransform.y - 60f
        val yLessThanEnd =
            y <= positionAfterTransform.y + sizeAfterTransform.height + 120f
        return (xGreaterThanStart && xLessThanEnd && yGreaterThanStart && yLessThanEnd)
    }

    /**
     * Only the untransformed position moves; the transformed box stays stale until
     * setAfterTransformation runs again.
     */
    fun setNewPosition(distanceX: Float, distanceY: Float) {
        val newPosition = PointF(
            position.x + distanceX,
            position.y + distanceY
        )
        position = newPosition
    }

    // the larger bitmap side, scaled, must stay between 75 and 2500
    fun cannotScaleUpOrDown(
        newScale: Float,
    ): Boolean {
        // Both limits count as blocked: a 500x300 bitmap at scale 0.1 gives 50 (true), at 4.0
        // gives 2000 (false), at 5.0 exactly 2500 (true).
        val newSize = maxOf(bitmap.width, bitmap.height) * newScale
        return (newSize <= 75 || newSize >= 2500)
    }

    fun getSizeForTouchScale(): SizeF {
        // if size not yet updated, use bitmap size
        return if (sizeAfterTransform.width == 0f) {
            SizeF(bitmap.width.toFloat(), bitmap.height.toFloat())
        } else {
            sizeAfterTransform
        }
    }

    override fun toString(): String {
        return "$position \nBitmap -> ${bitmap.width} x ${bitmap.height}\nCoords after trans -> $positionAfterTransform\nSize after trans -> $sizeAfterTransform\n"
    }

    /**
     * Midpoint of the transformed box, e.g. a box at (10, 20) sized 100x50 gives (60, 45).
     */
    val center: PointF get() {
        return PointF(
            positionAfterTransform.x + (sizeAfterTransform.width / 2),
            positionAfterTransform.y + (sizeAfterTransform.height / 2)
        )
    }

    companion object {
        fun initFromBitmap(
            bitmap: Bitmap,
            size: Size,
            base: Boolean,
            replacingOld: DecorationModel? = null
        ): DecorationModel {
            // Top-left that centers the bitmap in the scene, e.g. a 512x512 scene and a 200x100
            // bitmap give (156, 206).
            val default = PointF(
                (size.width / 2f) - (bitmap.width / 2f),
                (size.height / 2f) - (bitmap.height / 2f)
            )
            // A replaced layer keeps its position, rotation and scale, but the box size comes from
            // the new bitmap; the id is the current epoch milliseconds.
            return DecorationModel(
                bitmap = bitmap,
                position = replacingOld?.position ?: default,
                rotation = replacingOld?.rotation ?: 0f,
                scale = replacingOld?.scale ?: 1f,
                positionAfterTransform = replacingOld?.position ?: default,
                sizeAfterTransform = SizeF(bitmap.width.toFloat(), bitmap.height.toFloat()),
                isBaseBitmap = base,
                selected = true,
                id = Date().time.toString()
            )
        }
    }
}
