/*
 * The three GIF quality levels, LOW, MEDIUM and HIGH.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

enum class GifQuality {
    LOW, MEDIUM, HIGH
}
