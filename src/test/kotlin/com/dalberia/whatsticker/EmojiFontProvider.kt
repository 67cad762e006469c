package com.dalberia.whatsticker

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Test stand-in for the device's emoji font provider (a system app that EmojiCompat's default config finds by the
 * action androidx.content.action.LOAD_EMOJI_FONT). It serves one of the app's fonts with an EmojiCompat metadata
 * table that lists no emoji, so EmojiCompat loads and leaves every emoji to the system font, as on a device whose
 * font already has them all.
 */
class EmojiFontProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"))
            .apply { addRow(arrayOf<Any?>(1, 1, 0, null, 400, 0, 0)) }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        private const val PACKAGE = "com.example.fonts"
        private val font: File by lazy { withEmptyEmojiMetadata(File("src/main/assets/fonts/Impact.ttf").readBytes()) }

        /** Installs the provider's system package and registers the provider; call before the app starts. */
        fun install() {
            val info = ProviderInfo().apply {
                authority = "$PACKAGE.provider"
                packageName = PACKAGE
                name = EmojiFontProvider::class.java.name
                applicationInfo = ApplicationInfo().apply { packageName = PACKAGE; flags = ApplicationInfo.FLAG_SYSTEM }
            }
            val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
            pm.installPackage(PackageInfo().apply {
                packageName = PACKAGE
                applicationInfo = info.applicationInfo
                signatures = arrayOf(Signature("0102"))
            })
            pm.addOrUpdateProvider(info)
            pm.addIntentFilterForProvider(ComponentName(PACKAGE, info.name), IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"))
            Robolectric.buildContentProvider(EmojiFontProvider::class.java).create(info)
        }

        /** The sfnt [ttf] with a 'meta' table whose 'Emji' map holds an empty EmojiCompat metadata list. */
        private fun withEmptyEmojiMetadata(ttf: ByteArray): File {
            val src = ByteBuffer.wrap(ttf)
            val count = src.getShort(4).toInt()
            // An empty flatbuffer table: root offset, a 4-byte vtable, the table pointing back to it.
            val list = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt(8).putShort(4).putShort(4).putInt(4).array()
            val meta = ByteBuffer.allocate(28 + list.size).putInt(1).putInt(0).putInt(0).putInt(1)
                .put("Emji".toByteArray()).putInt(28).putInt(list.size).put(list).array()
            val records = (0 until count).map { i -> ByteArray(16).also { src.position(12 + 16 * i); src.get(it) } }
                .map { r -> ByteBuffer.wrap(r).also { it.putInt(8, it.getInt(8) + 16) }.array() }
            val metaOffset = (ttf.size + 16 + 3) / 4 * 4
            val metaRecord = ByteBuffer.allocate(16).put("meta".toByteArray()).putInt(0).putInt(metaOffset).putInt(meta.size).array()
            val out = ByteBuffer.allocate(metaOffset + meta.size)
            out.put(ttf, 0, 4).putShort((count + 1).toShort()).put(ttf, 6, 6)
            (records + metaRecord).sortedBy { String(it, 0, 4) }.forEach { out.put(it) }
            out.put(ttf, 12 + 16 * count, ttf.size - 12 - 16 * count)
            out.position(metaOffset)
            out.put(meta)
            return File.createTempFile("emoji-compat", ".ttf").apply { writeBytes(out.array()); deleteOnExit() }
        }
    }
}
