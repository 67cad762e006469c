/*
 * Holds the thumbnail and full-content URLs of one image search result.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

data class SearchImageItemUrls(
    val thumbnailUrl: String,
    val contentUrl: String
)
