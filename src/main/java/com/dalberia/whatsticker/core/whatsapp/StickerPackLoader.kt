package com.dalberia.whatsticker.core.whatsapp

import android.content.Context

object StickerPackLoader {

    /**
     * Reads every pack of the local sticker JSON; no file gives an empty list.
     */
    fun fetchStickerPacks(context: Context): List<StickerPack> {
        val packs = JsonFileManager(context).getStickerPackJson() ?: return listOf()
        return (0 until packs.length()).map { StickerPack(packs.getJSONObject(it)) }
    }
}
