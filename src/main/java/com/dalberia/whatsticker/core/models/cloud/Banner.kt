/*
 * Describes a stored banner and exposes its image location through the ModelWithLinkedImage
 * overrides: directory "banners", name imageKey, timestamp updatedAt.
 */
package com.dalberia.whatsticker.core.models.cloud

import com.dalberia.whatsticker.core.interfaces.ModelWithLinkedImage
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.google.firebase.firestore.PropertyName

data class Banner (
    val action: String = "",
    val countryId: String = "",
    val createdAt: Double = FirebaseUtility.getUpdatedAtTimestamp(),
    val destinationId: String = "",
    val homePosition: Int = -1,
    val id: String = "",
    val imageKey: String = "",
    @get:PropertyName("isActive") @set:PropertyName("isActive")  var active: Boolean = false,
    val name: String = "",
    val type: String = "",
    val updatedAt: Double = FirebaseUtility.getUpdatedAtTimestamp()
) : ModelWithLinkedImage() {

    override val cloudImageDirectory: String get() {
        return "banners"
    }

    override val cloudImageName: String get() {
        return imageKey
    }

    override val updatedAtTimestamp: Double get() {
        return updatedAt
    }
}
