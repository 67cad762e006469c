/*
 * Holds one Creator as the data payload of a search function response.
 */
package com.dalberia.whatsticker.core.models.cloud

data class SearchFunctionResponseCreator(
    val data: Creator
)
