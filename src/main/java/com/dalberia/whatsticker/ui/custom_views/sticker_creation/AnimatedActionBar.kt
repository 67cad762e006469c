/*
 * Drives a sticker-creation action bar from an ActionBarAnimationStatus. Each animateActionBar
 * call works out which back, secondary, done and text-back controls to show, and sets their click
 * handlers again from the status callbacks. The back control is wired only through
 * setBackCallBack, so the bar's other controls follow the most recent status.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalberia.whatsticker.databinding.AnimatedActionBarBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

class AnimatedActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    var binding: AnimatedActionBarBinding =
        AnimatedActionBarBinding.inflate(
            LayoutInflater.from(getContext()), this,true
        )

    /**
     * The back control is hidden whenever the status has a primary or trailing action, so this
     * callback can only fire in states without them.
     */
    fun setBackCallBack(callBack: () -> Unit) {
        binding.createAnimatedInclude.actionBarMainBackView.clickWithHaptic {
            callBack.invoke()
        }
    }

    fun animateActionBar(
        status: ActionBarAnimationStatus
    ) {
        // hideBar wins over visible and keeps the bar's space by using INVISIBLE: visible=true
        // with hideBar=true gives INVISIBLE, and visible=false with hideBar=false gives GONE.
        val visibilityNeeded =
            if (status.visible && !status.hideBar) View.VISIBLE
            else if (status.hideBar) View.INVISIBLE
            else View.GONE
        binding.animatedActionbarParentView.visibility = visibilityNeeded

        binding.createAnimatedInclude.actionBarMainSecondaryView.setImageResource(status.secondaryIcon)

        if (status.hasPrimaryAction()) {
            binding.createAnimatedInclude.actionBarMainBackView.visibility = View.INVISIBLE
            // Only these two codes get a secondary back control wired to actionCallBack, and other
            // primary-action codes show no back control at all.
            if (status.code == ActionBarAnimationCode.TITLE_TEXT_BUTTONS ||
                status.code == ActionBarAnimationCode.DECORATE_ADD_TEXT) {
                binding.createAnimatedInclude.actionBarMainSecondaryBackView.clickWithHaptic {
                    status.actionCallBack?.invoke()
                }
                binding.createAnimatedInclude.actionBarMainSecondaryBackView.visibility = View.VISIBLE
            }
            else binding.createAnimatedInclude.actionBarMainSecondaryBackView.visibility = View.GONE
        }
        else {
            binding.createAnimatedInclude.actionBarMainSecondaryBackView.visibility = View.GONE
            binding.createAnimatedInclude.actionBarMainBackView.visibility = View.VISIBLE
        }

        if (status.hasSecondaryAction()) {
            binding.createAnimatedInclude.actionBarMainSecondaryView.visibility = View.VISIBLE
            binding.createAnimatedInclude.actionBarMainSecondaryView.clickWithHaptic {
                status.secondaryActionCallBack?.invoke()
            }
            // For these codes the icon stays hidden, and the done control runs the same secondary
            // callback in its place.
            if (status.code == ActionBarAnimationCode.TITLE_TEXT_BUTTONS ||
                status.code == ActionBarAnimationCode.EDIT_STICKER ||
                status.code == ActionBarAnimationCode.DECORATE_ADD_TEXT) {
                binding.createAnimatedInclude.actionBarMainSecondaryView.visibility = View.INVISIBLE
                binding.createAnimatedInclude.actionBarMainDoneView.clickWithHaptic {
                    status.secondaryActionCallBack?.invoke()
                }
                binding.createAnimatedInclude.actionBarMainDoneView.visibility = View.VISIBLE
            }
            else binding.createAnimatedInclude.actionBarMainDoneView.visibility = View.GONE
        }
        else {
            binding.createAnimatedInclude.actionBarMainSecondaryView.visibility = View.INVISIBLE
            // An empty handler is set so the icon does not keep running a callback from an earlier
            // status.
            binding.createAnimatedInclude.actionBarMainSecondaryView.clickWithHaptic {  }
            binding.createAnimatedInclude.actionBarMainDoneView.visibility = View.GONE
        }

        // This runs after the primary branch, so a trailing action hides the back control even
        // when the else branch above has just shown it.
        if (status.hasTrailingSecondaryAction()) {
            binding.createAnimatedInclude.actionBarMainBackView.visibility = View.INVISIBLE
            if (status.usingBackTextLayout) {
                binding.createAnimatedInclude.actionBarMainSecondaryTextBackView.visibility = View.VISIBLE
                binding.createAnimatedInclude.actionBarMainSecondaryTextBackView.clickWithHaptic(){
                    status.trailingSecondaryActionCallBack?.invoke()
                }
            }
        }
        else {
            binding.createAnimatedInclude.actionBarMainSecondaryTextBackView.visibility = View.GONE
        }

        binding.createAnimatedInclude.actionBarMainTitleView.text = status.title
        binding.createAnimatedInclude.actionBarMainParentView.visibility = View.VISIBLE
    }
}
