/*
 * Handles a Giphy picker choice by downloading the original GIF, then routing it by the current
 * sticker creation mode. In static mode the file goes to cropping or to decoration. In animated
 * mode it goes to decoration, or it is converted to a WebP sticker and navigation follows.
 * Dismissal and search only log.
 */
package com.dalberia.whatsticker

import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.getUri
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment

/**
 * The activity is held only to reach its view models and launch flows, and it serves as the
 * context for storage paths.
 */
class MainActivityGifSelectionListener(private val activity: MainActivity) : GiphyDialogFragment.GifSelectionListener {
    override fun onGifSelected(
        media: Media,
        searchTerm: String?,
        selectedContentType: GPHContentType
    ) {
        LogUtility.log(this, "onGifSelected ${media.images.original?.gifUrl}")
        LogUtility.log(
            this,
            "onGifSelected webp -> ${media.images.original?.webPUrl}"
        )

        // Only the original rendition's GIF URL is used; if the original or its URL is null, the
        // selection is ignored and nothing is downloaded.
        media.images.original?.gifUrl?.also {
            activity.saveAssetsToStorageViewModel.downloadSelectedGif(
                activity,
                it
            ) {
                // GIF downloaded
                if (activity.creationMainViewModel.getCurrentStickerCreationMode().isStatic()) {
                    // Both static branches read the same downloaded GIF result file through this
                    // URI.
                    val result = getUri(StorageUtility.getGifResultFileName(activity))
                        // Static sticker
                    if (activity.creationMainViewModel.getCurrentStickerCreationMode().pickingForDecoration) {
                        activity.creationMainViewModel.getImageForDecoration(activity, result)
                    } else {
                        // Launch the crop flow
                        AnalyticsUtils.sendEventParams(
                            "ce_giphy_static_tap_from_create_stickers"
                        )
                        activity.launchCropFlow(result)
                    }
                } else {
                    // Path of the file the animated result goes to
                    val targetUri =
                        if (activity.creationMainViewModel.getCurrentStickerCreationMode().pickingForDecoration) {
                        // With decoration, the target is the downloaded GIF file itself and
                        // getNewAnimatedSticker is not called; otherwise a new animated sticker
                        // path is used.
                        StorageUtility.getGifResultFileName(activity)
                    } else StorageUtility.getNewAnimatedSticker(activity).path
                        // Animated sticker
                    if (activity.creationMainViewModel.getCurrentStickerCreationMode().pickingForDecoration) {
                        // Here targetUri is the GIF result path, so decoration receives the
                        // downloaded GIF without WebP conversion.
                        activity.creationMainViewModel.getImageForDecoration(activity, getUri(targetUri))
                    } else {
                        AnalyticsUtils.sendEventParams(
                            "ce_giphy_animated_tap_from_create_stickers"
                        )
                        LogUtility.log(this, "GifSelected. Starting Gif creation...")
                        // The source is the same GIF result file the download wrote;
                        // NavigateAfterGifSelection opens animated creation with it.
                        activity.saveAssetsToStorageViewModel.saveAnimatedAssetAsWebp(
                            activity,
                            StorageUtility.getGifResultFileName(activity),
                            targetUri,
                            NavigateAfterGifSelection(activity)
                        )
                    }
                }
            }
        }
    }

    override fun onDismissed(selectedContentType: GPHContentType) {
        LogUtility.log(this, "onDismissed")
    }

    override fun didSearchTerm(term: String) {
        LogUtility.log(this, "didSearchTerm $term")
    }

}
