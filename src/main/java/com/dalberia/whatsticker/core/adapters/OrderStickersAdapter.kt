/*
 * Shows stickers in a RecyclerView that can be reordered by dragging. ItemMoveCallback's contract
 * calls onRowMoved during a drag, which reorders modelList in place and notifies the move.
 * getNewOrderStickers then returns that same list, so the caller's list reflects the new order.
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
import java.util.Collections

class OrderStickersAdapter (private val modelList: MutableList<Sticker>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    interface ClickListener {
        fun onClick(pos: Int, aView: View)
    }


    inner class ViewHolder(val binding: StickerItemBinding, override var targetView: ImageView = binding.stickerItemImageView) :
        ViewHolderWithAsyncImage(binding) {
        fun bind(model: Sticker) {
            binding.sticker = model
            binding.stickerItemLikeView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = StickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply { bind(modelList[position]) }.run {
            showImageIfReady(modelList[position], this)
        }
    }


    override fun getItemCount(): Int = modelList.size

    /**
     * Adjacent swaps carry the dragged item to toPosition and shift the rows in between by one.
     * For example, moving from 1 to 3 swaps (1,2) then (2,3), and moving from 3 to 1 swaps (3,2)
     * then (2,1). Equal positions make no swap.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (index in fromPosition until toPosition) {
                Collections.swap(modelList, index, index + 1)
            }
        } else {
            for (index in fromPosition downTo toPosition + 1) {
                Collections.swap(modelList, index, index - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    fun getNewOrderStickers(): MutableList<Sticker> {
        return modelList
    }
}
