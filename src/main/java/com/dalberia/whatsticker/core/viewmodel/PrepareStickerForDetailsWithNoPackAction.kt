/*
 * Opens details for a sticker known only by its pack id. It loads that pack and passes it, with
 * the same onDone, to the view model's pack-details preparation.
 */
package com.dalberia.whatsticker.core.viewmodel

import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager

internal class PrepareStickerForDetailsWithNoPackAction(
    private val sticker: Sticker,
    private val model: MainViewModel,
    private val onDone: ((Pack) -> Unit)?
) {
    suspend operator fun invoke() {
        GlobalUiManager.showLoading(true)
        //prepare sticker details by the sticker's pack id
        PacksRepository.getInstance().packsFromId(packId = sticker.packId)?.apply {
            model.preparePackForDetails(pack = this, onDone = onDone)
        } ?: GlobalUiManager.showLoading(false)
    }
}
