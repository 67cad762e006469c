/*
 * Shows tags in a horizontally scrolling list and passes each tapped tag to the caller's callback.
 * The adapter reports taps, and init forwards them to onTagTap. When forAddingTags is set, the
 * header text is hidden and the background and padding are removed.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.core.adapters.HorizontalTagsAdapter
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.databinding.HorizontalTagsListBinding

class HorizontalTagsList  constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    val binding: HorizontalTagsListBinding
    init {
        val from = LayoutInflater.from(context)
        binding = HorizontalTagsListBinding.inflate(from, this, true)
    }

    /**
     * Each call replaces the layout manager and adapter, which rebuilds the list from the new
     * tags. Calling again with forAddingTags false does not undo the hidden text or the removed
     * background and padding.
     */
    fun init(tags: List<Tag>, forAddingTags: Boolean = false ,onTagTap: ((Tag) -> Unit)){
        binding.horizontalTagsListRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.horizontalTagsListRecyclerView.adapter = HorizontalTagsAdapter(tags){
            onTagTap(it)
        }

        if(forAddingTags){
            binding.textView25.visibility = GONE
            binding.root.background = null
            binding.root.setPadding(0, 0 ,0 ,0)
        }
    }
}
