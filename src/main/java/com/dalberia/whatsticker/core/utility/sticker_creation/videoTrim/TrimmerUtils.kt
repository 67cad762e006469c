package com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.util.Locale
import kotlin.math.roundToLong

/** Facts about a video, read with MediaMetadataRetriever, and the time formats of the trimmer. */
object TrimmerUtils {

    private fun <T> read(context: Context, uri: Uri?, block: (MediaMetadataRetriever) -> T): T {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            return block(retriever)
        } finally {
            retriever.release()
        }
    }

    private fun MediaMetadataRetriever.number(key: Int) = extractMetadata(key)?.toDoubleOrNull()

    /** Length in whole seconds. */
    @JvmStatic
    fun getDuration(context: Context, uri: Uri?): Long = read(context, uri) {
        ((it.number(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: 0.0) / 1000).toLong()
    }

    /** Frames per second; 30 when the file does not tell. */
    @JvmStatic
    fun getFrameRate(context: Context, uri: Uri?): Long = read(context, uri) {
        val captured = it.number(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)
        val frames = it.number(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)
        val durationMs = it.number(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val fps = when {
            captured != null && captured > 0 -> captured
            frames != null && durationMs != null && durationMs > 0 -> frames * 1000 / durationMs
            else -> 30.0
        }
        fps.roundToLong().coerceAtLeast(1)
    }

    /**
     * Width and height of the video as shown (rotation applied), scaled so that the longer side
     * is 300 px; both even, as the encoders need.
     */
    @JvmStatic
    fun getScaledVideoWidthHeight(context: Context, uri: Uri?): IntArray = read(context, uri) {
        var width = it.number(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: 0.0
        var height = it.number(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: 0.0
        val rotation = it.number(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
        if (rotation == 90 || rotation == 270) width = height.also { height = width }
        if (width <= 0 || height <= 0) return@read intArrayOf(300, 300)
        fun even(value: Double) = (value / 2).roundToLong().toInt().coerceAtLeast(1) * 2
        if (width >= height) intArrayOf(300, even(300 * height / width))
        else intArrayOf(even(300 * width / height), 300)
    }

    /** Seconds as mm:ss, e.g. 75 gives "01:15". */
    @JvmStatic
    fun formatSeconds(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    /** A limit in seconds as shown to the user. */
    @JvmStatic
    fun getLimitedTimeFormatted(seconds: Long): String = formatSeconds(seconds)

    /** Milliseconds as ffmpeg's HH:MM:SS.mmm, e.g. 61500 gives "00:01:01.500". */
    @JvmStatic
    fun formatCSeconds(millis: Long): String = String.format(
        Locale.US, "%02d:%02d:%02d.%03d",
        millis / 3_600_000, millis / 60_000 % 60, millis / 1000 % 60, millis % 1000
    )
}
