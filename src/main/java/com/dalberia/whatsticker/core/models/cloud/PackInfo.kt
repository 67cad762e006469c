/*
 * Carries the pack id, name, creator username and thumbnail that a Notification embeds, with
 * empty-string defaults.
 */
package com.dalberia.whatsticker.core.models.cloud

data class PackInfo(
    val id: String = "",
    val name: String = "",
    val creatorUsername: String = "",
    val packThumbnail: String = ""
)
