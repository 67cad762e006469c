package com.dalberia.whatsticker.core.utility

import android.net.Uri
import com.dalberia.whatsticker.core.models.cloud.Tag
import java.io.File

// Many callers use the extensions of Extensions.kt in their plain form, getFile(path) for
// path.getFile(): these are those forms.

fun getFile(path: String): File = path.getFile()

fun getUri(path: String): Uri = path.getUri()

fun linkedFileExists(path: String): Boolean = path.linkedFileExists()

fun makeDirectoryIfNotExists(path: String): Boolean = path.makeDirectoryIfNotExists()

fun readMetadata(file: File): Double = file.readMetadata()

fun addCustomMetaData(file: File, timestamp: Double) = file.addCustomMetaData(timestamp)

fun createArrayOfMapForCloud(tags: List<Tag>): List<Map<String, String>> = tags.createArrayOfMapForCloud()

/** The file at this path. */
val String.file: File
    @JvmName("fileOfPath") get() = getFile()

/** The file Uri of this path. */
val String.uri: Uri
    @JvmName("uriOfPath") get() = getUri()
