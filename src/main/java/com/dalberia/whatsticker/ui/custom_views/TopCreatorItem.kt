/*
 * Renders one ranked creator row. init binds the Creator to the layout, picks a placement badge
 * from the list index, hands follow handling to the nested follow view and makes the whole row a
 * tap target. The follow view receives the view model and lifecycle owner passed in here.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.databinding.TopCreatorsItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility

class TopCreatorItem(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: TopCreatorsItemBinding = TopCreatorsItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(
        creator: Creator,
        index: Int,
        mainViewModel: FollowViewModel,
        lifecycleOwner: LifecycleOwner,
        onTap: (Creator) -> Unit,
    ) {
        binding.creator = creator
        // Ranking badge; every place after the fourth uses the fifth badge
        when (index) {
            0 -> {
                binding.topCreatorsItemPlaceImageView.setImageResource(R.drawable.first_st)
            }

            1 -> {
                binding.topCreatorsItemPlaceImageView.setImageResource(R.drawable.second_nd)
            }

            2 -> {
                binding.topCreatorsItemPlaceImageView.setImageResource(R.drawable.third_rd)
            }

            3 -> {
                binding.topCreatorsItemPlaceImageView.setImageResource(R.drawable.fourth_th)
            }

            else -> {
                binding.topCreatorsItemPlaceImageView.setImageResource(R.drawable.fifth_th)
            }
        }

        binding.topCreatorsItemFollowView.init(creator, mainViewModel, lifecycleOwner)

        // Replaces whatever layout params the parent supplied, so the row fills the parent's width
        // and wraps its height.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        UiUtility.clickWithHaptic(this) {
            onTap.invoke(creator)
        }

    }

}
