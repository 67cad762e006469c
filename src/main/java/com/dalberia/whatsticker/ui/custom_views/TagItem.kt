/*
 * Shows one Tag's displayable name inside the inflated list-item layout once init is called.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.databinding.HorizontalTagsListItemBinding

class TagItem(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: HorizontalTagsListItemBinding = HorizontalTagsListItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(
        tag: Tag,
    ) {
        binding.textView29.text = tag.displayableName
        // The plain float setTextSize is in scaled pixels, so this sets 13sp and overrides the
        // layout's size.
        binding.textView29.textSize = 13f
    }

}
