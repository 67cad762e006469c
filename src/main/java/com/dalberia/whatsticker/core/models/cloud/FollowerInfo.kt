/*
 * Describes a follower for display, and the verified flag reads and writes the Firestore field
 * isVerified.
 */
package com.dalberia.whatsticker.core.models.cloud

import com.google.firebase.firestore.PropertyName

data class FollowerInfo(
    val id : String = "",
    val username : String = "",
    val thumbnail : String = "",
    @get: PropertyName("isVerified") @set:PropertyName("isVerified") var verified : Boolean = false
)
