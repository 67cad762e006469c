/*
 * Runs when a pack loads. It updates that pack in my creator profile if a profile exists, logs the
 * pack's sticker state, and asks the view model to prepare the pack for its details screen.
 */
package com.dalberia.whatsticker

import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.ui.utility.LogUtility

class PackLoadedHandler(private val activity: MainActivity) : (Pack) -> Unit {
    override fun invoke(pack: Pack) {
        // With no creator profile loaded, the profile update is skipped, but details are still
        // prepared.
        CreatorRepository.getInstance().myCreator?.also {
            it.updatePackInfo(pack, true)
            CreatorRepository.getInstance().updateMyProfile(it)
        }
        LogUtility.log(activity, "$pack has stickers ? ${pack.hasStickerLoaded()}")
        LogUtility.log(activity, "Loaded stickers -> ${pack.stickers.map { it.id }}")
        // Details open for the pack; its stickers are fetched again only if none are loaded yet.
        activity.viewModel.preparePackForDetails(
            pack,
            refreshStickers = !pack.hasStickerLoaded(),
            updatePackOnMyCreatorProfile = true
        )
    }
}
