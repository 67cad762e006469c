/*
 * Converts scale-independent pixels to whole pixels with the font-scaled density, rounding halves
 * up: 14sp at 2.0 gives 28.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context

internal object ConvertUtil {
    internal fun spToPx(context: Context, sp: Float): Int {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return (sp * scaledDensity + 0.5f).toInt()
    }
}
