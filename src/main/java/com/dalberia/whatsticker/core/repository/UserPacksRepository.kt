/*
 * Keeps the app's local sticker packs in step with cloud packs and with the user's own edits. Each
 * change goes to two places: the pack folders on disk and the JSON catalogue handled by
 * JsonFileManager. Most edits then call WhatsappUtils.refreshProvider. A cloud pack must first
 * pass through prepareAllStickersForDownload, which fetches the files and sets each sticker's
 * fileInUserPacks. Only then can addCloudPackToMyPacks split the pack, copy the files and register
 * it. A fresh JsonFileManager is built per call, so none is kept between calls.
 */
package com.dalberia.whatsticker.core.repository

import android.content.Context
import androidx.core.net.toUri
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.models.CustomException
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.utility.file
import com.dalberia.whatsticker.core.utility.makeDirectoryIfNotExists
import com.dalberia.whatsticker.core.utility.recreateFileAndDirs
import com.dalberia.whatsticker.core.utility.whatsAppJsonId
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.whatsapp.JsonFileManager
import com.dalberia.whatsticker.core.whatsapp.WhatsappUtils
import com.dalberia.whatsticker.ui.utility.LogUtility
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay

class UserPacksRepository {
    companion object {
        /**
         * Created eagerly; getInstance returns this same object.
         */
        val instance = UserPacksRepository()
        internal fun getInstance() = instance
    }

    private var verbose = false


    /**
     * Clears stale files from the pack folder, then places the tray image and downloads every
     * sticker. It marks each usable file through fileInUserPacks and reports progress after each
     * sticker.
     */
    suspend fun prepareAllStickersForDownload(
        context: Context,
        cloudPack: Pack, overwrite: Boolean = false, setProgress: (Int) -> Unit
    ) {


        val packDir = StorageUtility.getMyPackDirectory(context, cloudPack.id).file

        if (packDir.exists()) {
            val stickerListToDelete = arrayListOf<String>()
            val jsonFileManager = JsonFileManager(context)
            // A non-empty id means the pack is already in the JSON catalogue, so the stale list
            // comes from the catalogue's sticker ids.
            if (jsonFileManager.getPackId(cloudPack.id) != "") {
                val stickersIds = jsonFileManager.getStickerIds(cloudPack.id)
                // Catalogue ids carry the ".webp" suffix, which is stripped before comparing:
                // "abc.webp" becomes "abc" and is dropped if "abc" is not in stickerIdsList.
                stickersIds
                    .map { it.substringBeforeLast(".webp") }
                    .filter { !cloudPack.stickerIdsList.contains(it) }.let { stickerListToDelete.addAll(it) }
                stickerListToDelete.forEach { id ->
                    jsonFileManager.removeStickerFromPack(cloudPack.id, "/${id}.webp")
                    val fileToDelete = "${packDir.path}/${id}.webp".file
                    if (fileToDelete.exists()) {
                        fileToDelete.delete()
                    }
                }
            } else {
                // The pack is not catalogued, so the folder listing is used instead; a null
                // listing counts as empty. Full file names, extension included, are matched
                // against stickerIdsList, and tray_image.png is always kept.
                packDir.listFiles()?.toList()?.map { it.name }.orEmpty().let {
                    stickerListToDelete.clear()
                    it.filter { !it.contains("tray_image.png") && !cloudPack.stickerIdsList.contains(it) }
                        .let { stickerListToDelete.addAll(it) }

                    stickerListToDelete.forEach { id ->
                        val fileToDelete = "${packDir.path}/${id}".file
                        if (fileToDelete.exists()) {
                            fileToDelete.delete()
                        }
                    }
                }
            }


        }


        // In a single-export pack the first sticker's local file becomes the tray, overwriting any
        // old one; otherwise the tray is downloaded.
        val isSingleEmoji = cloudPack.stickers.firstOrNull()?.forSingleExport?:false
        if(isSingleEmoji) {
            cloudPack.stickers.first().fileName.file.copyTo(
                StorageUtility.getCloudTrayFile(context, cloudPack), true
            )
        }else{
            val cloudTrayFile = StorageUtility.getCloudTrayFile(context, cloudPack)
            FirebaseUtility.downloadThumb(cloudPack, cloudTrayFile)
        }


        var progress = 0
        // Integer division: 3 stickers give 33 each, so progress ends at 99, and 7 stickers end at
        // 98. With no stickers the segment is 100, but the loop never runs.
        val segment =100 /  if(cloudPack.stickers.isNotEmpty()) cloudPack.stickers.size else 1

        cloudPack.stickers.forEach { sticker ->
            ViewHolderWithAsyncImage.initLocalDirForSaving(sticker, context)
            LogUtility.log(this, "Downloading sticker asset -> ${sticker.id} to ${sticker.fileName}")
            val cloudStickerImageFile =
                StorageUtility.getCloudStickerFile(
                    context, sticker.packId, sticker.id
                ).recreateFileAndDirs()

            // Empty slots of a single-export pack get a bundled placeholder from
            // assets/empty_imgs, "animated.webp" or "static.webp" to match the pack. If neither
            // file exists, first throws.
            if (isSingleEmoji && sticker.isEmptyForSingleExport() ) {
                val assetsList = context.assets.list("empty_imgs")!!.toList().first {
                    if (cloudPack.animated) it.file.name == "animated.webp"
                    else it.file.name == "static.webp"
                }
                context.assets.open("empty_imgs/${assetsList}").use { inputStream ->
                    FileOutputStream(cloudStickerImageFile).use { it.write(inputStream.readBytes()) }
                }
            } else {
                val isSuccessDownload = FirebaseUtility.downloadImage(sticker, cloudStickerImageFile)
                // A failed download is not retried; its file is removed so the sticker is not registered.
                if (!isSuccessDownload) {
                    cloudStickerImageFile.delete()
                    delay(50)
                }
            }

            // The size in KB is truncated: 103,000 bytes gives 100 and passes the static limit,
            // while 103,424 bytes gives 101 and fails. An oversized file stays on disk without
            // fileInUserPacks. A deleted download has length 0 and is never marked.
            if (cloudStickerImageFile.length() > 0 && (cloudStickerImageFile.length() / 1024) <= if (cloudPack.animated) 490 else 100) {
                sticker.fileInUserPacks = cloudStickerImageFile.name
                LogUtility.log(this, "Sticker asset move to-> ${cloudStickerImageFile.path}")
            }
            LogUtility.log(this, "Sticker asset KB -> ${cloudStickerImageFile.length() / 1024}")

            progress += segment
            setProgress(progress)
        }
    }

    /**
     * Does nothing unless the catalogue lists the pack; the catalogue entry is removed before the
     * folder is deleted.
     */
    fun deleteUserPack(context: Context, pack: Pack) {
        val jsonFileManager = JsonFileManager(context)
        if (jsonFileManager.hasPackWithId(pack.id)) {
            jsonFileManager.removePackFromJsonFile(pack.id)
            if(StorageUtility.getMyPackDirectory(context, pack.id).file.exists()) {
                StorageUtility.getMyPackDirectory(context, pack.id).file.deleteRecursively()
            }
        }
    }

    /**
     * The new name is written to the catalogue before the provider is refreshed.
     */
    fun renamePack(context: Context, pack: Pack) {
        JsonFileManager(context).changePackName(pack.id, pack.name)
        WhatsappUtils.refreshProvider(context)
    }

    /**
     * Throws CustomException when there is no creator of the user's own. Otherwise it spreads the
     * cloud pack over one or more local packs and registers them in the catalogue.
     */
    suspend fun addCloudPackToMyPacks(context: Context, cloudPack: Pack) {
        val myCreator = CreatorRepository.instance.getMyCreator() ?: throw CustomException()
        // split into packs of at most 30 stickers each
        val stickerLists = cloudPack.stickers.chunked(30)
        // The first chunk keeps the cloud id and later chunks add "_index": 65 stickers give
        // chunks of 30, 30 and 5, with ids "p", "p_1" and "p_2".
        val ids = stickerLists.mapIndexed { index, _ ->
            val idSuffix = index.takeIf { it != 0 }?.let { "_$it" } ?: ""
            return@mapIndexed cloudPack.id + idSuffix
        }

        // Folders for the extra chunks are wiped and refilled. The first folder is kept because it
        // holds the downloaded files.
        ids.forEachIndexed { index, suffix ->
            if (index != 0 && StorageUtility.getMyPackDirectory(context, suffix).file.exists()) {
                StorageUtility.getMyPackDirectory(context, suffix).file.deleteRecursively()
            }

            val fileDirPath = StorageUtility.getMyPackDirectory(context, suffix)
            fileDirPath.makeDirectoryIfNotExists()
            stickerLists[index].forEach { sticker ->
                // The sticker as prepareAllStickersForDownload left it in the first pack's folder; the
                // first chunk already lies there. Stickers without that file are skipped without notice.
                val cacheFile = StorageUtility.getMyPackStickerFile(context, sticker.packId, sticker.fileInUserPacks)
                if (index != 0 && cacheFile.isFile) {
                    cacheFile.copyTo((fileDirPath + File.separator + sticker.fileInUserPacks).file, true)
                }
            }
        }


        // Any failure from here on is printed and rethrown as CustomException.
        val jsonFileManager = JsonFileManager(context)
        try {
            if (!StorageUtility.jsonFileExists(context)) {
                jsonFileManager.createEmptyJson()
            }

            val cloudTrayFile = StorageUtility.getCloudTrayFile(context, cloudPack)
            val cloudTray = StorageUtility.loadBitmap(context, cloudTrayFile.toUri())

            // For a pack already in the catalogue, the tray is remade and missing ids are
            // appended. Only stickers found in the first chunk and having a file in the pack are
            // added; the extra "_n" packs are not registered in this branch.
            if (jsonFileManager.getPackId(cloudPack.id) != "") {
                StorageUtility.createTrayFromSticker(cloudTray, StorageUtility.getMyPackDirectory(context,cloudPack.id).whatsAppJsonId())
                val stickersIds = jsonFileManager.getStickerIds(cloudPack.id)
                val newStickersIds = stickersIds.map { it.substringBeforeLast(".webp") }
                cloudPack.stickerIdsList.filter { !newStickersIds.contains(it) }.let { stickers ->
                    stickers.forEach { id ->
                        val sticker = stickerLists[0].firstOrNull { it.id == id }
                        if (sticker != null && sticker.hasFileInUserPack()) {
                            jsonFileManager.addStickerToJsonArray(sticker)
                        }
                    }
                }
            } else {


                // A new pack: every chunk becomes its own catalogue entry with a tray built in its
                // own folder.
                ids.forEachIndexed { index, suffix ->
                    val newPack = Pack.initFromName(suffix,cloudPack,stickerLists[index])
                    // Waits 1200 ms before each entry, so three chunks add 3.6 s.
                    delay(1200)
                    jsonFileManager.addCloudPackToJson(newPack, myCreator.username,
                        StorageUtility.createTrayFromSticker(cloudTray,
                            StorageUtility.getMyPackDirectory(context, suffix).whatsAppJsonId()))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            throw CustomException()
        }
    }

    /**
     * Ignores a null sticker or a pack missing from the catalogue. The new image is copied over
     * the sticker's pack file and its fileName.
     */
    fun updateUserPackAfterStickerCreated(context: Context, path: String, sticker: Sticker?) {
        if (sticker == null) return
        val jsonFileManager = JsonFileManager(context)
        if (jsonFileManager.hasPackWithId(sticker.packId)) {
            path.file.copyTo(StorageUtility.getMyStickerDirectory(context, sticker).file, true)

            StorageUtility.getCloudLocalStickerFile(context, sticker)
            path.file.copyTo(sticker.fileName.file, true)

            val stickerIds = jsonFileManager.getStickerIds(sticker.packId)
            // If the catalogue already lists this file, only the pack version is raised. Otherwise
            // the sticker is added under its localFileName.
            if (stickerIds.contains(sticker.localFileName)) {
                jsonFileManager.increasePackVersion(sticker.packId)
            } else {
                sticker.fileInUserPacks = sticker.localFileName
                jsonFileManager.addStickerToJsonArray(sticker)
            }

            WhatsappUtils.refreshProvider(context)
        }

    }

    /**
     * Acts only when both the pack and the sticker's localFileName are in the catalogue. The entry
     * and its file are removed, then the provider is refreshed.
     */
    fun deleteSticker(context: Context, sticker: Sticker) {
        val jsonFileManager = JsonFileManager(context)
        if (jsonFileManager.hasPackWithId(sticker.packId)) {
            val stickerIds = jsonFileManager.getStickerIds(sticker.packId)
            if (stickerIds.contains(sticker.localFileName)) {
                jsonFileManager.removeStickerFromPack(sticker.packId, sticker.localFileName)
                StorageUtility.getMyPackStickerFile(context,sticker.packId,sticker.localFileName)
                    .let {
                        if (it.exists()) {
                            it.delete()
                        }
                    }

                // stickerIds was read before the removal, so size 1 means the pack is now empty.
                // Its catalogue entry is then dropped, but its folder is kept.
                if (stickerIds.size == 1) {
                    jsonFileManager.removePackFromJsonFile(sticker.packId)
                }
                WhatsappUtils.refreshProvider(context)
            }
        }
    }

    /**
     * The pack id comes from the first sticker. The list order, as localFileNames, becomes the
     * pack's sticker order in the catalogue.
     */
    fun orderStickers(context: Context, stickers: List<Sticker>) {
        if(stickers.isEmpty()) return
        val jsonFileManager = JsonFileManager(context)
        if (jsonFileManager.hasPackWithId(stickers.first().packId)) {
            jsonFileManager.updateStickersOrder(stickers.first().packId,stickers.map { it.localFileName })
            WhatsappUtils.refreshProvider(context)
        }
    }
}
