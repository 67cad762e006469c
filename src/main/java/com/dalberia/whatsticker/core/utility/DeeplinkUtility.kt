package com.dalberia.whatsticker.core.utility

import android.net.Uri

/**
 * Reads the app's links, such as https://host/pack?id=ID, /sticker?id=ID and /creator?id=ID (shared
 * URLs and the links built from notifications).
 */
object DeeplinkUtility {

    enum class DeeplinkType {
        STICKER,
        PACK,
        CREATOR
    }

    data class DeeplinkAction(val type: DeeplinkType, val id: String)

    /** The link's action, or null when the link is not one of the app's. */
    fun manageLink(link: String): DeeplinkAction? {
        val type = when (Uri.parse(link).lastPathSegment) {
            "sticker" -> DeeplinkType.STICKER
            "pack" -> DeeplinkType.PACK
            "creator" -> DeeplinkType.CREATOR
            else -> return null
        }
        val id = link.getDeeplinkId()
        return if (id.isBlank() || id == link) null else DeeplinkAction(type, id)
    }
}
