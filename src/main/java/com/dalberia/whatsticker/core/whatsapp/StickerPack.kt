package com.dalberia.whatsticker.core.whatsapp

import org.json.JSONObject

/**
 * One entry of the local sticker JSON's sticker_packs: what the loader, the validator and the
 * whitelist check work on. Sticker files live under packs/{packCloudId}/.
 */
class StickerPack(json: JSONObject) {
    val identifier: String = json.getString("identifier")
    val name: String = json.getString("name")
    val packCloudId: String = json.getString(JsonFileManager.PACK_CLOUD_ID)
    val trayImageFile: String = json.getString("tray_image_file")
    val stickerFiles: List<String> = json.getJSONArray("stickers").let { stickers ->
        (0 until stickers.length()).map { stickers.getJSONObject(it).getString("image_file") }
    }
    var isWhitelisted = false
}
