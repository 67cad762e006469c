/*
 * Collects extension helpers used across the app: path and URL string tweaks, file creation and
 * reading, a timestamp stored as JSON in the EXIF user comment, and builders that wrap cloud
 * models into adapter item lists. The list builders share one shape. Each model is mapped to an
 * item, owner-profile rows are prefixed where asked, and one item built with loading = false is
 * appended when addEmpty is set. addCustomMetaData and readMetadata form a pair that write and
 * read the same CustomExifModel JSON.
 */
package com.dalberia.whatsticker.core.utility

import android.graphics.Bitmap
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter
import com.dalberia.whatsticker.core.adapters.CreatorsAdapter
import com.dalberia.whatsticker.core.adapters.NotificationsAdapter
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter
import com.dalberia.whatsticker.core.models.CustomExifModel
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.google.gson.Gson

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.Random

import kotlin.streams.asSequence

import org.apache.commons.text.StringEscapeUtils

/**
 * Builds a string of outputStrLength capital letters from A to Z, chosen with java.util.Random;
 * the receiver's text is not used.
 */
fun String.generateRandom(outputStrLength: Long): String {
    val allowedChars = ('A'..'Z')
    return Random().ints(outputStrLength, 0, allowedChars.count()).asSequence()
        .map(allowedChars::elementAt)
        .joinToString("")
}

fun String.getEndTextForSearch(): String? {
    return if (isBlank()) {
        null
    } else {
        // Replaces the last character with the next one to give an exclusive upper bound for a
        // prefix search: "cat" becomes "cau", so every string starting with "cat" sorts between
        // the two.
        this.dropLast(1) + (this.last() + 1).toString()
    }
}

fun String.makeDirectoryIfNotExists(): Boolean {
    val file = File(this)
    return file.mkdirs()
}

fun String.getFile(): File {
    return File(this)
}

fun String.getDeeplinkId(): String {
    // Takes the text after the last "?id="; if the marker is absent, the whole string comes back
    // unchanged.
    return substringAfterLast("?id=")
}

fun File.addCustomMetaData(timestamp: Double) {
    val ei = ExifInterface(this)
    val modelObj = CustomExifModel(timestamp)
    val gson = Gson()
    val json = gson.toJson(modelObj)
    ei.setAttribute(ExifInterface.TAG_USER_COMMENT, json)
    // setAttribute replaces any earlier user comment, and nothing reaches the file until
    // saveAttributes runs.
    ei.saveAttributes()
}

/**
 * Reads back the timestamp written by addCustomMetaData; a missing file, an absent comment or JSON
 * that fails to parse all give 0.0.
 */
fun File.readMetadata(): Double {
    if (!exists()) {
        return 0.0
    }
    val ei = ExifInterface(this)
    ei.getAttribute(ExifInterface.TAG_USER_COMMENT)?.let {
        return try {
            val gson = Gson()
            val obj = gson.fromJson(it, CustomExifModel::class.java)
            obj.timestamp
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }
    return 0.0
}

fun ArrayList<StickerGridAdapter.StickerGridItem>.addEmptyItems() {
    this.add(StickerGridAdapter.StickerGridItem(loading = false))
}

fun List<Sticker>.getGridStickerArray(
    addEmpty: Boolean = false,
    isMyProfile: Boolean = false,
    addPrivateLabel: Boolean = false
): ArrayList<StickerGridAdapter.StickerGridItem> {
    // On the owner's profile, the optional private label comes first, then the add-sticker button,
    // then one item per sticker, then the optional trailing item; two stickers with all flags true
    // give five items.
    val list = ArrayList<StickerGridAdapter.StickerGridItem>()
    if (isMyProfile) {
        if (addPrivateLabel) {
            list.add(StickerGridAdapter.StickerGridItem(privatePack = true))
        }
        list.add(StickerGridAdapter.StickerGridItem(addingStickerButton = true))
    }
    list.addAll(this.map { StickerGridAdapter.StickerGridItem(it) })
    if (addEmpty) {
        list.addEmptyItems()
    }
    return list
}

fun ArrayList<CloudPacksAdapter.PackListItem>.addEmptyLoadingItems() {
    this.add(CloudPacksAdapter.PackListItem(loading = false))
}

fun List<Pack>.getPacksArray(addEmpty: Boolean = false): ArrayList<CloudPacksAdapter.PackListItem> {
    val list = ArrayList<CloudPacksAdapter.PackListItem>()
    list.addAll(this.map { CloudPacksAdapter.PackListItem(it) })
    if (addEmpty) {
        list.addEmptyLoadingItems()
    }
    return list
}

fun ArrayList<CreatorsAdapter.ListItem>.addLoadingItems() {
    this.add(CreatorsAdapter.ListItem(loading = false))
}

/**
 * Returns a new list with a header inserted before the first entry and wherever an entry's header
 * text differs from the previous entry's. Header and loading items pass through, and no header
 * follows an existing header. For example, A and B under one header and C under another give
 * header, A, B, header, C.
 */
fun ArrayList<NotificationsAdapter.NotificationItem>.addHeaderItems(): ArrayList<NotificationsAdapter.NotificationItem> {
    val newList = ArrayList<NotificationsAdapter.NotificationItem>()
    this.forEachIndexed { index, item ->
        if (item.isHeaderItem()) {
            newList.add(item)
        } else if (item.isLoadingItem()) {
            newList.add(item)
        } else if (index == 0) {
            newList.add(
                NotificationsAdapter.NotificationItem(
                    headerTextId = NotificationsAdapter.NotificationItem.getHeaderTextFor(
                        item
                    )
                )
            )
            newList.add(item)
        } else if (!this[index - 1].isHeaderItem() && NotificationsAdapter.NotificationItem.getHeaderTextFor(
                item
            ) != NotificationsAdapter.NotificationItem.getHeaderTextFor(
                this[index - 1]
            )
        ) {
            newList.add(
                NotificationsAdapter.NotificationItem(
                    headerTextId = NotificationsAdapter.NotificationItem.getHeaderTextFor(
                        item
                    )
                )
            )
            newList.add(item)
        } else {
            newList.add(item)
        }
    }
    return newList
}

fun List<Creator>.getCreatorArray(addEmpty: Boolean = false): ArrayList<CreatorsAdapter.ListItem> {
    val list = ArrayList<CreatorsAdapter.ListItem>()
    list.addAll(this.map { CreatorsAdapter.ListItem(it) })
    if (addEmpty) {
        list.addLoadingItems()
    }
    return list
}

fun String.getUnescaped() = StringEscapeUtils.unescapeJava(this)

fun String.getUri() = Uri.fromFile(File(this))

fun String.getFileName(): String {
    return substringAfterLast("/")
}

fun String.linkedFileExists(): Boolean {
    val file = File(this)
    return file.exists()
}

fun String.getExtension(): String {
    // Keeps the dot: "pics/a.webp" gives ".webp"; a name with no dot gives "." followed by the
    // whole string.
    return ".${substringAfterLast(".")}"
}

@Suppress("unused")
fun String.whatsAppJsonId(): String {
    return this
}

/**
 * Leaves an empty file at this path by deleting any existing file, making missing parent
 * directories, then calling createNewFile; the boolean results of these calls are ignored.
 */
fun File.recreateFileAndDirs(): File {
    if (exists()) {
        delete()
    }
    parent?.makeDirectoryIfNotExists()
    createNewFile()
    return this
}

/**
 * Reads the whole file into memory chunk by chunk and returns its bytes; use closes both streams
 * even if reading throws.
 */
fun File.getSizeKB(): ByteArray {
    return FileInputStream(this).use { inputStream ->
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            val buffer = ByteArray(16 * 1024)
            var n: Int
            while (inputStream.read(buffer, 0, buffer.size).also { n = it } != -1) {
                byteArrayOutputStream.write(buffer, 0, n)
            }
            byteArrayOutputStream.toByteArray()
        }
    }
}

fun Bitmap.isLandscape(): Boolean {
    return this.height < this.width
}

fun Bitmap.getMaxDim(): Int {
    // A square bitmap is not landscape, so its height is returned, which equals its width.
    return if (this.isLandscape()) this.width else this.height
}

/**
 * Keeps the tag order and turns each tag into a map with the keys "id" and "name".
 */
fun List<Tag>.createArrayOfMapForCloud(): List<Map<String, String>> {
    val array = arrayListOf<Map<String, String>>()
    this.forEach { tag ->
        val map = mapOf(
            "id" to tag.id,
            "name" to tag.name
        )
        array.add(map)
    }
    return array
}

fun String.getHttpUrl(): String {
    if (!this.startsWith("http") && !this.startsWith("https")) {
        return "https://${this}"
    }
    return this
}
