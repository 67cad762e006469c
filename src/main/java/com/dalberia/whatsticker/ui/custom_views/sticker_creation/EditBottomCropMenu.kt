/*
 * Bottom menu for the crop step that inflates its layout into itself and hands step navigation to
 * its progress view.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalberia.whatsticker.databinding.CropStaticBottomMenuBinding

class EditBottomCropMenu(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding =
        CropStaticBottomMenuBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    fun init(onBack: () -> Unit, onNext: () -> Unit) {
        // Passes step 1 of 4 and the host's back and next callbacks straight to the progress view.
        // Unlike the decorate menu, it binds no view model.
        binding.cropStaticMenuCurrentProgressView.init(1, 4, onBack, onNext)
    }
}
