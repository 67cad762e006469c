/*
 * Wraps the trailing loading layout in a RecyclerView holder; init builds it from a parent and
 * bind switches its loading flag.
 */
package com.dalberia.whatsticker.core.adapters.genericHolders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.databinding.TrailingLoadingViewBinding

/**Generic holder to show and hide loading*/
class LoadingHolder(val binding: TrailingLoadingViewBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates without attaching to the parent, because the RecyclerView adds holder views
         * itself.
         */
        fun init(parent: ViewGroup): LoadingHolder {
            return LoadingHolder(
                TrailingLoadingViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    fun bind(loading: Boolean?) {
        // A null state hides the loading indicator, the same as false.
        binding.showingLoading = loading ?: false
    }
}
