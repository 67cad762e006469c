/*
 * Shows one icon that, after init, opens its link in whichever app handles the URI when the view
 * is tapped, with haptic feedback.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalberia.whatsticker.databinding.SocialiLinkCompactItemBinding
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

class SocialLinkCompactView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var binding = SocialiLinkCompactItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(link: String, drawableId: Int) {
        binding.imageView20.setImageResource(drawableId)

        // The click handler is set on this whole view, not only on the icon.
        clickWithHaptic {
            try {
                LogUtility.log(this, "Open on browser -> $link")
                val uri = Uri.parse(link)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Adds a boolean extra named new_window to the view intent.
                val b = Bundle()
                b.putBoolean("new_window", true)
                intent.putExtras(b)
                context.startActivity(intent)
            } catch (ev: Exception) {
                ev.printStackTrace()
            }
        }
    }
}
