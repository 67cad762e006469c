/*
 * Lists stickers in a RecyclerView, binding each Sticker into its layout and passing the tapped
 * row's position to onTap. onBindViewHolder first binds the data and the tap handler. It then
 * hands the same sticker and holder to showImageIfReady from ViewHolderWithAsyncImage, whose
 * targetView is the sticker image view of the layout.
 */
package com.dalberia.whatsticker.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.databinding.StickerHorizontalItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

class HorizontalStickersAdapter(
    val data: List<Sticker>,
    val onTap: (Int) -> Unit
):RecyclerView.Adapter<HorizontalStickersAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: StickerHorizontalItemBinding,
        override var targetView: ImageView = binding.stickerHorizontalItemStickerItemImageView
    ): ViewHolderWithAsyncImage(binding) {
        fun bind(localSticker: Sticker, position: Int) {
            binding.sticker = localSticker

            // The position is captured at bind time, so onTap reports the index the row had when
            // it was last bound, which matches data only while the list is unchanged.
            binding.root.clickWithHaptic{
                onTap(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = StickerHorizontalItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stickerModel = data[position]
        holder.bind(stickerModel,position)
        // Runs after bind, once the binding already holds this sticker.
        holder.showImageIfReady(stickerModel, holder)
    }

}
