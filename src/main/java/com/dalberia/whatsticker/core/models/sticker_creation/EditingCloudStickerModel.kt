/*
 * Pairs a cloud sticker with its pack for editing, with an optional local uri and path whose
 * presence hasUri and hasPath report.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

import android.net.Uri
import com.dalberia.whatsticker.core.interfaces.TaggableModel
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.cloud.Tag

// sticker from cloud to be edited
data class EditingCloudStickerModel(
    val sticker: Sticker,
    val pack: Pack,
    var uri: Uri? = null,
    var path: String? = null,
) : TaggableModel {
    fun hasUri(): Boolean = uri != null
    fun hasPath(): Boolean = path != null

    /**
     * Tags come from the sticker's loaded tags, or an empty list when those are null.
     */
    override val tags: List<Tag> get() = sticker?.loadedTags ?: listOf()

}
