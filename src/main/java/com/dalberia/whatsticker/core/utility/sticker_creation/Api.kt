/*
 * Retrofit endpoint for the Bing image search service; the suspend call returns results parsed
 * into SearchImages.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

import com.dalberia.whatsticker.core.models.sticker_creation.SearchImages

import retrofit2.http.GET
import retrofit2.http.Query

interface Api {
    companion object {
        const val BASE_URL = "https://api.bing.microsoft.com/v7.0/images/"
    }

    /**
     * Fixed parameters restrict results to transparent images at most 650 pixels per side.
     */
    @GET("search?mkt=en-us&imageType=Transparent&maxWidth=650&maxHeight=650")
    suspend fun requestImages(
        @Query("q") query: String,
        @Query("count") maxCount: Int
    ): com.dalberia.whatsticker.core.models.sticker_creation.SearchImages
}
