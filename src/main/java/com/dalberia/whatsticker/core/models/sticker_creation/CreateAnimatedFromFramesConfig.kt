/*
 * Carries frame file paths, a duration in milliseconds and a file size.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

import java.util.ArrayList

data class CreateAnimatedFromFramesConfig(
    val framesPath: ArrayList<String>,
    val durationMs: Int,
    val fileSize: Long
)
