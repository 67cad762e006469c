/*
 * Hands a list of stickers to the Telegram app as a new sticker-pack import. doImport first builds
 * one emoji per sticker on the calling thread. On the IO dispatcher, setUpUris then has
 * StorageUtility write the stickers to temporary storage and grants Telegram read and write access
 * to each returned Uri. Back on the main thread, doImport sends a CREATE_STICKER_PACK intent
 * carrying those Uris, the emoji list and the caller's package name. If no app handles the intent,
 * the error is only printed.
 */
package com.dalberia.whatsticker.core.telegram

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.utility.StorageUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TelegramUtils {
    private const val CREATE_STICKER_PACK_EMOJIS_EXTRA = "STICKER_EMOJIS"
    private const val CREATE_STICKER_PACK_IMPORTER_EXTRA = "IMPORTER"
    private const val CREATE_STICKER_PACK_ACTION = "org.telegram.messenger.CREATE_STICKER_PACK"

    fun doImport(stickers: List<Sticker>, activity: Activity, animated: Boolean) {
        val emojiList = ArrayList<String>()
        stickers.forEach {
            // A sticker with no emojis gets an empty string, so the list keeps one entry per
            // sticker, in sticker order.
            emojiList.add(it.emojis.firstOrNull() ?: "")
        }

        CoroutineScope(Dispatchers.IO).launch {
            val uris = setUpUris(stickers, activity)

            withContext(Dispatchers.Main) {
                val shareIntent = Intent(CREATE_STICKER_PACK_ACTION)
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.setType("image/*")
                shareIntent.putExtra(Intent.EXTRA_STREAM, uris)
                shareIntent.putExtra(CREATE_STICKER_PACK_IMPORTER_EXTRA, activity.packageName)
                shareIntent.putExtra(CREATE_STICKER_PACK_EMOJIS_EXTRA, emojiList)
                try {
                    activity.startActivity(shareIntent)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private suspend fun setUpUris(sList: List<Sticker>, activity: Activity): ArrayList<Uri> {
        val uris = StorageUtility.saveStickerToTmpTelegram(activity, sList)

        uris.forEach {
            activity.grantUriPermission(
                "org.telegram.messenger",
                it,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        return uris
    }
}
