package com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim

/** Output settings of a trim: frames per second, bit rate as ffmpeg takes it ("1M") and size. */
data class CompressOption(
    val frameRate: Int = 30,
    val bitRate: String = "0k",
    val width: Int = 0,
    val height: Int = 0
)
