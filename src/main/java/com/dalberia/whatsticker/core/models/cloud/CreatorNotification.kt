/*
 * Holds a token and notification switches, where only pauseAll starts on, and exposes them as a
 * map keyed by property name for upload.
 */
package com.dalberia.whatsticker.core.models.cloud

import java.io.Serializable

data class CreatorNotification(
    var token : String = "",
    var pauseAll : Boolean = true,
    var newFollower : Boolean = false,
    var newPacksFromFollower : Boolean = false,
    var newPacksFromUs : Boolean = false
) : Serializable {
    /**
     * A new map is built on every read.
     */
    val uploadableMap : Map<String, Any>
        get() {
            return mutableMapOf(
                "token" to token,
                "pauseAll" to pauseAll,
                "newFollower" to newFollower,
                "newPacksFromFollower" to newPacksFromFollower,
                "newPacksFromUs" to newPacksFromUs
            )
        }
}
