/*
 * Filter output bitmap with a selection flag; id defaults to the creation time in milliseconds.
 */
package com.dalberia.whatsticker.core.models

import android.graphics.Bitmap
import java.util.Date

data class FilterResultImage(
    val image: Bitmap,
    var selected: Boolean = false,
    var id : String = Date().time.toString()
)
