/*
 * Sticker screen callbacks; onTapAddStickerToPack has an empty default body, so implementers may
 * leave it out.
 */
package com.dalberia.whatsticker.core.interfaces.callbacks

import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Sticker

interface StickerActions {
    fun onTapCreatorTapFunction(creator: Creator)
    fun onTapAddStickerToPack() {

    }
    fun onTapFunction(sticker: Sticker, index: Int)
}
