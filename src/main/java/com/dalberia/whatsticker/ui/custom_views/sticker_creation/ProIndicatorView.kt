/*
 * Shows a pro badge that hides itself for subscribers. It is hidden immediately if the user is
 * already pro; otherwise it observes the purchase status and hides once a purchase is reported.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.UserSubStatus

class ProIndicatorView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(
            R.layout.pro_indicator_view,
            this
        )

        if (UserSubStatus.instance.userIsPro()) {
            visibility = View.GONE
        }

        // The observer is registered only when the user was not pro at construction time; a `true`
        // value hides the badge.
        if (!UserSubStatus.instance.userIsPro()) {
            UserSubStatus.instance.proPurchased.observeForever {
                if (it) {
                    visibility = View.GONE
                }
            }
        }
    }
}
