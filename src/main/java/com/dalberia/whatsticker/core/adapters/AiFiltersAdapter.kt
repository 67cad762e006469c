/*
 * Adapter for a RecyclerView that mixes three row kinds: a preview of the currently selected
 * filter result, a horizontal strip of pack results, and filter tiles. Each AiFilterItem's derived
 * type picks its holder, both at creation and at bind time. Holders send taps to the
 * AiFilterActions callback. The preview and strip holders also subscribe to AiFilterViewModel
 * LiveData through the shared LifecycleOwner, so they update in place without a rebind.
 * getCurrentSelected maps the view model's selected result back to its index in the pack row.
 */
package com.dalberia.whatsticker.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.interfaces.callbacks.AiFilterActions
import com.dalberia.whatsticker.core.models.FilterResultImage
import com.dalberia.whatsticker.core.models.FilterState
import com.dalberia.whatsticker.core.models.cloud.AiFilter
import com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel
import com.dalberia.whatsticker.databinding.AiFilterItemBinding
import com.dalberia.whatsticker.databinding.FinalizeAiAvatarCurrentImageItemBinding
import com.dalberia.whatsticker.databinding.FinalizeAiAvatarPackItemsItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import java.util.Date

/**
 * Every observer the holders register is tied to lifeCycleOwner, so it stays until that owner is
 * destroyed, not until the holder is recycled.
 */
class AiFiltersAdapter(
    private var data: List<AiFilterItem>,
    private val viewModel: AiFilterViewModel,
    val callback: AiFilterActions,
    private val lifeCycleOwner: LifecycleOwner
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * targetView overrides the base holder's property and defaults to the tile's image view.
     */
    inner class FilterHolder(
        private val binding: AiFilterItemBinding,
        override var targetView: ImageView = binding.imageView4a1
    ) : ViewHolderWithAsyncImage(binding) {

        fun bind(filter: AiFilterItem, position: Int) {
            binding.aiFilterItemCardView.clickWithHaptic {
                // The non-null assertion holds because this holder is only bound for
                // VIEW_TYPE_FILTER rows, and that type requires a non-null filter; the position is
                // the one captured at bind time.
                callback.onNewFilterTap(filter.filter!!, position)
            }
        }


    }

    inner class CurrentImageHolder(val binding: FinalizeAiAvatarCurrentImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set after the first bind that has a selected image, so later binds of this holder add no
         * more observers.
         */
        private var observing = false

        fun bind(selectedBitmap: FilterResultImage?) {

            // The observers are added once per holder, not on every bind.
            if (selectedBitmap != null && !observing) {
                observing = true
                // A null emission falls back to the image passed on the first observing bind, not
                // to any later bind's argument.
                viewModel.selectedResult.observe(lifeCycleOwner) { bp ->
                    binding.imageView41.clipToOutline = true
                    val default = RequestOptions()
                        .signature(ObjectKey(Date().time))

                    Glide.with(binding.root.context).applyDefaultRequestOptions(default)
                        .load(bp?.image ?: selectedBitmap.image)
                        .transition(
                            DrawableTransitionOptions.withCrossFade(300)
                        )
                        .into(binding.imageView41)

                    // The listener is replaced on every emission, so saving always uses the most
                    // recent image.
                    binding.fragmentAiAvatarCurrentImageSaveImageView.clickWithHaptic {
                        callback.onSaveCurrentImageTap(bp?.image ?: selectedBitmap.image)
                    }
                }

                // LOADING starts the pulse only when no animation is attached, which avoids
                // restarting it on repeated emissions. NONE removes it, and any other state leaves
                // it running as it is.
                viewModel.filterDone.observe(lifeCycleOwner) { fr ->
                    when (fr.state) {
                        FilterState.LOADING -> {
                            if (binding.imageView41.animation == null) {
                                val anim = AnimationUtils.loadAnimation(
                                    binding.root.context,
                                    R.anim.pulsing_alpha
                                )
                                binding.imageView41.startAnimation(anim)
                            }

                        }
                        FilterState.NONE -> {
                            binding.imageView41.clearAnimation()
                            // Both calls leave the view without an animation, so the next LOADING
                            // passes the null check and starts a fresh pulse.
                            binding.imageView41.animation = null
                        }
                        else -> {

                        }
                    }
                }
            }

        }
    }

    inner class PackItemsHolder(val binding: FinalizeAiAvatarPackItemsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var observing = false

        fun bind(images: List<FilterResultImage>) {
            // The layout manager and nested adapter are rebuilt on every bind, so the strip always
            // reflects the images passed in.
            binding.finalizeAiAvatarPackItemsItem.layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            binding.finalizeAiAvatarPackItemsItem.adapter =
                AiFilterPackHorizontalAdapter(
                    images,
                    viewModel,
                    lifeCycleOwner
                ) { image, position ->
                    callback.onPackItemSelected(image, position)
                }

            // Each emitted value scrolls the row horizontally by that many pixels. The observer is
            // added once per holder.
            if (observing) return
            observing = true
            // An emission of 120, for example, smooth-scrolls the strip 120 pixels to the right,
            // and a negative value scrolls it left.
            viewModel.scrollingBy.observe(lifeCycleOwner) { byValue: Int ->
                binding.finalizeAiAvatarPackItemsItem.smoothScrollBy(byValue, 0)

            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Any view type other than the preview and pack types produces a filter tile.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            AiFilterItem.VIEW_TYPE_CURRENT_IMAGE -> {
                return CurrentImageHolder(
                    FinalizeAiAvatarCurrentImageItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            AiFilterItem.VIEW_TYPE_PACK -> {
                return PackItemsHolder(
                    FinalizeAiAvatarPackItemsItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            else -> return FilterHolder(
                AiFilterItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders whose type matches no branch are left unbound.
        when (holder.itemViewType) {
            AiFilterItem.VIEW_TYPE_CURRENT_IMAGE -> {
                val item = data[position]
                // The preview shows the first selected result of the first pack row. If there is
                // no pack row or nothing is selected, it gets null and registers no observers.
                val filterItem = data.find { fi -> fi.type == AiFilterItem.VIEW_TYPE_PACK }
                var selectedImage: FilterResultImage? = null
                if (filterItem != null) {
                    for (item in filterItem.filterResults) {
                        if (item.selected) {
                            selectedImage = item
                            break
                        }
                    }
                }

                (holder as CurrentImageHolder).bind(selectedImage)
            }
            AiFilterItem.VIEW_TYPE_PACK -> {
                val item = data[position]
                (holder as PackItemsHolder).bind(item.filterResults)
            }
            AiFilterItem.VIEW_TYPE_FILTER -> {
                val item = data[position]
                (holder as FilterHolder).bind(item, position)
                // The same type guarantee makes the assertion on filter hold here.
                holder.showImageIfReady(item.filter!!, holder)

            }
        }

    }

    data class AiFilterItem(
        val filter: AiFilter? = null,
        val isPack: Boolean = false,
        val filterResults: List<FilterResultImage> = emptyList()
    ) {
        companion object {
            const val VIEW_TYPE_FILTER = 3
            const val VIEW_TYPE_PACK = 2
            const val VIEW_TYPE_CURRENT_IMAGE = 1
        }

        /**
         * A non-null filter takes precedence over isPack, so filter set with isPack true gives 3.
         * Filter null with isPack false gives 1.
         */
        val type: Int
            get() {
                if (filter != null) {
                    return VIEW_TYPE_FILTER
                } else if (isPack) {
                    return VIEW_TYPE_PACK
                }
                return VIEW_TYPE_CURRENT_IMAGE
            }


    }


    /**
     * Returns the index of the pack result whose id matches the view model's selected result, for
     * example 1 for ids [a, b, c] when b is selected. It returns -1 when a pack row exists but
     * nothing matches, and 0 when there is no pack row.
     */
    fun getCurrentSelected(): Int {
        val pack = data.find { it.type == AiFilterItem.VIEW_TYPE_PACK }
        pack?.let { p ->
            for ((i, r) in p.filterResults.withIndex()) {
                if (r.id == viewModel.selectedResult.value?.id) {
                    return i
                }
            }
            return -1
        }
        return 0
    }

}
