/*
 * Lists font file names as tappable text items in the layout shared with emojis. Each bind shows
 * the name without its extension. A tap vibrates and hands the full file name to the callback
 * given at construction.
 */
package com.dalberia.whatsticker.core.adapters.sticker_creation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.core.utility.sticker_creation.VibrationUtility
import com.dalberia.whatsticker.databinding.FontEmojiItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility

class FontsAdapter(private var data: List<String>,
                   private val onTapFunction: (String) -> Unit):
    RecyclerView.Adapter<FontsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: FontEmojiItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(fontName: String, tapCallback: (String) -> Unit){
            // Only the last extension is dropped, so "bold.ttf" shows "bold", "my.font.otf" shows
            // "my.font", and a name with no dot shows in full.
            binding.fontItemTextView.text = fontName.substringBeforeLast(".")
            UiUtility.clickWithHaptic(binding.fontItemTextView){
                VibrationUtility.vibrate(binding.fontItemTextView.context)
                // The callback receives the file name with its extension, not the shortened text
                // on screen.
                tapCallback(fontName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(FontEmojiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], onTapFunction)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
