/*
 * Shows a horizontal list of filter result images loaded with Glide, binds each item to the shared
 * view model and lifecycle owner through data binding, and forwards taps with the bound position.
 * Each view holder subscribes once to the view model's filterDone state. A LOADING update hides
 * the image behind a shimmer sized to the image's measured width, and NONE brings the image back.
 * The measured size is kept in imageSize, one field shared by every holder and overwritten by
 * whichever holder last handles LOADING.
 */
package com.dalberia.whatsticker.core.adapters

import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.core.models.FilterResultImage
import com.dalberia.whatsticker.core.models.FilterState
import com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel
import com.dalberia.whatsticker.databinding.AiFilterPackHorizontalItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.facebook.shimmer.Shimmer
import java.util.Date

class AiFilterPackHorizontalAdapter(
    var data: List<FilterResultImage>,
    private val viewModel: AiFilterViewModel,
    private val lifeCycleOwner: LifecycleOwner,
    val onTap: (FilterResultImage, Int) -> Unit
) : RecyclerView.Adapter<AiFilterPackHorizontalAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.count()
    }

    /**
     * Starts at 1x1 until a LOADING update records real dimensions, and is shared across all
     * holders.
     */
    var imageSize = Size(1, 1)

    inner class ViewHolder(private val binding: AiFilterPackHorizontalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Keeps a recycled holder from adding a second observer when it is rebound, since the flag
        // lasts as long as the holder.
        private var observing = false

        fun bind(image: FilterResultImage, position: Int, viewModel: AiFilterViewModel) {
            binding.imageView42.visibility = View.VISIBLE
            binding.imageView42.clipToOutline = true
            binding.aiFilterPackHorizontaItemShimmerView.clipToOutline = true


            val options = RequestOptions()
                .signature(ObjectKey(Date().time))
            Glide
                .with(binding.root.context)
                .applyDefaultRequestOptions(options)
                .load(image.image)
                .into(binding.imageView42)

            binding.viewmodel = viewModel
            binding.lifecycleOwner = lifeCycleOwner
            binding.item = image

            // The listener is replaced on every bind, so a tap reports the item and position from
            // the latest bind.
            binding.root.clickWithHaptic {
                onTap(image, position)
            }
            // Each holder adds one observer to the shared filter state, so every holder
            // reacts to each change.
            if (observing) return
            observing = true
            // The observer is tied to lifeCycleOwner, not to the holder, and LiveData keeps it
            // until that owner is destroyed.
            viewModel.filterDone.observe(lifeCycleOwner) { it ->
                when (it.state) {
                    FilterState.NONE -> {
                        binding.imageView42.visibility = View.VISIBLE
                        binding.aiFilterPackHorizontaItemShimmerView.visibility = View.GONE
                        binding.aiFilterPackHorizontaItemShimmerView.stopShimmer()
                    }

                    FilterState.LOADING -> {
                        // A visible shimmer means this holder already handled LOADING, so repeated
                        // emissions neither resize nor restart it.
                        if (binding.aiFilterPackHorizontaItemShimmerView.visibility == View.VISIBLE) {
                            return@observe
                        }
                        // Filter started
                        imageSize =
                            Size(binding.imageView42.width, binding.imageView42.height)

                        // INVISIBLE keeps the image's layout space while the shimmer takes its
                        // place.
                        binding.imageView42.visibility = View.INVISIBLE
                        binding.aiFilterPackHorizontaItemShimmerView.visibility = View.VISIBLE

                        // Only the widths are copied, so the shimmer views keep their layout
                        // heights.
                        binding.aiFilterPackHorizontaItemShimmerView.layoutParams.width =
                            imageSize.width
                        binding.aiFilterPackHorizontaItemShimmerCardView.layoutParams.width =
                            imageSize.width

                        val builder = Shimmer.ColorHighlightBuilder()
                        builder.setDirection(Shimmer.Direction.LEFT_TO_RIGHT)

                        binding.aiFilterPackHorizontaItemShimmerView.setShimmer(builder.build())
                        binding.aiFilterPackHorizontaItemShimmerView.startShimmer()
                    }

                    else -> {}
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AiFilterPackHorizontalItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter's own view model is passed to every holder.
        holder.bind(data[position], position, viewModel)
    }
}
