/*
 * Holds eight optional, mutable link strings and can be serialized through java.io.Serializable.
 * hasLinks reports whether any link is set, and uploadableMap turns the set links into a map keyed
 * by lowercase field names. equals compares all eight fields. A whitespace-only value counts for
 * hasLinks but is left out of uploadableMap.
 */
package com.dalberia.whatsticker.core.models.cloud

import java.io.Serializable

// ortak bir sosyal medya link modeli
data class SocialLinks(
    var website: String? = null,
    var tiktok: String? = null,
    var instagram: String? = null,
    var youtube: String? = null,
    var facebook: String? = null,
    var twitter: String? = null,
    var pinterest: String? = null,
    var dribbble: String? = null
) : Serializable {

    /**
     * One constant per link field, in the same order as the constructor parameters.
     */
    enum class LinkType {
        WEBSITE,
        TIKTOK,
        INSTAGRAM,
        YOUTUBE,
        FACEBOOK,
        TWITTER,
        PINTEREST,
        DRIBBBLE
    }

    /**
     * Only null and the exact empty string count as missing, so a value like " " passes.
     */
    fun hasLink(link: String?): Boolean {
        return link != null && link != ""
    }

    /**
     * Checks the eight fields left to right and stops at the first one that passes hasLink.
     */
    fun hasLinks(): Boolean {
        return hasLink(this.website) ||
                hasLink(this.tiktok) ||
                hasLink(this.instagram) ||
                hasLink(this.youtube) ||
                hasLink(this.facebook) ||
                hasLink(this.twitter) ||
                hasLink(this.pinterest) ||
                hasLink(this.dribbble)
    }

    /**
     * Rebuilt on every access and never contains blank values, e.g. website = "a.com", tiktok = "
     * " gives {website=a.com}.
     */
    val uploadableMap: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            if (!this.website.isNullOrBlank())
                map["website"] = website!!
            if (!this.tiktok.isNullOrBlank())
                map["tiktok"] = tiktok!!
            if (!this.instagram.isNullOrBlank())
                map["instagram"] = instagram!!
            if (!this.youtube.isNullOrBlank())
                map["youtube"] = youtube!!
            if (!this.facebook.isNullOrBlank())
                map["facebook"] = facebook!!
            if (!this.twitter.isNullOrBlank())
                map["twitter"] = twitter!!
            if (!this.pinterest.isNullOrBlank())
                map["pinterest"] = pinterest!!
            if (!this.dribbble.isNullOrBlank())
                map["dribbble"] = dribbble!!
            return map
        }

    /**
     * Two instances are equal only when none of the eight links differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        other as SocialLinks
        return !(this.website != other.website ||
                this.tiktok != other.tiktok ||
                this.instagram != other.instagram ||
                this.youtube != other.youtube ||
                this.facebook != other.facebook ||
                this.twitter != other.twitter ||
                this.pinterest != other.pinterest ||
                this.dribbble != other.dribbble)
    }
}
