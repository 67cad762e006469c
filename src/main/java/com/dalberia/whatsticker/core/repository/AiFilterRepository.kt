/*
 * Holds one shared list of AI filters fetched from Firebase and runs a chosen filter on a bitmap
 * through a remote HTTP service. initFilters fills the list that getFiltersList returns, with
 * duplicates by id dropped and the highest ranking first. runAiFilter shrinks the image, posts it,
 * saves the zipped reply to storage and decodes each entry into a bitmap. didExceedLimit and
 * filterAppliedByUser share a daily counter kept through SharedUtility, which is reset once its
 * stored timestamp is no longer today.
 */
package com.dalberia.whatsticker.core.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.format.DateUtils
import com.dalberia.whatsticker.core.models.cloud.AiFilter
import com.dalberia.whatsticker.core.utility.BitmapResizer
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.SharedUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.utility.sticker_creation.HttpUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import java.time.Duration
import java.util.zip.ZipFile
import okhttp3.OkHttpClient

class AiFilterRepository {

    /**
     * getFiltersList hands out this same list, so callers see later calls to initFilters clear and
     * refill it.
     */
    private val aiFilters = ArrayList<AiFilter>()

    companion object {
        internal val instance = AiFilterRepository()
        fun getInstance() = instance
    }

    enum class Key {
        v0uL116v, rVHbOhGPNdCE
    }

    suspend fun initFilters(context: Context) {
        aiFilters.clear()
        val filters = FirebaseUtility.fetchAiFilters()
        filters.forEach { filter ->
            // avoid duplicates
            if (aiFilters.none { aiFilter -> aiFilter.id == filter.id })
                aiFilters.add(filter)
        }
        LogUtility.log(this, "AiFilters preSorting -> ${aiFilters.map { it.id }}")
        // Negating the ranking sorts highest first, e.g. rankings 1, 5, 3 become 5, 3, 1; sortBy
        // is stable, so equal rankings keep their fetch order.
        if (aiFilters.size > 1) aiFilters.sortBy { it.ranking * -1 }
        LogUtility.log(this, "AiFilters -> ${aiFilters.map { it.id }}")
    }

    fun getFiltersList(): List<AiFilter> = aiFilters

    suspend fun runAiFilter(
        context: Context,
        image: Bitmap,
        filterSet: AiFilter
    ): List<Bitmap>? {
        try {
            LogUtility.log(this, "Running AiFilter...")
            // Null here and on errors means no result, while a reply without a body gives an empty
            // list.
            if (filterSet.hasNoFilters()) return null
            // Only images wider or taller than 600 pixels go through the resizer; smaller ones are
            // sent unchanged.
            val resizedImage = if (image.width > 600 || image.height > 600) {
                BitmapResizer.createResizedBitmap(image, 600)
            } else {
                image
            }
            // The server base is picked per call from the app config, then "/filter" is appended.
            val url = "${AppConfigRepository.getInstance().randomAiFilterUrl()}/filter"
            val request = HttpUtility.buildRequestForAiFilter(
                context,
                url,
                "YOUR_AI_FILTER_KEY",
                filterSet,
                resizedImage
            )

            val okHttp = OkHttpClient().newBuilder()
                .followRedirects(true)
                .callTimeout(Duration.ofSeconds(60))
                .connectTimeout(Duration.ofSeconds(60))
                .readTimeout(Duration.ofSeconds(60))
                .build()
            // execute blocks the calling thread until a reply or one of the 60 second timeouts.
            val response = okHttp.newCall(request).execute()
            // use closes the response on every return path inside this block.
            response.use {
                if (!response.isSuccessful) {
                    LogUtility.log(this, "Response has error with AiFilter...")
                    LogUtility.log(
                        this,
                        "${response.body} ${response.code} ${response.message} ${response.request}"
                    )
                    LogUtility.log(this, "Request Body lenght-> ${request.body?.contentLength()}")
                    return null
                }

                LogUtility.log(this, "Response is successful with AiFilter...")

                val images = ArrayList<Bitmap>()
                val inputStream = response.body?.byteStream() ?: return images
                // The body is written to a file first because ZipFile reads from a path.
                val filePath = StorageUtility.saveFileZip(context,inputStream)

                val zipFile = ZipFile(filePath)
                zipFile.use { zip ->
                    zip.entries().asSequence().forEach { entry ->
                        zip.getInputStream(entry).use { input ->
                            try {
                                // Entries that are not decodable images give null and are skipped,
                                // so a reply of three entries with one non-image yields two
                                // bitmaps.
                                val bitmap = BitmapFactory.decodeStream(input)
                                if (bitmap != null) images.add(bitmap)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                return images
            }
        } catch (e: Exception) {
            // Any failure, including network timeouts and storage or zip errors, ends in null.
            e.printStackTrace()
            LogUtility.log(this, "Error while running AiFilter!")
            return null
        }
    }

    fun didExceedLimit(context: Context): Boolean {
        val isPro = UserSubStatus.getInstance().userIsPro()
        if (isPro) return false
        val appConfig = AppConfigRepository.getInstance().appConfig
        // Without a loaded config the limit falls back to 2; with limit 2 and a count of 2 the
        // limit counts as exceeded.
        val limit = appConfig?.AIFilterDailyLimit ?: 2

        val count = getDailyCounter(context)
        return count >= limit
    }

    private fun getDailyCounter(context: Context): Int {
        val counter = SharedUtility.aiFiltersCounter(context)
        val lastTimestamp = counter.second
        // The pair holds the count first and its last timestamp second.
        val isToday = DateUtils.isToday(lastTimestamp)
        return if (isToday) {
            counter.first
        } else {
            // A timestamp from an earlier day resets the stored counter, so the day starts at 0.
            SharedUtility.aiFiltersCounter(context, reset = true)
            0
        }

    }

    fun filterAppliedByUser(context: Context) {
        // The counter only grows here, so didExceedLimit counts just the calls made to this
        // method.
        SharedUtility.aiFiltersCounter(context, increment = true)
    }

}
