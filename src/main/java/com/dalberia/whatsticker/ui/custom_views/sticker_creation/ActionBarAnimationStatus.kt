/*
 * Immutable description of one action bar state: a layout code, a title, up to three optional
 * callbacks, three drawable icons and two separate hiding flags. Each companion factory builds a
 * preset for one screen by overriding only the fields it needs and leaving the rest at the
 * constructor defaults. Callbacks stay null unless a factory or caller sets them, and the
 * has*Action checks report which ones were set.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import androidx.annotation.DrawableRes
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationCode.*

data class ActionBarAnimationStatus(
    val code: ActionBarAnimationCode = ActionBarAnimationCode.NONE,
    val title: String = "",
    val actionCallBack: (()->Unit)? = null, // Usually for back button action
    val secondaryActionCallBack: (()->Unit)? = null, // Usually for btn2 action
    val trailingSecondaryActionCallBack: (()->Unit)? = null, // Usually for three button state action
    val visible: Boolean = true,
    @DrawableRes val trailingIcon: Int = R.drawable.more_button,
    @DrawableRes val secondaryIcon: Int = R.drawable.more_button,
    @DrawableRes val trailingSecondaryIcon: Int = R.drawable.more_button,
    val usingBackTextLayout: Boolean = false,
    val hideBar: Boolean = false
) {
    // Checks only that a callback object exists, not what it does. Factories whose callback
    // parameter defaults to an empty lambda, such as mainScreen, therefore make this true even
    // when the caller passes nothing.
    fun hasPrimaryAction(): Boolean {
        return actionCallBack != null
    }

    fun hasSecondaryAction(): Boolean {
        return secondaryActionCallBack != null
    }

    fun hasTrailingSecondaryAction(): Boolean {
        return trailingSecondaryActionCallBack != null
    }

    companion object {
        /**
         * Gives every default: code NONE, an empty title, no callbacks, visible true, every icon
         * more_button and hideBar false.
         */
        fun emptyStatus(): ActionBarAnimationStatus {
            return ActionBarAnimationStatus()
        }

        /**
         * Hides the bar through visible = false, while hideBar keeps its default of false.
         */
        fun splashScreen(): ActionBarAnimationStatus {
            return ActionBarAnimationStatus(
                code = NONE,
                visible = false,
            )
        }

        /**
         * Only the primary callback is set, so hasSecondaryAction and hasTrailingSecondaryAction
         * return false.
         */
        fun mainScreen(titleText: String, infoCallback: () -> Unit = {}): ActionBarAnimationStatus {
            return ActionBarAnimationStatus(
                code = TITLE_MAIN,
                title = titleText,
                actionCallBack = infoCallback,
            )
        }

        fun userPackDetailsScreen(titleText: String): ActionBarAnimationStatus {
            return ActionBarAnimationStatus(
                code = TITLE_MAIN,
                title = titleText,
                trailingIcon = R.drawable.back_arrow_icon,
            )
        }

        /**
         * Sets three icons but no callbacks, so every has*Action check returns false for this
         * state.
         */
        fun backgroundRemove(titleText: String): ActionBarAnimationStatus {
            return ActionBarAnimationStatus(
                code = TITLE_BACK_TRAILING,
                title = titleText,
                trailingIcon = R.drawable.close_icon_button,
                secondaryIcon = R.drawable.ic_check,
                trailingSecondaryIcon = R.drawable.subdirectory_arrow_left,
            )
        }

        fun backgroundRemoveText(titleText: String, backCallback: () -> Unit = {}, secondaryCallback: () -> Unit = {}): ActionBarAnimationStatus {
            return ActionBarAnimationStatus(
                code = TITLE_TEXT_BUTTONS,
                title = titleText,
                actionCallBack = backCallback,
                secondaryActionCallBack = secondaryCallback,
                secondaryIcon = R.drawable.done_button,
                trailingSecondaryIcon = R.drawable.done_button,
            )
        }

        fun editSticker(titleText: String): ActionBarAnimationStatus {
            return ActionBarAnimationStatus(
                code = EDIT_STICKER,
                title = titleText,
                trailingIcon = R.drawable.back_arrow_icon,
            )
        }

        /**
         * Unlike the constructor default, visible defaults to false here, so the state is built
         * hidden unless the caller passes true.
         */
        fun decorateStickerAddText(titleText: String, backCallback: () -> Unit = {}, secondaryCallback: () -> Unit = {}, visible: Boolean = false): ActionBarAnimationStatus {
            return ActionBarAnimationStatus(
                code = DECORATE_ADD_TEXT,
                title = titleText,
                actionCallBack = backCallback,
                secondaryActionCallBack = secondaryCallback,
                visible = visible,
            )
        }

        fun videoTrim(titleText: String, secondaryCallback: () -> Unit = {}): ActionBarAnimationStatus {
            return ActionBarAnimationStatus(
                code = TITLE_BACK_TRAILING,
                title = titleText,
                secondaryActionCallBack = secondaryCallback,
                trailingIcon = R.drawable.back_arrow_icon,
                secondaryIcon = R.drawable.ic_check

            )
        }

        /**
         * The trailing secondary callback has no default and must be supplied. No primary callback
         * is set, so hasPrimaryAction is false. This is the only factory that sets
         * usingBackTextLayout.
         */
        fun stickerDone(titleText: String, trailingSecondaryActionCallBack: () -> Unit, secondaryCallback: () -> Unit = {}): ActionBarAnimationStatus {
            return ActionBarAnimationStatus(
                code = STICKER_DONE,
                title = titleText,
                secondaryActionCallBack = secondaryCallback,
                trailingSecondaryActionCallBack = trailingSecondaryActionCallBack,
                secondaryIcon = R.drawable.done_button,
                usingBackTextLayout = true
            )
        }

        /**
         * Sets hideBar while visible keeps its default of true. The two flags are independent
         * fields.
         */
        fun invisibleActionBar(): ActionBarAnimationStatus {
            return ActionBarAnimationStatus(hideBar = true)
        }
    }
}
