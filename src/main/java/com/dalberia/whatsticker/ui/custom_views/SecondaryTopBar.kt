/*
 * Builds a reusable top bar from an inflated layout whose title, subtitle, divider, back or close
 * control and right-side action are all set in one init call. The ActionLayoutMode value picks
 * which action views are shown and which of them runs actionFunction. The back and close controls
 * both run the same onBack callback. changeTitle can update the title text afterwards.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.databinding.SecondaryTopBarBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

class SecondaryTopBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Inflates the bar's layout and attaches it to this view, so every child used below is reached
     * through this binding.
     */
    private var binding = SecondaryTopBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(
        titleId: Int? = null,
        titleString: String? = null,
        subtitle: String? = null,
        actionMode: ActionLayoutMode = ActionLayoutMode.NONE,
        actionText: String? = null,
        titleColor: Int? = null,
        hideBottomDivider: Boolean = false,
        actionFunction: () -> Unit = {},
        onBack: (() -> Unit)? = null,
    ) {
        // A string resource id wins over titleString; titleString is read only when titleId is
        // null, and a null string shows an empty title.
        if (titleId != null) {
            binding.secondaryTopBarBackTitleView.setText(titleId)
        } else {
            binding.secondaryTopBarBackTitleView.text = titleString ?: ""
            binding.divider3.visibility = if (titleString == null) View.INVISIBLE else View.VISIBLE
        }

        // With no subtitle the second text view is set to GONE, so it takes no space; when a
        // subtitle is given, only its text is set here.
        if (subtitle == null) {
            binding.secondaryTopBarBackTitleView2.visibility = View.GONE
        } else {
            binding.secondaryTopBarBackTitleView2.text = subtitle
        }

        // titleColor is a color resource id, resolved through the context rather than used as a
        // raw color value.
        if (titleColor != null) {
            binding.secondaryTopBarBackTitleView.setTextColor(binding.root.context.getColor(titleColor))
        }

        // Runs after the title branch, so hideBottomDivider alone decides the divider's final
        // visibility.
        binding.divider3.visibility = if (hideBottomDivider) View.INVISIBLE else View.VISIBLE

        // Without onBack the back control is INVISIBLE, so it keeps its space, and it cannot be
        // clicked.
        binding.secondaryTopBarBackView.isClickable = onBack != null
        binding.secondaryTopBarBackView.visibility = if (onBack != null) View.VISIBLE else View.INVISIBLE

        // The listener is attached even when onBack is null; the safe call then makes a click do
        // nothing.
        binding.secondaryTopBarBackView.clickWithHaptic {
            onBack?.invoke()
        }

        // Each branch sets visibility only for the views it names; any view a branch does not
        // touch keeps the state the layout gave it.
        when (actionMode) {
            ActionLayoutMode.NONE -> {
                binding.secondaryTopBarBackActionLayout.visibility = View.GONE
            }
            ActionLayoutMode.DONE_BUTTON -> {
                // A null actionText keeps the label the layout already has.
                if (actionText != null) {
                    binding.secondaryTopBarActionTextView.text = actionText
                }
                binding.secondaryTopBarBackActionLayout.visibility = View.VISIBLE
                binding.secondaryTopBarActionImageView.visibility = View.GONE
                binding.secondaryTopBarActionTextView.visibility = View.VISIBLE

                binding.secondaryTopBarActionTextView.clickWithHaptic {
                    actionFunction.invoke()
                }
            }
            // Shows the image button with whatever image the layout already sets.
            ActionLayoutMode.MORE_ICON_BUTTON -> {
                binding.secondaryTopBarBackActionLayout.visibility = View.VISIBLE
                binding.secondaryTopBarActionImageView.visibility = View.VISIBLE
                binding.secondaryTopBarActionTextView.visibility = View.GONE

                binding.secondaryTopBarActionImageView.clickWithHaptic {
                    actionFunction.invoke()
                }
            }
            ActionLayoutMode.DONE_ICON_BUTTON -> {
                binding.secondaryTopBarBackActionLayout.visibility = View.VISIBLE
                binding.secondaryTopBarActionImageView.visibility = View.VISIBLE
                binding.secondaryTopBarActionImageView.setImageResource(R.drawable.done_button)
                binding.secondaryTopBarActionTextView.visibility = View.GONE

                binding.secondaryTopBarActionImageView.clickWithHaptic {
                    actionFunction.invoke()
                }
            }
            ActionLayoutMode.DONE_AND_CLOSE_BUTTON -> {
                // The close control takes the back control's place and, like it, calls onBack when
                // tapped.
                binding.secondaryTopBarCloseView.visibility = View.VISIBLE
                binding.secondaryTopBarBackView.visibility = View.GONE
                binding.secondaryTopBarBackActionLayout.visibility = View.VISIBLE
                binding.secondaryTopBarActionImageView.visibility = View.VISIBLE
                binding.secondaryTopBarActionTextView.visibility = View.GONE

                binding.secondaryTopBarActionImageView.clickWithHaptic {
                    actionFunction.invoke()
                }
                binding.secondaryTopBarActionImageView.setImageResource(R.drawable.done_button)

                binding.secondaryTopBarCloseView.clickWithHaptic {
                    onBack?.invoke()
                }


            }
            // Only the close control is shown; no action view is wired, so actionFunction is never
            // called in this mode.
            ActionLayoutMode.CLOSE_BUTTON -> {
                binding.secondaryTopBarCloseView.visibility = View.VISIBLE
                binding.secondaryTopBarBackView.visibility = View.GONE
                binding.secondaryTopBarBackActionLayout.visibility = View.GONE
                binding.secondaryTopBarActionImageView.visibility = View.GONE
                binding.secondaryTopBarActionTextView.visibility = View.GONE

                binding.secondaryTopBarCloseView.clickWithHaptic {
                    onBack?.invoke()
                }
            }
            ActionLayoutMode.CUSTOM_DONE_TEXT_WITH_BORDER -> {
                if (actionText != null) {
                    binding.secondaryTopBarActionTextView.text = actionText
                }
                binding.secondaryTopBarBackActionLayout.visibility = View.VISIBLE
                binding.secondaryTopBarActionImageView.visibility = View.GONE
                binding.secondaryTopBarActionTextView.visibility = View.VISIBLE
                // Padding is in raw pixels (30 left and right, 10 top and bottom), and the 0.95
                // scale shrinks the bordered button slightly around its center.
                binding.secondaryTopBarActionTextView.setPadding(30,10,30,10)
                binding.secondaryTopBarActionTextView.scaleX = 0.95f
                binding.secondaryTopBarActionTextView.scaleY = 0.95f
                binding.secondaryTopBarActionTextView.background = context.getDrawable(R.drawable.text_button_empty_bg)

                binding.secondaryTopBarActionTextView.clickWithHaptic {
                    actionFunction.invoke()
                }
            }
        }
    }

    /**
     * A null title is ignored and the current text stays.
     */
    fun changeTitle(newTitle: String?) {
        if (newTitle != null) {
            binding.secondaryTopBarBackTitleView.text = newTitle
        }
    }

    fun enableCloseView() {
    }

    /**
     * Passed to init to choose the right-side action and whether a close control replaces the back
     * control.
     */
    enum class ActionLayoutMode {
        NONE,
        DONE_BUTTON,
        MORE_ICON_BUTTON,
        DONE_AND_CLOSE_BUTTON,
        DONE_ICON_BUTTON,
        CUSTOM_DONE_TEXT_WITH_BORDER,
        CLOSE_BUTTON,
    }

}
