/*
 * Prepares a cloud sticker for editing. It wraps the sticker and its pack in an
 * `EditingCloudStickerModel` with a file URI and path. It loads the sticker's tags and stores the
 * model in the view model. After a 200 ms wait it passes control to `SetEditingStickerDone` on the
 * main thread.
 */
package com.dalberia.whatsticker.core.viewmodel

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.sticker_creation.EditingCloudStickerModel
import com.dalberia.whatsticker.core.repository.TagsRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.getUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SetEditingStickerJob(
    private val sticker: Sticker,
    private val pack: Pack,
    private val onDone: (() -> Unit)?,
    private val viewModel: CreationMainViewModel
) {
    suspend fun run() {
        GlobalUiManager.showLoading(true)
        try {
            val edit = EditingCloudStickerModel(sticker, pack)
            edit.uri = getUri(sticker.fileName)
            edit.path = sticker.fileName

            // A sticker with no tag ids is treated as having an empty list.
            val tagsIds = sticker.tagsIds ?: listOf()
            val tags = TagsRepository.getInstance().getTagsWithIds(tagsIds)
            sticker.setTags(tags)

            // When `onDone` is given, the model is only stored in `currentSelectedSticker`, not
            // posted to observers.
            if (onDone == null) {
                viewModel.selectedEditingSticker.postValue(edit)
            }

            viewModel.currentSelectedSticker = edit

        } catch (ex: Exception) {
            ex.printStackTrace()
            GlobalUiManager.showMessage(R.string.generic_error)


        }

        // The `finally` block hides the loading indicator even if the wait is cancelled or the
        // done step throws.
        try {
            delay(200)
            withContext(Dispatchers.Main) {
                SetEditingStickerDone(onDone, viewModel).run()
            }
        } finally {
            GlobalUiManager.showLoading(false)
        }
    }
}
