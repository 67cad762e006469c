/*
 * Groups the weighted type choices for creation, download and paywall, each defaulting to an empty
 * LimitType.
 */
package com.dalberia.whatsticker.core.models.cloud

data class MonetizationModel(
    val creationOption: LimitType = LimitType(),
    val downloadOption: LimitType = LimitType(),
    val paywallOption: LimitType = LimitType(),
)
