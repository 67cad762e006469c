/*
 * Holds one Pack as the data payload of a search function response.
 */
package com.dalberia.whatsticker.core.models.cloud

data class SearchFunctionResponse(
    val data: Pack
)
