/*
 * Shows a heart icon for one likeable model and toggles its like through the view model when
 * tapped. After init binds the model and view model, each emission of likingModel triggers
 * refreshLikeView. That method looks up the like off the main thread, picks the filled or empty
 * icon, and then re-enables taps. A tap disables taps and calls toggleLike. init must run before
 * any refresh, since mainViewModel is lateinit and model is read with !!.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CurrentLikeDestination
import com.dalberia.whatsticker.core.interfaces.LikeableModel
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.databinding.LikeViewBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LikeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var binding: LikeViewBinding
    lateinit var mainViewModel: LikeViewModel
    var model: LikeableModel? = null
    var canTapOnLike = false
    // Bumped on the main thread by each refresh and each toggle; a refresh re-enables taps only
    // while its token is still the latest one.
    private var refreshToken = 0

    init {
        binding = LikeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Any emission re-reads the like for this view's own model, whatever value was emitted.
     */
    var observe = Observer<LikeableModel> {
        refreshLikeView()
    }

    /**
     * Taps stay disabled until this first refresh finishes. Removing the observer first keeps
     * repeated init calls from registering it twice. The click lambda captures currentDestination,
     * which defaults to SINGLE_STICKER.
     */
    fun init(likeableModel: LikeableModel, mainViewModel: LikeViewModel, lifecycleOwner: LifecycleOwner, currentDestination: CurrentLikeDestination = CurrentLikeDestination.SINGLE_STICKER) {
        this.model = likeableModel
        canTapOnLike = false
        this.mainViewModel = mainViewModel
        mainViewModel.likingModel.removeObserver(observe)
        mainViewModel.likingModel.observe(lifecycleOwner, observe)
        refreshLikeView()

        clickWithHaptic {
            if (canTapOnLike) {
                // Bumping the token stops a refresh already in flight from re-enabling taps, so
                // only a later refresh can turn them back on.
                canTapOnLike = false
                refreshToken++
                mainViewModel.toggleLike(model!!, currentDestination)
            }
        }
    }

    private fun refreshLikeView() {

        // The lookup runs off the main thread; the image change and the tap flag switch to Main.
        // Requires model to be set.
        val token = ++refreshToken
        CoroutineScope(Dispatchers.IO).launch {
            var likeFound = mainViewModel.getLikeForModel(model!!)

            if (likeFound != null) {
                withContext(Dispatchers.Main) {
                    binding.likeViewImageView.setImageResource(R.drawable.hearth_icon)
                }
            } else {
                withContext(Dispatchers.Main) {
                    binding.likeViewImageView.setImageResource(R.drawable.empty_like_icon)
                }
            }

            withContext(Dispatchers.Main) { if (token == refreshToken) canTapOnLike = true }
        }
    }
}
