/*
 * Mutable holder for a cloud sticker in progress. Only packName is fixed. The other fields start
 * static, public, empty or null, and are set later.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Tag
import java.util.ArrayList

data class CreatingCloudStickerModel(
    val packName: String,
    var animated: Boolean = false,
    var `public`: Boolean = true,
    var path: String = "",
    var tags: ArrayList<Tag> = arrayListOf(),
    var pack: Pack? = null,
    var extraStickers: ArrayList<String> = arrayListOf()
)
