/*
 * Reads the local contents JSON into one in-memory object and answers a sticker app's queries from
 * it as MatrixCursor rows, and its file requests as read-only descriptors. query, openAssetFile
 * and getType route through the shared MATCHER. Every lookup re-reads the pack array from root, so
 * a reload by initResolver is seen by the next call. Packs are found by their identifier, while
 * their files live in a directory named by each pack's cloud id. Inserts, deletes and updates all
 * throw, so the provider only reads.
 */
package com.dalberia.whatsticker.core.whatsapp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.dalberia.whatsticker.BuildConfig
import com.dalberia.whatsticker.core.utility.StorageUtility
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException

/**
 * Serves the local sticker JSON to a sticker-receiving app: content://{authority}/metadata (all
 * packs), /metadata/{identifier}, /stickers/{identifier} and the files under
 * /stickers_asset/{identifier}/{file}. Reads the JSON once; initResolver() reloads it.
 */
class StickerContentProvider : ContentProvider() {

    /**
     * Replaced as a whole by initResolver; packs yields an empty array when the key is absent.
     */
    private var root = JSONObject()
    private val packs: JSONArray get() = root.optJSONArray("sticker_packs") ?: JSONArray()

    override fun onCreate(): Boolean {
        initResolver()
        return true
    }

    /**
     * Without a context the old root stays; a missing or unparsable file leaves an empty root, so
     * every query returns cursors with no rows.
     */
    fun initResolver() {
        val context = context ?: return
        val file = File(StorageUtility.getPacksStorage(context) + CONTENT_FILE_NAME)
        root = try {
            JSONObject(file.readText())
        } catch (e: Exception) {
            JSONObject()
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = when (MATCHER.match(uri)) {
            METADATA -> packsCursor(packList())
            // An unknown identifier gives a cursor with the columns and no rows rather than an
            // error.
            METADATA_SINGLE_PACK -> packsCursor(listOfNotNull(packFor(uri.lastPathSegment)))
            STICKERS -> stickersCursor(packFor(uri.lastPathSegment))
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
        // Lets a cursor holder be told of changes when notifyChange is called for this uri.
        cursor.setNotificationUri(context?.contentResolver, uri)
        return cursor
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        val segments = uri.pathSegments
        // The matcher only accepts stickers_asset/X/Y, so segments[1] is the pack identifier and
        // segments[2] the file name.
        if (MATCHER.match(uri) != STICKERS_ASSET) throw IllegalArgumentException("Unknown URI: $uri")
        val pack = packFor(segments[1]) ?: throw FileNotFoundException("No sticker pack ${segments[1]}")
        val packCloudId = pack.getString(JsonFileManager.PACK_CLOUD_ID)
        val stickers = pack.optJSONArray("stickers") ?: JSONArray()
        // A file is served only when the pack's JSON lists it as a sticker's image_file or it is
        // the pack's tray path, so a name outside the pack's entries is refused.
        val known = (0 until stickers.length()).any { stickers.getJSONObject(it).optString("image_file") == segments[2] } ||
            JsonFileManager(context).getTrayPath(packCloudId, packs).toString() == segments[2]
        if (!known) throw FileNotFoundException("No file $uri")
        // The directory is named by the pack's cloud id, not by the identifier in the uri.
        val file = File(StorageUtility.getMyPackDirectory(context!!, packCloudId), segments[2])
        if (!file.isFile) throw FileNotFoundException("No file $uri")
        return MyAssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, file.length())
    }

    override fun getType(uri: Uri): String? = when (MATCHER.match(uri)) {
        METADATA -> "vnd.android.cursor.dir/vnd.${BuildConfig.CONTENT_PROVIDER_AUTHORITY}.metadata"
        METADATA_SINGLE_PACK -> "vnd.android.cursor.item/vnd.${BuildConfig.CONTENT_PROVIDER_AUTHORITY}.metadata"
        STICKERS -> "vnd.android.cursor.dir/vnd.${BuildConfig.CONTENT_PROVIDER_AUTHORITY}.stickers"
        // Assets are typed by extension: a name ending in .png is image/png, anything else
        // image/webp.
        STICKERS_ASSET -> if (uri.lastPathSegment.orEmpty().endsWith(".png")) "image/png" else "image/webp"
        else -> throw IllegalArgumentException("Unknown URI: $uri")
    }

    private fun packList() = (0 until packs.length()).map { packs.getJSONObject(it) }

    /**
     * A linear scan over every pack; getString throws JSONException when a pack lacks an
     * identifier.
     */
    private fun packFor(identifier: String?) = packList().firstOrNull { it.getString("identifier") == identifier }

    private fun packsCursor(packList: List<JSONObject>): Cursor {
        val jsonFileManager = JsonFileManager(context)
        val cursor = MatrixCursor(PACK_COLUMNS)
        packList.forEach { pack ->
            val packCloudId = pack.getString(JsonFileManager.PACK_CLOUD_ID)
            // The values follow the order of PACK_COLUMNS; both store links come from the root and
            // are the same for every pack, and the no-cache column is always 0.
            cursor.addRow(arrayOf<Any?>(
                pack.getString("identifier"),
                pack.getString("name"),
                pack.optString("publisher"),
                jsonFileManager.getTrayPath(packCloudId, packs),
                root.optString("android_play_store_link"),
                root.optString("ios_app_store_link"),
                pack.optString("publisher_email"),
                pack.optString("publisher_website"),
                pack.optString("privacy_policy_website"),
                pack.optString("license_agreement_website"),
                pack.optString("image_data_version", "1"),
                0,
                if (jsonFileManager.packIsAnimated(packCloudId, packs)) 1 else 0
            ))
        }
        return cursor
    }

    private fun stickersCursor(pack: JSONObject?): Cursor {
        val cursor = MatrixCursor(arrayOf(STICKER_FILE_NAME, STICKER_EMOJI))
        pack ?: return cursor
        val packCloudId = pack.getString(JsonFileManager.PACK_CLOUD_ID)
        val stickers = pack.getJSONArray("stickers")
        val jsonFileManager = JsonFileManager(context)
        for (i in 0 until stickers.length()) {
            val fileName = stickers.getJSONObject(i).getString("image_file")
            val emojis = jsonFileManager.readStickerEmoji(fileName, packCloudId, packs)
            // The sticker's emojis share one column, joined by commas, so three emojis give one
            // string with two commas.
            cursor.addRow(arrayOf<Any?>(fileName, emojis.joinToString(",")))
        }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("Not supported")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = throw UnsupportedOperationException("Not supported")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = throw UnsupportedOperationException("Not supported")

    companion object {
        // Read from the directory that StorageUtility.getPacksStorage returns, with this name
        // appended directly.
        const val CONTENT_FILE_NAME = "contents.json"

        private const val STICKER_FILE_NAME = "sticker_file_name"
        private const val STICKER_EMOJI = "sticker_emoji"
        private val PACK_COLUMNS = arrayOf(
            "sticker_pack_identifier",
            "sticker_pack_name",
            "sticker_pack_publisher",
            "sticker_pack_icon",
            "android_play_store_link",
            "ios_app_download_link",
            "sticker_pack_publisher_email",
            "sticker_pack_publisher_website",
            "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website",
            "image_data_version",
            "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"
        )

        private const val METADATA = 1
        private const val METADATA_SINGLE_PACK = 2
        private const val STICKERS = 3
        private const val STICKERS_ASSET = 4
        // Each * matches one path segment, so stickers_asset needs exactly two segments after it
        // and metadata/ and stickers/ exactly one.
        private val MATCHER = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "metadata", METADATA)
            addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "metadata/*", METADATA_SINGLE_PACK)
            addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "stickers/*", STICKERS)
            addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET)
        }
    }
}
