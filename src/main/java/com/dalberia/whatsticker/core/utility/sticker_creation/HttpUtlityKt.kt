/*
 * Maps a path ending in ".png" to image/png, and every other path, including ".PNG", to
 * image/jpeg.
 */
@file:JvmName("HttpUtlityKt")

package com.dalberia.whatsticker.core.utility.sticker_creation

import java.io.File

fun File.getImageMultipartContentType(): String {
    return if (this.path.endsWith(".png")) "image/png" else "image/jpeg"
}
