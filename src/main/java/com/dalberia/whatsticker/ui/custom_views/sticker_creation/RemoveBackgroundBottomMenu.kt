/*
 * Bottom menu for the image background-removal step. `initView` attaches the view model and
 * lifecycle owner to the data binding, so layout expressions follow the view model's state. It
 * also wires the free-hand seekbar to the view model and sets up the step indicator with the back
 * and next callbacks. The remaining methods let the host enable the step indicator, sync the
 * seekbar from outside, and animate the undo button.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel
import com.dalberia.whatsticker.databinding.RemoveBackgroundBottomMenuBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.animateBouncingOnTap

class RemoveBackgroundBottomMenu(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    var binding: RemoveBackgroundBottomMenuBinding

    init {
        binding = RemoveBackgroundBottomMenuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initView(
        removeBackgroundViewModel: RemoveBackgroundViewModel,
        viewLifecycleOwner: LifecycleOwner?,
        onBack: () -> Unit,
        onNext: () -> Unit
    ) {
        binding.viewModel = removeBackgroundViewModel
        // Without a lifecycle owner, data binding does not observe LiveData, so bound views would
        // not update from the view model.
        binding.lifecycleOwner = viewLifecycleOwner

        // Returning false leaves the touch unconsumed, so the seekbar still drags normally;
        // lifting the finger asks the view model to hide the thickness layout.
        binding.removeBackgroundBottomFreeHandSeekbarView.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.viewModel?.hideFreeHandThicknessLayout()
            }
            false
        }

        // Sets the `userIsNotPro` binding variable from `userIsPro()`.
        binding.userIsNotPro = UserSubStatus.instance.userIsPro()

        binding.removeBackgroundBottomCurrentProgressView.init(2, 4, onBack, onNext)
    }

    fun enableCurrentStepView(enabled: Boolean) {
        binding.removeBackgroundBottomCurrentProgressView.enabled(enabled)
    }

    /**
     * Writes only when the value differs, so syncing from the view model does not reassign a
     * seekbar already at that position.
     */
    fun setFreeHandProgress(progress: Int) {
        if (binding.removeBackgroundBottomFreeHandSeekbarView.progress != progress) {
            binding.removeBackgroundBottomFreeHandSeekbarView.progress = progress
        }
    }

    fun animateUndoButton() {
        binding.removeBackgroundBottomFreeHandUndoView.animateBouncingOnTap()
    }
}
