/*
 * Uploads one or more sticker images to the cloud, into a pack passed in the model or one created
 * here, while driving the global loading indicator. Tags are created first, and a null tag result
 * or a null pack shows a generic error, hides loading and stops. Each image is then uploaded in
 * turn. Every returned sticker and pack updates analytics, the packs repository, the creator
 * profile and the user-pack store. At the end the last sticker is published on
 * stickerCreationSuccess and then cleared, along with the selection and the multi-sticker state.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.content.Context

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.LoadingModel
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingCloudStickerModel
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.TagsRepository
import com.dalberia.whatsticker.core.repository.UserPacksRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.ui.utility.LogUtility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import kotlin.random.Random

suspend fun CoroutineScope.createNewPackOnCloud(
    uploadingModel: CreatingCloudStickerModel,
    viewModel: CreationMainViewModel,
    context: Context
) {
    GlobalUiManager.showLoading(true)
    val tagsResult = TagsRepository.getInstance().createTags(uploadingModel.tags)
    if (tagsResult == null) {
        GlobalUiManager.showMessage(R.string.generic_error)
        GlobalUiManager.showLoading(false)
        return
    }

    // With no pack in the model, a new user pack is built from its name, visibility, animated flag
    // and tags, and handed to updateMyPack before the null check below.
    val pack =
        uploadingModel.pack ?: viewModel.createUserPack(uploadingModel.packName, uploadingModel.public, uploadingModel.animated, tagsResult).apply {
            PacksRepository.getInstance().updateMyPack(this)
        }
    if (pack == null) {
        GlobalUiManager.showMessage(R.string.generic_error)
        GlobalUiManager.showLoading(false)
        return
    }
    val extraImages: ArrayList<String> = arrayListOf()
    // This is the progress step per upload. A single image gets a random 20 to 79. A list is split
    // as 90 by integer division, so 4 images give 22 each and end at 88.
    var percentage = Random.nextInt(20, 80)
    val multipleRequest = viewModel.multipleExtraStickers
    if (multipleRequest.isNotEmpty()) {
        percentage = 90 / multipleRequest.size
        extraImages.addAll(multipleRequest)
    } else {
        extraImages.add(uploadingModel.path)
    }
    var stickerResult: Pair<Sticker?, Pack?>? = null
    // Each step adds the increment before its upload, so the first image already shows one step.
    // Because fold is inline, the plain return on a failed upload leaves the whole function, and
    // images already uploaded stay uploaded.
    extraImages.fold(0) { totalPercentage, imagePath ->
        val finalPercentage = totalPercentage + percentage
        GlobalUiManager.showLoading(true, LoadingModel(true, finalPercentage))
        stickerResult = FirebaseUtility.uploadStickerToCloud(
            stickerPath = imagePath,
            pack = pack,
            tags = tagsResult,
            editingStickerId = viewModel.currentSelectedSticker?.sticker?.id
        )
        if (stickerResult == null) {
            GlobalUiManager.showMessage(R.string.generic_error)
            GlobalUiManager.showLoading(false)
            return
        }
        pack?.let {
            val packType = if (it.animated) "animated" else "static"
            val analyticsMap = linkedMapOf<String, Any?>(
                "cp_sticker_type" to packType,
                "cp_pack_id" to it.id,
                "cp_pack_name" to it.name,
                "cp_sticker_id" to stickerResult!!.first?.id
            )
            // The creator id, the username and the public flag are only logged for a pack created
            // here, and the event name changes on the same test.
            if (uploadingModel.pack == null) {
                analyticsMap.put("cp_creator_id", CreatorRepository.getInstance().getMyCreator()?.id ?: "")
                analyticsMap.put(
                    "cp_creator_username",
                    CreatorRepository.getInstance().getMyCreator()?.username ?: ""
                )
                analyticsMap.put("cp_is_public", it.public)
            }
            AnalyticsUtils.sendEventParams(
                if (uploadingModel.pack != null) "ce_add_tap_from_choose_pack" else "ce_create_tap_from_create_pack",
                analyticsMap
            )
        }
        LogUtility.log(this, "Pack created -> ${stickerResult!!.second}")
        PacksRepository.getInstance().updateMyPack(stickerResult!!.second)
        LogUtility.log(this, "Sticker created -> ${stickerResult!!.first}")
        delay(200)
        // When there is a current creator, its pack info is refreshed from the returned pack and
        // then pushed to the profile.
        CreatorRepository.getInstance().getMyCreator()?.let {
            it.updatePackInfo(stickerResult!!.second)
            viewModel.updateMyProfile(it)
        }
        UserPacksRepository.getInstance().updateUserPackAfterStickerCreated(
            context,
            imagePath,
            stickerResult!!.first
        )
        // Only paths from the multi-sticker list are deleted from disk and dropped from it, so the
        // single path from the model keeps its file.
        if (viewModel.multipleExtraStickers.contains(imagePath)) {
            imagePath.getFile().delete()
            viewModel.multipleExtraStickers.removeIf { it == imagePath }
        }
        return@fold finalPercentage
    }
    // The sticker is set on the main thread, so observers get it before the reset posted after
    // a pause clears it.
    withContext(Dispatchers.Main) { viewModel.stickerCreationSuccess.value = stickerResult?.first }
    delay(200)
    viewModel.stickerCreationSuccess.postValue(null)
    // Clearing the selection means a later upload sends no editingStickerId.
    viewModel.currentSelectedSticker = null
    viewModel.clearMultipleStickerCreation()
}
