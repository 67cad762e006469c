/*
 * Lists the top weekly stickers in a RecyclerView. Each bind shows the sticker with its like view
 * hidden and routes taps on the card to onTapFunction. The holder is then passed with the sticker
 * to showImageIfReady.
 */
package com.dalberia.whatsticker.core.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.databinding.StickerItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility

class TopWeeklyStickersAdapter (private var data: List<Sticker>, private val onTapFunction: (model: Sticker) -> Unit) : RecyclerView.Adapter<TopWeeklyStickersAdapter.ViewHolder>() {

    /**
     * targetView overrides the ViewHolderWithAsyncImage property and defaults to the item's image
     * view.
     */
    inner class ViewHolder(private val binding: StickerItemBinding, override var targetView: ImageView = binding.stickerItemImageView) : ViewHolderWithAsyncImage(binding) {
        fun bind(sticker: Sticker, tapCallback: (model: Sticker) -> Unit) {
            binding.sticker = sticker
            binding.stickerItemLikeView.visibility = View.GONE
            with(UiUtility) {
                // The listener is set on each bind and captures this bind's sticker, so a tap on a
                // recycled holder reports its newest sticker.
                binding.stickerItemCardView.clickWithHaptic { tapCallback(sticker) }
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = StickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reading the sticker once keeps bind and showImageIfReady on the same element.
        val sticker = data[position]
        holder.apply {
            bind(sticker, onTapFunction)
        }.run {
            showImageIfReady(sticker, this)
        }
    }
}
