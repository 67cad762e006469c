package com.dalberia.whatsticker

/**
 * Passed to webpToGif so that step does not change the loading overlay.
 */
object WebpToGifDone : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // progress of the webp to gif step is not shown
    }
}
