/*
 * Downloads remote media to a local path and reports progress through a callback. Each function
 * first deletes any existing file at the target path. Each returns false on any exception instead
 * of throwing. Static images go through Glide, and GIF bytes are streamed with HttpURLConnection.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

import android.content.Context
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.getFile
import com.bumptech.glide.Glide
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

object DownloadUtility {
    /**
     * submit().get() blocks until Glide finishes, so this call must not run on the main thread.
     * Progress is reported only once, as 100, after the bitmap is saved.
     */
    fun downloadFullImage(
        context: Context,
        contentUrl: String,
        localOutputPath: String,
        updatingCallback: (progress: Int) -> Unit
    ): Boolean {
        return try {
            getFile(localOutputPath).delete()
            Glide.with(context).asBitmap().load(contentUrl).submit().get().also {
                it.setHasAlpha(true)
            }.let {
                StorageUtility.saveBitmapToTarget(it, getFile(localOutputPath), false, -1)
            }
            updatingCallback(100)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun downloadFullGif(
        contentUrl: String,
        localOutputPath: String,
        updatingCallback: (progress: Int) -> Unit
    ): Boolean {
        var conn: HttpURLConnection? = null
        return try {
            getFile(localOutputPath).delete()
            val url = URL(contentUrl)
            conn = url.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connectTimeout = 3_000
            conn.instanceFollowRedirects = true
            conn.connect()
            // A non-200 response returns false without creating an output file.
            val valid = if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                false // If it's not 200 you may have bad content
            } else {
                val stream = conn.inputStream
                FileOutputStream(localOutputPath).use { output ->
                    val buf = ByteArray(4096)
                    var n: Int
                    var total = 0
                    while (stream.read(buf).also { n = it } > -1) {
                        output.write(buf, 0, n)
                        total += n
                        // Multiplying as Long avoids Int overflow on large files; with 2048 of
                        // 8192 bytes read, the callback receives 25.
                        updatingCallback((total * 100L / conn.contentLength).toInt())
                    }
                    output.flush()
                    stream.close()
                }
                true // Download + write succeeded
            }
            conn.disconnect()
            valid
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // Runs even after an exception, so the connection is released on every path.
            conn?.disconnect()
        }
    }
}
