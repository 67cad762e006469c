/*
 * Builds one content URI per WhatsApp package and reads a single result row from it; a pack counts
 * as present when either package answers 1.
 */
package com.dalberia.whatsticker.core.whatsapp

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.dalberia.whatsticker.BuildConfig

/**
 * Asks WhatsApp (consumer and business) whether it already holds a pack of this app's provider.
 * Without WhatsApp installed the answer is false.
 */
class WhitelistCheck {

    /**
     * Stops at the first package that reports the pack.
     */
    fun isWhitelisted(context: Context, identifier: String): Boolean =
        WHATSAPP_PACKAGES.any { isWhitelistedIn(context, it, identifier) }

    private fun isWhitelistedIn(context: Context, whatsappPackage: String, identifier: String): Boolean {
        val authority = "$whatsappPackage.provider.sticker_whitelist_check"
        // Resolving the authority first skips the query when that package exposes no such
        // provider.
        if (context.packageManager.resolveContentProvider(authority, 0) == null) return false
        val uri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
            .appendPath("is_whitelisted")
            .appendQueryParameter("authority", BuildConfig.CONTENT_PROVIDER_AUTHORITY)
            .appendQueryParameter("identifier", identifier)
            .build()
        // A null cursor, an empty cursor or any result other than 1 falls through to false; a
        // missing result column throws.
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1
        }
        return false
    }

    companion object {
        private val WHATSAPP_PACKAGES = listOf("com.whatsapp", "com.whatsapp.w4b")
    }
}
