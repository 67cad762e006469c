/*
 * Cloud model for an AI filter: it carries localized names, a type string mapped to an enum, and
 * the image naming used by ModelWithLinkedImage. Excluded members are derived and are not stored
 * with the fields.
 */
package com.dalberia.whatsticker.core.models.cloud

import androidx.annotation.Keep
import com.dalberia.whatsticker.core.interfaces.ModelWithLinkedImage
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.google.firebase.firestore.Exclude

@Keep
data class AiFilter (
    val id: String = "",
    val createdAt: Double = FirebaseUtility.updatedAtTimestamp,
    val updatedAt: Double = FirebaseUtility.updatedAtTimestamp,
    val endpointPath: String = "",
    val filters: List<Map<String, String>> = listOf(),
    val names: Map<String, String> = mapOf(),
    val ranking: Int = 0,
    var filterType: String = FilterType.FILTER.name.lowercase(),
) : ModelWithLinkedImage() {

    /**
     * Only an exact "filter" gives FILTER; any other value, such as "Filter", gives FACESWAP.
     */
    @get:Exclude
    val type: FilterType get() = if (filterType == "filter") FilterType.FILTER else FilterType.FACESWAP

    @Exclude
    fun getName(userLocaleValueLanguage: String?): String {
        // A null locale falls back to "en". For names {en: Cat}, the code "fr" also gives "Cat",
        // and a missing "en" gives "".
        val code = userLocaleValueLanguage ?: "en"
        return if (this.names.containsKey(code)) {
            this.names[code] ?: ""
        } else this.names["en"] ?: ""
    }

    override val updatedAtTimestamp: Double get() {
        return this.updatedAt
    }
    /**
     * The linked image is named by id inside the ai_filter directory.
     */
    override val cloudImageName: String get() {
        return id
    }


    override val cloudImageDirectory: String get() {
        return "ai_filter"
    }

    fun hasNoFilters(): Boolean {
        return filters.isEmpty()
    }
}
