/*
 * Binds each search result to a cell that shows a spinner, starts a Glide load of the thumbnail
 * and hides the spinner when the load ends, whether it succeeds or fails. The list is fixed at
 * construction and the adapter has no update method, so new results need a new adapter. Taps go
 * straight to the onTap callback with the bound item.
 */
package com.dalberia.whatsticker.core.adapters.sticker_creation

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalberia.whatsticker.core.models.sticker_creation.SearchImageItemUrls
import com.dalberia.whatsticker.databinding.ImageSearchItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

/**
 * Grid of web image-search results: each cell loads the result's thumbnail, with a spinner until
 * the load ends; a tap hands the result (whose contentUrl is the full image) to onTap.
 */
class ImageSearchAdapter(
    private val data: List<SearchImageItemUrls>,
    private val onTap: (SearchImageItemUrls) -> Unit
) : RecyclerView.Adapter<ImageSearchAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ImageSearchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchImageItemUrls) {
            // A recycled holder may still have the spinner hidden from its last item, so each bind
            // shows it again.
            binding.imageSearchItemLoadingView.visibility = View.VISIBLE
            // into() on the same ImageView replaces any request still running for the item the
            // holder showed before.
            Glide.with(binding.imageSearchItemImageView)
                .load(item.thumbnailUrl)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageSearchItemLoadingView.visibility = View.GONE
                        // Returning false leaves Glide to set the result or the failure on the
                        // target as usual; the listener only hides the spinner.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageSearchItemLoadingView.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.imageSearchItemImageView)
            // The listener is set on every bind so that it captures this item, not the one a
            // recycled view held.
            binding.root.clickWithHaptic { onTap(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ImageSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
