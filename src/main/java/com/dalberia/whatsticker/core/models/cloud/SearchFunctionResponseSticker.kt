/*
 * Holds one Sticker as the data payload of a search function response.
 */
package com.dalberia.whatsticker.core.models.cloud

data class SearchFunctionResponseSticker(
    val data: Sticker
)
