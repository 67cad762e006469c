/*
 * Shows the shared loading indicator with the progress of the converted webp's sticker creation.
 */
package com.dalberia.whatsticker

import com.dalberia.whatsticker.core.models.LoadingModel
import com.dalberia.whatsticker.core.utility.GlobalUiManager

object WebpConversionProgress : (Int) -> Unit {
    override fun invoke(progress: Int) {
       GlobalUiManager.showLoading(true,LoadingModel(true,progress))
    }
}
