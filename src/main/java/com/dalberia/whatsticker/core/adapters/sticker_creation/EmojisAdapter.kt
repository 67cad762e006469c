/*
 * Shows a list of encoded emoji strings as characters in the item layout it shares with fonts.
 * Each bound row decodes its string through getEmoji and shows the emoji view in place of the font
 * view. On tap, the row logs, vibrates and passes the decoded text to the callback given at
 * construction.
 */
package com.dalberia.whatsticker.core.adapters.sticker_creation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.core.utility.sticker_creation.EmojiList
import com.dalberia.whatsticker.core.utility.sticker_creation.VibrationUtility
import com.dalberia.whatsticker.databinding.FontEmojiItemBinding
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility

class EmojisAdapter(private var data: List<String>,
                    private val onTapFunction: (String) -> Unit):
    RecyclerView.Adapter<EmojisAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: FontEmojiItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(emoji: String, tapCallback: (String) -> Unit){
            val emojiValue = getEmoji(emoji)
            // The layout is shared with fonts, so every bind hides the font view and shows the
            // emoji view.
            binding.fontItemTextView.visibility = View.GONE
            binding.emojiItemTextView.visibility = View.VISIBLE
            binding.emojiItemTextView.text = emojiValue

            UiUtility.clickWithHaptic(binding.emojiItemTextView){
                LogUtility.log(this@EmojisAdapter, "Tapped -> $emoji")
                VibrationUtility.vibrate(binding.emojiItemTextView.context)
                // The callback gets the decoded characters, while the log above records the raw
                // encoded string.
                tapCallback(emojiValue)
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

    /**
     * Turns a string of hex code points, each led by 'u', into text, or into "---" if decoding
     * throws.
     */
    private fun getEmoji(input: String): String{
        //Emojis in the exception list get the variation selector appended.
        val addEmojiVariationSelector = EmojiList.exceptionUnicode.contains(input)
        // For example, "u1F603" splits into "" and "1F603", and the loop skips the leading empty
        // piece.
        val inputSplit = input.split("u").toList()
        return try{
            StringBuilder().apply {
                for(code in inputSplit){
                    if(code.isEmpty()) continue
                    //0x1F603
                    val decodedUnicode = java.lang.Integer.decode("0x${code}")
                    // 0x1F603 decodes to 128515, which is above 0xFFFF, so toChars returns a
                    // surrogate pair of two chars.
                    val characters = Character.toChars(decodedUnicode)
                    append(String(characters))
                }
                if(addEmojiVariationSelector) {
                    val decodedUnicode = java.lang.Integer.decode("0xfe0f")
                    val characters = Character.toChars(decodedUnicode)
                    append(String(characters))
                }
            }.toString()
        }catch (e: Exception){
            e.printStackTrace()
            "---"
        }
    }
}
