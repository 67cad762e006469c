/*
 * Holds a request record with a default for every field, including a random UUID id and a creation
 * timestamp. getUploadableMap converts it to a string-keyed map for upload.
 */
package com.dalberia.whatsticker.core.models.cloud

import com.dalberia.whatsticker.core.utility.FirebaseUtility
import java.util.UUID

data class VerifiedRequest(
    var id: String = UUID.randomUUID().toString(),
    val fullName: String = "",
    val creatorId: String = "",
    val countryId: String = "",
    val age: Int = 0,
    val instagramLink: String? = null,
    val tiktokLink: String? = null,
    val facebookLink: String? = null,
    val mail: String = "",
    var didReview: Boolean = false,
    var createdAt: Double = FirebaseUtility.getUpdatedAtTimestamp(),
) {
    /**
     * Null links become "". The map uses the id argument and a new timestamp, not this instance's
     * id and createdAt. didReview is never included.
     */
    fun getUploadableMap(id: String): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["fullName"] = fullName
        map["creatorId"] = creatorId
        map["countryId"] = countryId
        map["age"] = age
        map["instagramLink"] = instagramLink ?: ""
        map["tiktokLink"] = tiktokLink ?: ""
        map["facebookLink"] = facebookLink ?: ""
        map["mail"] = mail
        map["createdAt"] = FirebaseUtility.getUpdatedAtTimestamp()
        map["id"] = id
        return map
    }
}
