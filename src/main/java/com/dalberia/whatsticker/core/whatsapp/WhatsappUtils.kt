/*
 * Loads the sticker packs through StickerPackLoader, validates them with StickerPackValidator and
 * sets each pack's isWhitelisted flag from WhitelistCheck. initStickerPacks does this on an IO
 * coroutine and returns nothing. getAddedToWhatsappPacks does it on the calling thread and returns
 * only the whitelisted packs. singlePackAddedToWhatsapp looks for a matching cloud id in that
 * result. refreshProvider reaches the in-process StickerContentProvider and calls initResolver on
 * it. Errors are logged, never thrown.
 */
package com.dalberia.whatsticker.core.whatsapp

import android.content.ContentProvider
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context

import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.ui.utility.LogUtility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WhatsappUtils {

    /**
     * Loads, validates and whitelist-checks the sticker packs in the background.
     *
     */
    fun initStickerPacks(context: Context) {
        // This scope is not bound to any lifecycle, so the job runs on after the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val stickerPackList = StickerPackLoader.fetchStickerPacks(context)
                if(stickerPackList.size == 0) {
                    LogUtility.log(this, "could not find any packs")
                }
                for (stickerPack in stickerPackList) {
                    // Here a single failing validation jumps to the catch, so no pack gets its
                    // whitelist flag set.
                    StickerPackValidator.verifyStickerPackValidity(context, stickerPack)
                }
                LogUtility.log(this, "sticker packs: LOADED.")
                for (pack in stickerPackList) {
                    pack.isWhitelisted =
                        WhitelistCheck().isWhitelisted(context, pack.identifier)
                }

            } catch (e: Exception) {
                LogUtility.log(this@WhatsappUtils, e.message?.toString() ?: "nothing to show")
                e.printStackTrace()
            }
        }
    }

    fun getAddedToWhatsappPacks(context: Context): List<StickerPack> {
        try {
            val stickerPackList = StickerPackLoader.fetchStickerPacks(context)
            if(stickerPackList.size == 0) {
                LogUtility.log(this@WhatsappUtils, "could not find any packs")
            }
            for (stickerPack in stickerPackList) {
                // Here each pack is validated on its own. An invalid pack is only logged and is
                // still whitelist-checked, so it can still be returned.
                try {
                    StickerPackValidator.verifyStickerPackValidity(context, stickerPack)
                } catch (e: Exception) {
                    LogUtility.log(this@WhatsappUtils, (e.message?.toString() ?: "nothing to show"))
                }
            }
            LogUtility.log(this@WhatsappUtils, "sticker packs: LOADED.")
            for (pack in stickerPackList) {
                pack.isWhitelisted =
                    WhitelistCheck().isWhitelisted(context, pack.identifier)
            }

            return (stickerPackList.filter { it.isWhitelisted })

        } catch (e: Exception) {
            LogUtility.log(this@WhatsappUtils, (e.message?.toString() ?: "nothing to show"))

            e.printStackTrace()
            // On any failure the result is empty, so singlePackAddedToWhatsapp then returns false.
            return listOf()
        }
    }

    fun singlePackAddedToWhatsapp(context: Context, pack: Pack): Boolean {
        // Each call runs the whole fetch, validation and whitelist pass again.
        return (getAddedToWhatsappPacks(context).any { it.packCloudId == pack.id })
    }


    fun refreshProvider(context: Context) {
        try {
            val contentResolver: ContentResolver = context.contentResolver
            // Returns null if no provider is registered under this authority. The !! below then
            // throws, and the catch logs it.
            val client: ContentProviderClient? = contentResolver.acquireContentProviderClient(
                "com.dalberia.whatsticker.stickercontentprovider"
            )
            // localContentProvider is non-null only when the provider runs in this same process.
            val contentProvider: ContentProvider = client!!.localContentProvider!!
            (contentProvider as StickerContentProvider).initResolver()
            client.close()
        } catch (e: Exception) {
            LogUtility.log(this@WhatsappUtils, e.toString())
            e.printStackTrace()
        }
    }
}
