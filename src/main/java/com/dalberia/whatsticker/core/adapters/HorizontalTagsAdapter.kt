/*
 * Shows tags as tappable cards, each labeled with the tag's displayableName, and calls
 * onTapFunction with the tapped Tag itself rather than its position. onBindViewHolder passes the
 * adapter's callback into bind, which attaches it to the card view through clickWithHaptic.
 */
package com.dalberia.whatsticker.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.databinding.HorizontalTagsListItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

/**
 * data is never changed here, so the count and contents come from the list given at construction.
 */
class HorizontalTagsAdapter(
    private var data: List<Tag>,
    private val onTapFunction: ((Tag) -> Unit)
    ): RecyclerView.Adapter<HorizontalTagsAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: HorizontalTagsListItemBinding
    ): RecyclerView.ViewHolder(binding.root){
        fun bind (tagModel: Tag, tapCallback: ((Tag) -> Unit)){
            binding.textView29.text = tagModel.displayableName

            // The listener goes on the card view, not the root, and is replaced on each bind so a
            // recycled holder reports its current tag.
            binding.horizontalTagsListItemCardView.clickWithHaptic{
                tapCallback(tagModel)
            }
        }
    }

    override fun getItemCount(): Int {return data.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HorizontalTagsListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], onTapFunction)
    }
}
