package com.dalberia.whatsticker.core.models.cloud

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import java.io.Serializable
import java.util.UUID

/**
 * A tag of packs and stickers (collection "Tag"). used counts how many items carry it. A local tag
 * is one the user typed that is not stored yet; TagsRepository.createTags uploads it.
 */
@IgnoreExtraProperties
data class Tag(
    var id: String = "",
    var name: String = "",
    var used: Int = 0,
    @get:Exclude @set:Exclude var isLocal: Boolean = false,
) : Serializable {

    val displayableName: String
        @JvmName("displayableName") @Exclude get() = name

    @Exclude
    fun getDisplayableName(): String = displayableName

    companion object {
        /** A typed tag, with its own id until it is stored. */
        fun createLocalTag(name: String): Tag = Tag(id = UUID.randomUUID().toString(), name = name, isLocal = true)

        /** The document that stores a new tag. */
        fun createForUpload(id: String, name: String, countryId: String, used: Int): Map<String, Any> =
            mapOf("id" to id, "name" to name, "countryId" to countryId, "used" to used)
    }
}
