/*
 * Carries the merged packs plus the last top and latest pack ids.
 */
package com.dalberia.whatsticker.core.models.cloud

data class HomeFunctionResponse(
    val lastTopPackId: String? = null,
    val lastLatestPackId: String? = null,
    val mergedPacks: List<Pack> = listOf()
)
