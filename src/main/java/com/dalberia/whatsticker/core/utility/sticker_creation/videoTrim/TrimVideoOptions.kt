package com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim

/** What the trim screen is set up with. */
class TrimVideoOptions {
    var destination: String? = null
    var fileName: String? = null
    var accurateCut = false
    var hideSeekBar = false
    var trimType = TrimType.DEFAULT
    var compressOption: CompressOption? = null
}
