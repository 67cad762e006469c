/*
 * Geometry helpers for an image that can be rotated and scaled under a crop rectangle, plus corner
 * ordering and fit-to-screen sizing. The crop checks rotate the image corners and the crop corners
 * back by the image angle with a Matrix. Both shapes then become axis-aligned rects from
 * RectUtils.trapToRect that can be compared edge by edge. baseRectContainsCropModeRect combines
 * the private containment test and indent calculation to return either a correcting translation or
 * a zoom request. Corner arrays are flat x,y pairs.
 */
package com.dalberia.whatsticker.ui.utility

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.Size
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

object RectUtility {
    fun baseRectContainsCropModeRect(
        mCropRect: RectF,
        currentScale: Float,
        currentAngle: Float,
        mCurrentImageCenter: FloatArray,
        mCurrentImageCorners: FloatArray,
        zoomInImage: (Float,PointF)->Unit
    ): PointF {
        val moveMatrix = Matrix()
        var transX: Float = mCurrentImageCenter[0]
        var transY: Float = mCurrentImageCenter[1]

            // Offset from the image center to the crop center, e.g. (100,200) to (150,260) gives
            // (50,60).
            transX = mCropRect.centerX() - transX
            transY = mCropRect.centerY() - transY
        moveMatrix.reset()
        moveMatrix.setTranslate(transX, transY)
        // A copy, so the caller's corners are not moved; only this centered copy feeds the
        // containment test.
        var corners = mCurrentImageCorners.toList().toFloatArray()
        moveMatrix.mapPoints(corners)


        var isImageWrapsCropBounds = isImageWrapCropBounds(corners,currentAngle,mCropRect)
        LogUtility.log(this, "ImageWrapCropBounds? $isImageWrapsCropBounds")

        var deltaScale = 0f

            // If the centered image covers the crop, the indents decide the translation, e.g.
            // indents (10,0,0,-4) at angle 0 give (-10,4), while sides that already cover add
            // zero.
            if (isImageWrapsCropBounds) {
            var imageIndents = calculateImageIndents(currentAngle,mCurrentImageCorners,mCropRect)
                transX = -(imageIndents[0] + imageIndents[2])
                transY = -(imageIndents[1] + imageIndents[3])
            } else {
            // Otherwise the crop rotated by the image angle gives the box the image must cover,
            // e.g. a 300x200 box against sides 250 and 250 gives max(1.2,0.8)=1.2, so at
            // currentScale 2 the delta is 0.4.
            var imageRect = RectF(mCropRect)
            moveMatrix.reset()
                moveMatrix.setRotate(currentAngle)
            moveMatrix.mapRect(imageRect)

            val sides = RectUtils.getRectSidesFromCorners(mCurrentImageCorners)
            deltaScale = max(imageRect.width() / sides[0], imageRect.height() / sides[1])
            deltaScale = deltaScale * currentScale - currentScale

        }
            // In the zoom case the center offset computed above is returned unchanged.
            var point = PointF(0f,0f)
            point.x = transX
            point.y = transY

        if(!isImageWrapsCropBounds)
            // The caller applies the zoom with the absolute target scale, 2.4 in that example,
            // pivoting on the crop center.
            zoomInImage(deltaScale + currentScale,PointF(mCropRect.centerX(),mCropRect.centerY()))
        return point

    }



    /**
     * This method calculates indents for the image to be in borders based on the crop window after rotate image
     *
     * @return - float [], contains image indents for each side
     */
    private fun calculateImageIndents(
        currentImA: Float,
        currentImageCorners: FloatArray,
        cropRect: RectF
    ): FloatArray {
        val tempMatrix = Matrix()
        tempMatrix.reset()
        // Rotating by the negative angle unrotates both shapes so their rects can be compared side
        // by side.
        tempMatrix.setRotate(-currentImA )
        val unrotatedImageCorners = currentImageCorners.toList().toFloatArray()
        val unrotatedCropBoxCorners = RectUtils.getCornersFromRect(cropRect)
        tempMatrix.mapPoints(unrotatedImageCorners)
        tempMatrix.mapPoints(unrotatedCropBoxCorners)
        val unrotatedImageRect = RectUtils.trapToRect(unrotatedImageCorners)
        val unrotatedCropRect = RectUtils.trapToRect(unrotatedCropBoxCorners)
        val deltaLeft = unrotatedImageRect!!.left - unrotatedCropRect!!.left
        val deltaTop = unrotatedImageRect.top - unrotatedCropRect.top
        val deltaRight = unrotatedImageRect.right - unrotatedCropRect.right
        val deltaBottom = unrotatedImageRect.bottom - unrotatedCropRect.bottom
        val indents = FloatArray(4)
        // Only gaps are kept: a positive left/top or negative right/bottom delta means the image
        // edge lies inside the crop, and covered sides become 0.
        indents[0] = if (deltaLeft > 0) deltaLeft else 0f
        indents[1] = if (deltaTop > 0) deltaTop else 0f
        indents[2] = if (deltaRight < 0) deltaRight else 0f
        indents[3] = if (deltaBottom < 0) deltaBottom else 0f
        // Mapped as the points (left,top) and (right,bottom), the indents are rotated back into
        // screen axes.
        tempMatrix.reset()
        tempMatrix.setRotate(currentImA )
        tempMatrix.mapPoints(indents)
        return indents
    }


    /**
     * This method checks whether the unrotated image rect contains the unrotated crop rect.
     */
    private fun isImageWrapCropBounds(imageCorners: FloatArray, currentImA: Float,cropRect: RectF): Boolean {
        // This matrix holds the inverse rotation; with both shapes unrotated, equal edges still
        // count as contained.
        val unrotatedImageCorners = Matrix()
        unrotatedImageCorners.reset()
        unrotatedImageCorners.setRotate(-currentImA )
        val imageCornersArray = imageCorners.toList().toFloatArray()
        unrotatedImageCorners.mapPoints(imageCornersArray)
        val unrotatedCropWindowCorners = RectUtils.getCornersFromRect(cropRect)
        unrotatedImageCorners.mapPoints(unrotatedCropWindowCorners)
        val unrotatedImageRect = RectUtils.trapToRect(imageCornersArray)
        val unrotatedCropRect = RectUtils.trapToRect(unrotatedCropWindowCorners)
        return unrotatedImageRect!!.contains(unrotatedCropRect)
    }


    //CHECK IF CROPPED


    fun checkIfContained(
        imageCorners: FloatArray,
        cropRect: RectF,
        currentAngle: Float,
        extraCropAngle: Float
    ): List<RectF>
    {
        val tempMatrix = Matrix()
        tempMatrix.reset()
        // Rotates by extraCropAngle minus the image angle, e.g. 30 and 10 give -20; imageCorners
        // is mapped in place, unlike in the private helpers, so the caller's array changes.
        tempMatrix.setRotate(-currentAngle + (extraCropAngle))
        tempMatrix.mapPoints(imageCorners)
        val unrotatedCropBoxCorners = RectUtils.getCornersFromRect(cropRect)
        tempMatrix.mapPoints(unrotatedCropBoxCorners)
        val unrotatedImageRect = RectUtils.trapToRect(imageCorners)
        val unrotatedCropRect = RectUtils.trapToRect(unrotatedCropBoxCorners)
        val deltaLeft = unrotatedImageRect!!.left - unrotatedCropRect!!.left
        val deltaTop = unrotatedImageRect.top - unrotatedCropRect.top
        val deltaRight = unrotatedImageRect.right - unrotatedCropRect.right
        val deltaBottom = unrotatedImageRect.bottom - unrotatedCropRect.bottom
        val indents = floatArrayOf(
            if (deltaLeft > 0) deltaLeft else 0f,
            if (deltaTop > 0) deltaTop else 0f,
            if (deltaRight < 0) deltaRight else 0f,
            if (deltaBottom < 0) deltaBottom else 0f
        )

        // After reset the matrix is the identity, so the gaps stay in unrotated axes.
        tempMatrix.reset()
        tempMatrix.mapPoints(indents)

        var deltaRect = RectF()
        deltaRect.set(indents[0], indents[1], indents[2], indents[3])

        // Returned in order: unrotated image rect, unrotated crop rect, and the gaps packed as
        // left, top, right, bottom.
        return listOf(unrotatedImageRect,unrotatedCropRect,deltaRect)

    }

    /**
     * Distance to the line through the two points, as twice the Heron area over the base: point
     * (0,3) and line (0,0)-(4,0) give a=3, b=4, c=5, s=6, area 6, result 3. Coincident endpoints
     * make b zero.
     */
    fun distBetweenPointAndLine(x: Float, y: Float, x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val a = distBetween(x, y, x1, y1)
        val b = distBetween(x1, y1, x2, y2)
        val c = distBetween(x, y, x2, y2)
        val s = (a + b + c) / 2
        return 2 * sqrt((s - a) * s * (s - b) * (s - c)) / b
    }

    private fun distBetween(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1))
    }

    fun getOrderedPoints(tmpPoints: ArrayList<PointF>) : List<PointF>
    {
        // First index with two other points at or beyond it in x but with a different y, and two
        // at or beyond it in y but with a different x; the point itself never passes its own
        // filter.
        var lastCorner = -1
        tmpPoints.forEachIndexed{ row, element->
            var listGreaterOnX = tmpPoints.filter { it.x >= element.x && it.y != element.y }
            if(listGreaterOnX.size >= 2)
            {
                var listGreaterOnY = tmpPoints.filter { it.y >= element.y && it.x != element.x }
                if(listGreaterOnY.size >= 2 && lastCorner == -1)
                {
                    lastCorner = row
                }
            }
        }

        // Rotates the list to start there, keeping cyclic order: [(10,10),(0,10),(0,0),(10,0)]
        // finds index 2 and yields (0,0),(10,0),(10,10),(0,10). Only four points are read, and
        // fewer throws.
        var orderedPoints = if(lastCorner == 0)
        {
            listOf<PointF>(tmpPoints[0],tmpPoints[1],tmpPoints[2],tmpPoints[3])
        }
        else if(lastCorner == 1) {
            listOf<PointF>(tmpPoints[1],tmpPoints[2],tmpPoints[3],tmpPoints[0])
        }else if(lastCorner == 2) {
            listOf<PointF>(tmpPoints[2],tmpPoints[3],tmpPoints[0],tmpPoints[1])
        }else  {
            listOf<PointF>(tmpPoints[3],tmpPoints[0],tmpPoints[1],tmpPoints[2])
        }

        return orderedPoints
    }

    /**
     * Keeps initRect's aspect ratio: landscape fills the margin width, portrait fills the margin
     * height, and a square takes the margin of the smaller screen side.
     */
    fun getScaledDims(initRect: RectF,screenDimens: Size,marginPercentage :Float = 0.98f): Size{
        var requiredDimens: Size = Size(0,0)
        var maxWidth = screenDimens.width
        LogUtility.log(this,"Original -> ${initRect.width()}x${initRect.height()}")
        LogUtility.log(this,"Size -> $screenDimens")
        if(initRect.width() > initRect.height())
        {
            var width = (maxWidth*marginPercentage).toInt()
            var height = (width*initRect.height() / initRect.width()).toInt()
            // The fallback triggers on the full screen height, not the margin: 400x200 on 1000x400
            // gives width 980 and height 490, then 392 and 784.
            if(height > screenDimens.height)
            {
                height = (screenDimens.height*marginPercentage).toInt()
                width = (height*initRect.width() / initRect.height()).toInt()
            }
            LogUtility.log(this,"W>H $width x $height")
            requiredDimens = Size(width,height)
        }else if(initRect.width() < initRect.height()){
            var height = (screenDimens.height*marginPercentage).toInt()
            var width = (height*initRect.width() / initRect.height()).toInt()
            if(width > screenDimens.width)
            {
                width = (screenDimens.width*marginPercentage).toInt()
                height = (width*initRect.height() / initRect.width()).toInt()
                LogUtility.log(this,"Was W<H but w>screenDim.w so -> W>H $width x $height")
                requiredDimens = Size(width,height)
            }
            LogUtility.log(this,"W<H $width x $height")
            requiredDimens = Size(width,height)
        }else if(initRect.width() == initRect.height()){
            var width =  (min(maxWidth.toFloat(),screenDimens.height.toFloat())*marginPercentage).toInt()
            var height =  (min(maxWidth.toFloat(),screenDimens.height.toFloat())*marginPercentage).toInt()
            LogUtility.log(this,"W==H $width x $height")
            requiredDimens  = Size(width,height)
        }
        // A NaN size matches no branch and returns Size(0,0).
        return requiredDimens
    }








}
