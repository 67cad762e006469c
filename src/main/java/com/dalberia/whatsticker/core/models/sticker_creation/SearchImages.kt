/*
 * Wraps an image search response, and allImages simply exposes its value list.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

data class SearchImages(
    val _type: String,
    val value: List<SearchImageItemUrls>
) {
    val allImages: List<SearchImageItemUrls> get() = value
}
