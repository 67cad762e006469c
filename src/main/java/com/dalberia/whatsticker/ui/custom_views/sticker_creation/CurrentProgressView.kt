/*
 * Shows back and next buttons above a row of dots, one per step of a multi-step flow, with the
 * current step highlighted. init() wires the buttons and builds the dots, and it can be called
 * again because it clears the old dots first. Button presses use the view's own isClickable as a
 * gate. enabled() sets both that gate and the stored value that the press timer restores, and it
 * fades the buttons when disabled.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.databinding.CreationProgressViewBinding
import com.dalberia.whatsticker.ui.utility.UiUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CurrentProgressView(
    context: Context, attrs: AttributeSet?
): ConstraintLayout(context, attrs){

    var binding: CreationProgressViewBinding

    // Last state set through enabled(); the one-second press timer restores this, not true.
    private var gateEnabled = true


    init {
        binding = CreationProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun init(
        step: Int,
        totalSteps: Int,
        onBack: () -> Unit,
        onNext: () -> Unit
    ) {
        this.isClickable = true
        gateEnabled = true
        // Each button press blocks further presses for one second
        UiUtility.clickWithHaptic(binding.creationProgressViewBack){
            // A press is dropped while the gate is closed, whether by a running one-second timer
            // or by enabled(false).
            if (isClickable) {
                onBack()
                // The gate closes inside the coroutine, after the callback has already run. If
                // enabled() is called during the delay, its value is what the timer restores.
                CoroutineScope(Dispatchers.Main).launch {
                    isClickable = false
                    delay(1000)
                    isClickable = gateEnabled
                }
            }
        }
        UiUtility.clickWithHaptic(binding.creationProgressViewNext){
            if (isClickable) {
                onNext()
                CoroutineScope(Dispatchers.Main).launch {
                    isClickable = false
                    delay(1000)
                    isClickable = gateEnabled
                }
            }
        }

        // Clearing first keeps repeated init() calls from stacking dots.
        binding.creationProgressViewCurrentProgressLayout.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // Steps are 1-based: with step 2 and totalSteps 4, the second of four dots gets the
        // selected colour. A step outside 1..totalSteps highlights none, and totalSteps below 1
        // draws no dots.
        for (i in 1..totalSteps) {
            val view = inflater.inflate(R.layout.creation_step_single_dot, binding.creationProgressViewCurrentProgressLayout, false)

            if (i == step) {
               val card = view.findViewById<CardView>(R.id.creationStepSingleDotView)
                card!!.setCardBackgroundColor(context.getColor(R.color.currentProgressSelected))
            }

            binding.creationProgressViewCurrentProgressLayout.addView(view)
        }
    }

    /**
     * This state outlasts the per-press timer, because each timer ends by restoring it; after
     * enabled(false) the buttons stay blocked.
     */
    fun enabled(value: Boolean) {
        gateEnabled = value
        isClickable = value
        if (value) {
            binding.creationProgressViewNext.animate().alpha(1f).start()
            binding.creationProgressViewBack.animate().alpha(1f).start()
        } else {
            binding.creationProgressViewNext.animate().alpha(0.55f).start()
            binding.creationProgressViewBack.animate().alpha(0.55f).start()
        }

    }


}
