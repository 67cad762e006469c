/*
 * Lists tags in a RecyclerView and reports taps to the caller. Each bind stores the tag in the
 * item binding and attaches a tap handler that passes the tag and its position to onTapFunction.
 */
package com.dalberia.whatsticker.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.databinding.SuggestionTagItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility

class SuggestionsTagsAdapter (private var data: List<Tag>, private val onTapFunction: (model: Tag, position: Int) -> Unit) : RecyclerView.Adapter<SuggestionsTagsAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: SuggestionTagItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The handler is set on every bind and captures this bind's tag and position, so a
         * recycled holder reports the values from its latest bind.
         */
        fun bind(currentTag: Tag, position: Int, tapCallback: (model: Tag, position: Int) -> Unit) {
            binding.tag = currentTag
            // with(UiUtility) brings clickWithHaptic into scope as an extension on the root view.
            with(UiUtility) {
                binding.root.clickWithHaptic {
                    tapCallback(currentTag, position)
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SuggestionTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position, onTapFunction)
    }
}
