/*
 * Trims fully transparent rows and columns from the edges of a bitmap. All pixels are read once
 * into a row-major array, and scans over it yield the top, bottom, left and right content
 * positions. These become margins, each positive margin is shrunk by one, and the sub-bitmap is
 * cut out.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

import android.graphics.Bitmap

import com.dalberia.whatsticker.ui.utility.LogUtility

object BitmapCropper {
    fun cropBitmapToBoundingBox(picToCrop: Bitmap): Bitmap {
        val croppedBitmap: Bitmap
        // Row-major copy: pixel (x, y) sits at index y * width + x.
        val pixels = IntArray(picToCrop.height * picToCrop.width)
        picToCrop.getPixels(
            pixels, 0, picToCrop.width, 0, 0, picToCrop.width,
            picToCrop.height
        )
        var topIndex = 0
        var marginTop = 0
        for (i in pixels.indices) {
            // The top byte of an ARGB int is alpha; any non-zero alpha counts as content.
            val alpha = pixels[i] shr 24 and 255
            if (alpha > 0) {
                topIndex = i
                break
            }
        }
        // Integer division turns the first content index into its row, e.g. index 57 with width 10
        // gives 5 blank rows above.
        marginTop = topIndex / picToCrop.width
        var leftIndex = 0
        var marginLeft = 0
        //find the leftmost column that has a non-transparent pixel
        leftColumns@ for (i in 0 until picToCrop.width) {
            // Steps down column i one row at a time; the first column holding content ends both
            // loops.
            var k = i
            while (k < pixels.size) {
                val alpha = pixels[k] shr 24 and 255
                if (alpha > 0) {
                    leftIndex = k
                    break@leftColumns
                }
                k += picToCrop.width
            }
        }
        //make it horizontal
        marginLeft = leftIndex % picToCrop.width

        var rightIndex = pixels.size
        var marginBottom = 0
        for (i in pixels.indices.reversed()) {
            val alpha = pixels[i] shr 24 and 255
            if (alpha > 0) {
                rightIndex = i
                break
            }
        }
        // Example: 100 pixels, width 10, last content at 57 gives (100 - 57) / 10 = 4; fully
        // transparent input leaves rightIndex at size, so the margin is 0.
        marginBottom = (pixels.size - rightIndex) / (picToCrop.width)

        //find the rightmost column that has a non-transparent pixel
        var bottomIndex = -1
        var marginRight = 0
        // Walks each column upward from the last row, right to left, so the first hit is in the
        // rightmost content column.
        rightColumns@ for (i in pixels.indices.reversed()) {
            var k = i
            while (k >= 0) {
                val alpha = pixels[k] shr 24 and 255
                if (alpha > 0) {
                    bottomIndex = k
                    break@rightColumns
                }
                k -= picToCrop.width
            }
        }
        //make it horizontal
        marginRight = if (bottomIndex >= 0) picToCrop.width - (bottomIndex % picToCrop.width) else 0

        //add padding
        if (marginBottom > 0) marginBottom -= 1
        if (marginTop > 0) marginTop -= 1
        if (marginLeft > 0) marginLeft -= 1
        if (marginRight > 0) marginRight -= 1

        var croppedWidth = picToCrop.width - marginLeft - marginRight
        var croppedHeight = picToCrop.height - marginTop - marginBottom
        LogUtility.log(this, "original dims ${picToCrop.width} x ${picToCrop.height}")
        LogUtility.log(this, "cropped dims ${croppedWidth} x ${croppedHeight}")
        LogUtility.log(this, "cropped margins ${marginLeft} - ${marginTop} - ${marginRight} - ${marginBottom}")
        // A fully transparent bitmap leaves every margin at 0, so the result keeps the original
        // size.
        croppedBitmap = Bitmap.createBitmap(
            picToCrop,
            marginLeft,
            marginTop,
            picToCrop.width - marginLeft - marginRight,
            picToCrop.height - marginTop - marginBottom
        )
        return croppedBitmap

    }
}
