/*
 * Builds OkHttp requests for the image-processing services and opens links in a browser.
 * buildRequest chooses the remover or the default endpoint and key from RemoteConfig. It wraps the
 * image file as one multipart form part through buildRequestBody. buildRequestForAiFilter instead
 * sends JSON with the bitmap as a base64 data URI. Before building that JSON, it downloads and
 * embeds each filter's referenced main image one filter at a time. These functions only build
 * requests; sending them and reading the responses happens elsewhere.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toFile
import com.dalberia.whatsticker.core.models.cloud.AiFilter
import com.dalberia.whatsticker.core.models.cloud.InnerAiFilter
import com.dalberia.whatsticker.core.models.sticker_creation.RemoteConfig
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.gson.Gson
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

object HttpUtility {
    /**
     * toFile only accepts file-scheme URIs, and path!! throws if the URI has no path. The form
     * field name depends on customRemover, and the content type comes from the file extension.
     */
    private fun buildRequestBody(
        imageUri: Uri, customRemover: Boolean = false
    ): RequestBody {
        return MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                if (customRemover) "image_file" else "source_image_file",
                imageUri.path!!,
                imageUri.toFile().readBytes().toRequestBody(
                        imageUri.toFile()
                            .getImageMultipartContentType().toMediaTypeOrNull(), 0, byteCount = imageUri.toFile().readBytes().size
                    )
            ).build()
    }


    fun buildRequest(
        imageUri: Uri,
        config: RemoteConfig,
        customRemover: Boolean = false
    ): Request {
        val params = mutableMapOf("" to "")

        LogUtility.log(this, config)

        // With customRemover the request uses removerUrl and removerKey and the field
        // "image_file"; otherwise it uses url and key and the field "source_image_file".
        return if (customRemover) {
            Request.Builder().url(config.removerUrl).header("accept", "application/json")
                .header("api_key", config.removerKey).post(
                    buildRequestBody(
                        imageUri,
                        customRemover
                    )
                ).build()
        } else {
            Request.Builder().url(config.url).header("accept", "application/json")
                .header(
                    "api_key",
                    config.key
                ).post(buildRequestBody(imageUri)).build()
        }
    }


    /**
     * A null context returns without doing anything. Failures such as no app handling the VIEW
     * intent are printed, not thrown.
     */
    fun openLink(context: Context?, link: String) {
        context ?: return
        try {
            LogUtility.log(this, "Open on browser -> $link")
            val uri = Uri.parse(link)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val b = Bundle()
            b.putBoolean("new_window", true)
            intent.putExtras(b)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * This is a suspend function because it pauses between filters. It also downloads and decodes
     * images, so callers must keep it off the main thread.
     */
    suspend fun buildRequestForAiFilter(
        context: Context,
        url: String,
        key: String,
        filter: AiFilter,
        bitmap: Bitmap
    ): Request {
        val imageBase64 =
            "data:image/jpeg;base64," + ImageUtility.encodeImageBase64(
                bitmap
            )

        // lowercase(Locale.ROOT) keeps filter_type the same on every device, whatever the user's
        // locale.
        val requestMap = mutableMapOf(
            "image" to imageBase64,
            "num_inference_steps" to 30,
            "num_images_per_prompt" to 1,
            "control_net" to true,
            "swap_faces" to true,
            "upscale" to true,
            "full_processing" to true,
            "zip_response" to true,
            "filter_type" to filter.type.name.lowercase(Locale.ROOT),
            "filters" to filter.filters.map { filterData ->
                if (filterData.containsKey("main_image_id")) {
                    // If the download fails, imageEncoded is null and the filter is sent without
                    // main_image_base64; the id itself is still copied below.
                    val innerFilterData = filterData["main_image_id"]!!
                    val innerFilter = InnerAiFilter(
                        imageId = innerFilterData
                    )
                    // Every filter reuses the same temporary path. This works because map handles
                    // the filters one by one, and each download finishes before the next filter
                    // overwrites the file.
                    val imagePath = StorageUtility.getFilterFilePath(context, "tmp_inner_filter")
                    val imageEncoded =
                        if (
                            FirebaseUtility.downloadImage(
                                innerFilter,
                                getFile(imagePath)
                            )
                        ) {
                            val img = ImageUtility.loadBaseBitmap(
                                imagePath
                            )
                            val b = ImageUtility.encodeImageBase64(img, true)
                            LogUtility.log(this, "Downloaded image from server and encodedBase64")
                            b
                        } else null
                    mutableMapOf<String, String>().apply {
                        if (imageEncoded != null) {
                            put("main_image_base64", "data:image/png;base64," + imageEncoded)
                        }

                        // The original keys are copied after main_image_base64, so an incoming key
                        // with that name would replace the encoded image.
                        filterData.keys.forEach { key ->
                            put(key, filterData.getValue(key).toString())
                        }
                    }.toMap().also {
                        // Adds a 300 ms pause after each filter that needed a download.
                        delay(300)
                    }
                } else {
                    mutableMapOf<String, String>().apply {
                        filterData.keys.forEach { key ->
                            put(key, filterData.getValue(key).toString())
                        }
                    }.toMap()
                }
            }

        )

        // Gson serialises the mixed map of strings, numbers, booleans and lists of maps into a
        // single JSON object.
        val requestBodyJson = Gson().toJson(requestMap)
        // Create RequestBody
        val requestBody = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        LogUtility.log(this, "Request body json -> $requestBody")

        return Request.Builder()
            .url(url)
            .header("accept", "application/json")
            .header("api_key", key)
            .header("Content-Type", "application/json")
            .post(requestBody)
            .build()
    }
}
