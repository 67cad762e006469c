package com.dalberia.whatsticker.core.adapters.sticker_creation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.databinding.RotationAngleWheelItemBinding
import com.dalberia.whatsticker.ui.utility.UiConstants

/**
 * The crop screen's angle wheel: one tick per degree over ROTATION_ANGLE_LIST_SPAN (-45 to 45),
 * position 45 being 0. Each tick's view tag is its angle as a String, which the crop screen reads
 * from the snapped view.
 */
class RotationAngleWheelAdapter : RecyclerView.Adapter<RotationAngleWheelAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RotationAngleWheelItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RotationAngleWheelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.root.tag = (position - UiConstants.ROTATION_ANGLE_LIST_SPAN / 2).toString()
    }

    override fun getItemCount(): Int = UiConstants.ROTATION_ANGLE_LIST_SPAN + 1
}
