/*
 * Reports a conversion progress value by showing the shared loading indicator with that progress.
 */
package com.dalberia.whatsticker

import com.dalberia.whatsticker.core.models.LoadingModel
import com.dalberia.whatsticker.core.utility.GlobalUiManager

object GifConversionProgress : (Int) -> Unit {
    override fun invoke(progress: Int) {
        GlobalUiManager.showLoading(true,LoadingModel(true,progress))
    }
}
