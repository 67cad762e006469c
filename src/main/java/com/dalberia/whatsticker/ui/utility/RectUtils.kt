package com.dalberia.whatsticker.ui.utility

import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Rect and corner-array helpers for the crop views. Corner arrays hold four points as
 * x,y pairs in the order top-left, top-right, bottom-right, bottom-left.
 */
object RectUtils {

    fun getCornersFromRect(r: RectF): FloatArray =
        floatArrayOf(r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom)

    fun getCenterFromRect(r: RectF): FloatArray = floatArrayOf(r.centerX(), r.centerY())

    /** Width and height of a (possibly rotated) rectangle given by its corners. */
    fun getRectSidesFromCorners(corners: FloatArray): FloatArray = floatArrayOf(
        sqrt((corners[0] - corners[2]) * (corners[0] - corners[2]) + (corners[1] - corners[3]) * (corners[1] - corners[3])),
        sqrt((corners[2] - corners[4]) * (corners[2] - corners[4]) + (corners[3] - corners[5]) * (corners[3] - corners[5]))
    )

    /** The smallest axis-aligned rect holding all the points of the array. */
    fun trapToRect(array: FloatArray): RectF {
        val r = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        for (i in 1 until array.size step 2) {
            val x = array[i - 1]
            val y = array[i]
            r.left = min(r.left, x)
            r.top = min(r.top, y)
            r.right = max(r.right, x)
            r.bottom = max(r.bottom, y)
        }
        r.sort()
        return r
    }
}
