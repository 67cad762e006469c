/*
 * Crop choices, each pairing a label and icon; RESET keeps the default ratio Size(-1, -1), while
 * CROP_1_1 uses 1:1.
 */
package com.dalberia.whatsticker.core.viewmodel.sticker_creation

import android.util.Size

import com.dalberia.whatsticker.R

enum class CropModel(val textId: Int, val iconId: Int, val ratio: Size = Size(-1, -1)) {
    RESET(R.string.reset, R.drawable.undo_icon),
    CROP_1_1(R.string.crop_1_1, R.drawable.close_icon, Size(1, 1))
}
