/*
 * Shows each string in data as one row by setting the text variable of an inflated
 * EmptyListItemBinding, with a single view type and no tap handling.
 */
package com.dalberia.whatsticker.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalberia.whatsticker.databinding.EmptyListItemBinding

/**
 * The list is read as given, so the row count and order follow it directly.
 */
class EmptyListAdapter(
    private var data: List<String>
    ) : RecyclerView.Adapter<EmptyListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {return data.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val binding = EmptyListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int){
        holder.bind(data[position])
    }

    inner class ViewHolder(
        private val binding: EmptyListItemBinding
    ) : RecyclerView.ViewHolder(binding.root){
        fun bind(textString: String){
            binding.text = textString
        }
    }
}
