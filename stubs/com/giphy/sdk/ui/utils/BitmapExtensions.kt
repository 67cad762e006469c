/* Stand-in for the Giphy SDK's Bitmap.tintedWithColor (not served here): a copy drawn in one colour, alpha kept. */
package com.giphy.sdk.ui.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

fun Bitmap.tintedWithColor(color: Int): Bitmap {
    val tinted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
    Canvas(tinted).drawBitmap(this, 0f, 0f, paint)
    return tinted
}
