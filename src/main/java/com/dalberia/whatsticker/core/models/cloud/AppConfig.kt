/*
 * Remote app settings mapped from Firestore; every parameter has a default so a no-argument
 * constructor exists, and the getters read homeElements with fallbacks.
 */
package com.dalberia.whatsticker.core.models.cloud

import com.google.firebase.firestore.PropertyName

data class AppConfig (
    val slazzerApi : String = "",
    val giphyKey : String = "",
    val homeElements: Map<String , Int> = emptyMap(),
    @get:PropertyName("isInReview") @set:PropertyName("isInReview") var inReview: Boolean = false,
    val monetization: MonetizationModel = MonetizationModel(),
    val AIFilterURLs: List<String> = emptyList(),
    val AIFilterDailyLimit: Int = 2,
    ){
    /**
     * A missing "topTags" key gives 0, while the two limits below fall back to 10.
     */
    fun getHomeTagPosition ():Int{
        return homeElements["topTags"] ?: 0
    }
    fun getLastPacksQueryLimit ():Int{
        return homeElements["latestPacksQueryLimit"] ?: 10
    }
    fun getTopPacksQueryLimit ():Int{
        return homeElements["topPacksQueryLimit"] ?: 10
    }
    fun hidingPacks (): Boolean{
        return inReview
    }
    override fun toString(): String {
        return "$slazzerApi $inReview $monetization"
    }
}
