package com.dalberia.whatsticker.core.whatsapp

import android.content.Context
import com.dalberia.whatsticker.core.utility.StorageUtility
import java.io.File

object StickerPackValidator {
    private const val MIN_STICKERS = 3
    private const val MAX_STICKERS = 30

    /**
     * Throws IllegalStateException when WhatsApp could not take the pack: no identifier or name,
     * fewer than 3 or more than 30 stickers, or a tray or sticker file missing from the pack folder.
     */
    fun verifyStickerPackValidity(context: Context, stickerPack: StickerPack) {
        check(stickerPack.identifier.isNotBlank()) { "sticker pack identifier is empty" }
        check(stickerPack.name.isNotBlank()) { "sticker pack name is empty (${stickerPack.identifier})" }
        check(stickerPack.stickerFiles.size in MIN_STICKERS..MAX_STICKERS) {
            "sticker pack ${stickerPack.identifier} has ${stickerPack.stickerFiles.size} stickers"
        }
        val packDirectory = StorageUtility.getMyPackDirectory(context, stickerPack.packCloudId)
        (stickerPack.stickerFiles + stickerPack.trayImageFile).forEach { fileName ->
            check(File(packDirectory, fileName).isFile) { "missing file $fileName in sticker pack ${stickerPack.identifier}" }
        }
    }
}
