/*
 * Callbacks from the AI filter screen: save the current bitmap, pick a filter by index, and select
 * a result image by index.
 */
package com.dalberia.whatsticker.core.interfaces.callbacks

import android.graphics.Bitmap
import com.dalberia.whatsticker.core.models.FilterResultImage
import com.dalberia.whatsticker.core.models.cloud.AiFilter

interface AiFilterActions {
    fun onSaveCurrentImageTap(image: Bitmap)
    fun onNewFilterTap(filter: AiFilter, index: Int)
    fun onPackItemSelected(image: FilterResultImage, index: Int)
}
