/*
 * Resolves a deeplink action by id to a sticker, pack or creator, then hands the found item to the
 * matching prepare step on MainViewModel. Each lookup starts by showing the loading indicator.
 * Only the sticker path receives the navigation callback.
 */
package com.dalberia.whatsticker.core.viewmodel

import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.core.utility.DeeplinkUtility
import com.dalberia.whatsticker.core.utility.GlobalUiManager

internal suspend fun MainViewModel.processDeeplinkAction(
    deepLinkAction: DeeplinkUtility.DeeplinkAction,
    navigateToPackDetails: (Pack) -> Unit
) {
    // Any type other than STICKER, PACK or CREATOR falls to an empty branch, so no lookup runs and
    // no loading indicator is shown.
    when (deepLinkAction.type) {
        DeeplinkUtility.DeeplinkType.STICKER -> {
            GlobalUiManager.showLoading(true)
            // The single id is wrapped in a list and only the first hit is kept, so an empty
            // result becomes null.
            val sticker = StickerRepository.getInstance().getStickerWithIds(listOf(deepLinkAction.id)).firstOrNull()
            if (sticker != null) {
                    prepareStickerForDetailsWithNoPack(sticker,navigateToPackDetails)
            } else {
                // Loading is switched off here only on a miss; on a hit it stays on as control
                // passes to the prepare call.
                GlobalUiManager.showLoading(false)
            }
        }
        DeeplinkUtility.DeeplinkType.PACK -> {
            GlobalUiManager.showLoading(true)
            val pack = PacksRepository.getInstance().packsFromId(deepLinkAction.id)
            if (pack != null) {
                preparePackForDetails(pack)
            } else {
                GlobalUiManager.showLoading(false)
            }
        }
        DeeplinkUtility.DeeplinkType.CREATOR -> {
            GlobalUiManager.showLoading(true)
            val creator = CreatorRepository.getInstance().getCreator(deepLinkAction.id)
            if (creator != null) {
                prepareCreatorForDetails(creator)
            } else {
                GlobalUiManager.showLoading(false)
            }
        }
        else -> { }
    }
}
