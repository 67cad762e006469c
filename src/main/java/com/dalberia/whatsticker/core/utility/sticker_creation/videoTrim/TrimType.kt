package com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim

/** How the trim range may be chosen; DEFAULT lets the user pick any range. */
enum class TrimType {
    DEFAULT
}
