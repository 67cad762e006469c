/*
 * Creates the edited tags and applies them to the given sticker or pack. `run` shows the loading
 * indicator and creates the tags through `TagsRepository`. It sends an analytics event with the
 * model and tag ids, then saves the change through the sticker or pack repository. Finally it
 * refreshes the selected pack, the stored pack and the creator profile in the view model. `onDone`
 * runs on the main thread only after a successful save. On every shown path `run` hides the
 * loading indicator before it returns.
 */
package com.dalberia.whatsticker.core.viewmodel

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.TaggableModel
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.core.repository.TagsRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ManageEditedTagsJob(
    private val finalTags: List<Tag>,
    private val taggableModel: TaggableModel,
    private val viewModel: CreationMainViewModel,
    private val onDone: () -> Unit,
) {
    suspend fun run() {
        GlobalUiManager.showLoading(true)
        // A null result counts as failure, so nothing is changed and `onDone` is not called.
        val ids: List<Tag>? = TagsRepository.getInstance().createTags(finalTags)
        if (ids == null) {
            GlobalUiManager.showMessage(R.string.generic_error)
            GlobalUiManager.showLoading(false)
            return
        }

        // Separate logic for Stickers and Packs
        if (taggableModel is Sticker) {
            // Joins the tags with ", " and later drops the last two characters. Two tags a and b
            // give "a, b, ", which becomes "a, b". An empty list stays "".
            var tagsIds = ""
            ids.forEach { s -> tagsIds += "$s, " }
            val params =
                mutableMapOf("cp_sticker_id" to taggableModel.id, "cp_pack_id" to taggableModel.packId, "cp_sticker_tags_ids" to tagsIds.dropLast(2))
            AnalyticsUtils.sendEventParams("ce_sticker_tags_edited_from_add_stickers", params)
            val sticker = StickerRepository.getInstance().changeStickerTags(taggableModel, ids)
            // On failure this branch does not return; it falls through to hide the loading
            // indicator at the end.
            if (sticker == null) {
                GlobalUiManager.showMessage(R.string.generic_error)
            } else {
                // The sticker is replaced inside the selected pack, and that pack is then stored,
                // so the pack the view model holds matches the saved sticker.
                val mySelectedPack = viewModel.getSelectedPackOrEmpty()
                mySelectedPack.updateSticker(sticker)
                PacksRepository.getInstance().updateMyPack(mySelectedPack)
                val myCreator = CreatorRepository.getInstance().myCreator
                // With no creator loaded, the profile refresh is skipped, but `onDone` still runs.
                if (myCreator != null) {
                    myCreator.updatePackInfo(mySelectedPack)
                    viewModel.updateMyProfile(myCreator)
                }
                // Waits 100 ms, then switches to the main thread for `onDone`.
                delay(100)
                withContext(Dispatchers.Main) {
                    onDone()
                }
            }

        } else if (taggableModel is Pack) {
            var tagsIds = ""
            ids.forEach { s -> tagsIds += "$s, " }
            val params = mutableMapOf("cp_pack_id" to taggableModel.id, "cp_pack_name" to taggableModel.name, "cp_pack_tags_ids" to tagsIds.dropLast(2))
            AnalyticsUtils.sendEventParams("ce_pack_tags_edited_from_add_stickers", params)
            val pack = PacksRepository.getInstance().changePackTags(taggableModel, ids)
            // Unlike the sticker branch, failure here hides the loading indicator and returns at
            // once.
            if (pack == null) {
                GlobalUiManager.showMessage(R.string.generic_error)
                GlobalUiManager.showLoading(false)
                return
            } else {
                PacksRepository.getInstance().updateMyPack(pack)
                val myCreator = CreatorRepository.getInstance().myCreator
                if (myCreator != null) {
                    myCreator.updatePackInfo(pack)
                    viewModel.updateMyProfile(myCreator)
                }
                delay(100)
                withContext(Dispatchers.Main) {
                    onDone()
                }
            }
        }

        // Also reached when the model is neither a `Sticker` nor a `Pack`: the tags are then
        // created, but no model is changed.
        GlobalUiManager.showLoading(false)

    }
}
