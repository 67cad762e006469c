/*
 * Bottom menu for the video background-removal step. `initView` binds the view model and lifecycle
 * owner so the layout's bindings follow the view model's state. It then sets up the step indicator
 * with the back and next callbacks, and `enableCurrentStepView` lets the host toggle that
 * indicator.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveVideoBackgroundViewModel
import com.dalberia.whatsticker.databinding.RemoveVideoBackgroundBottomMenuBinding

class RemoveVideoBackgroundBottomMenu(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    var binding: RemoveVideoBackgroundBottomMenuBinding

    init {
        binding =
            RemoveVideoBackgroundBottomMenuBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
    }

    fun initView(
        removeBackgroundViewModel: RemoveVideoBackgroundViewModel,
        viewLifecycleOwner: LifecycleOwner?,
        onBack: () -> Unit,
        onNext: () -> Unit
    ) {
        binding.viewModel = removeBackgroundViewModel
        // A null owner leaves LiveData-backed binding expressions unobserved, so they would not
        // refresh.
        binding.lifecycleOwner = viewLifecycleOwner

        // Sets the `userIsNotPro` binding variable from `userIsPro()`.
        binding.userIsNotPro = UserSubStatus.instance.userIsPro()

        // Passes 2 and 4 along with the back and next callbacks to the progress view.
        binding.removeVideoBackgroundBottomCurrentProgressView.init(2, 4, onBack, onNext)
    }

    fun enableCurrentStepView(enabled: Boolean) {
        binding.removeVideoBackgroundBottomCurrentProgressView.enabled(enabled)
    }
}
