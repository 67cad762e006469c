/*
 * Opens the seeded Bright Circles pack and adds it to WhatsApp and then to Telegram from the
 * export modal. Finally it adds one of the pack's stickers to WhatsApp alone. For WhatsApp it
 * checks the files under packs/pack-circles, the contents.json entry, the intent extras and what
 * the sticker content provider returns. For Telegram it checks the intent's emojis and
 * FileProvider URIs against the same files. The single-sticker export must add a second provider
 * pack and a Download record for that sticker.
 */
package com.dalberia.whatsticker.jobs

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A cloud pack or a single sticker added to WhatsApp and to Telegram; the sticker provider serves it. */
@RunWith(RobolectricTestRunner::class)
class ExportToWhatsappAndTelegramTest {

    /**
     * Authority of the sticker content provider; the WhatsApp intent must name it, and every
     * provider path below uses it.
     */
    private val authority = "com.dalberia.whatsticker.stickercontentprovider"

    @Test
    fun seededPackAndOneStickerGoToWhatsappAndTelegram() {
        AppDriver.resetBackend()
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        BrowseSteps.openPack(a, "Bright Circles")
        assertTrue(AppDriver.tap(a, R.id.fragmentPackDetailsAddView))

        // WhatsApp: the pack's stickers and tray land in packs/pack-circles, the JSON lists them, WhatsApp is asked.
        assertTrue("export modal", AppDriver.tap(a, R.id.exportPackToModalAddToWhatsapp))
        val whatsapp = BrowseSteps.started(a, "com.whatsapp.intent.action.ENABLE_STICKER_PACK")
        assertNotNull("WhatsApp asked to add the pack", whatsapp)
        // The pack id carried by the intent keys every provider path below.
        val id = whatsapp!!.getStringExtra("sticker_pack_id")!!
        assertEquals(authority, whatsapp.getStringExtra("sticker_pack_authority"))
        assertEquals("Bright Circles", whatsapp.getStringExtra("sticker_pack_name"))
        // The order in which the pack's stickers are expected, both from the provider and in
        // Telegram's URI list.
        val stickers = listOf("circle-red", "circle-green", "circle-blue", "circle-yellow")
        val packDir = File(a.getExternalFilesDir(null), "packs/pack-circles")
        (stickers.map { "$it.webp" } + "tray_image.png").forEach { assertTrue(it, File(packDir, it).length() > 0) }
        // Only the first entry of contents.json is read, as this is the first export in the run.
        val pack = JSONObject(File(packDir.parentFile, "contents.json").readText()).getJSONArray("sticker_packs").getJSONObject(0)
        assertEquals(id, pack.getString("identifier"))
        // A Download document naming the pack is expected within 5 seconds.
        assertTrue(AppDriver.waitUntil(5_000) { AppDriver.documents("Download").any { it.getString("downloadPackId") == "pack-circles" } })

        // The receiving app's reads through the provider.
        val resolver = a.contentResolver
        // Queries a provider path and collects one named column from every row in cursor order.
        fun rows(path: String, column: String) = resolver.query(Uri.parse("content://$authority/$path"), null, null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(column)) else null }.toList() }
        // The metadata path lists exactly one pack so far.
        assertEquals(listOf(id), rows("metadata", "sticker_pack_identifier"))
        assertEquals(listOf("Bright Circles"), rows("metadata/$id", "sticker_pack_name"))
        assertEquals(listOf("tray_image.png"), rows("metadata/$id", "sticker_pack_icon"))
        assertEquals(stickers.map { "$it.webp" }, rows("stickers/$id", "sticker_file_name"))
        // The provider's emoji column joins a sticker's emojis with commas, so circle-green has
        // both 💚 and 🍀.
        assertEquals("💚,🍀", rows("stickers/$id", "sticker_emoji")[1])
        (stickers.map { "$it.webp" } + "tray_image.png").forEach { file ->
            val bytes = resolver.openAssetFileDescriptor(Uri.parse("content://$authority/stickers_asset/$id/$file"), "r")!!
                .use { it.createInputStream().readBytes() }
            // Each asset the provider serves matches the file on disk byte for byte.
            assertArrayEquals(file, File(packDir, file).readBytes(), bytes)
        }

        // Telegram: the same pack, handed over as readable FileProvider URIs with one emoji a sticker.
        assertTrue(AppDriver.tap(a, R.id.exportPackToModalAddToTelegram))
        val telegram = BrowseSteps.started(a, "org.telegram.messenger.CREATE_STICKER_PACK")
        assertNotNull("Telegram asked to create the pack", telegram)
        assertEquals(a.packageName, telegram!!.getStringExtra("IMPORTER"))
        // Telegram gets one emoji per sticker; circle-green sends 💚, the first of its two.
        assertEquals(listOf("❤️", "💚", "💙", "😀"), telegram.getStringArrayListExtra("STICKER_EMOJIS"))
        @Suppress("DEPRECATION") val uris = telegram.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(4, uris.size)
        uris.forEachIndexed { i, uri ->
            assertEquals("com.dalberia.whatsticker", uri.authority)
            // The URIs follow the sticker order, and each one reads back the same bytes as its
            // file.
            assertArrayEquals(File(packDir, "${stickers[i]}.webp").readBytes(), resolver.openInputStream(uri)!!.use { it.readBytes() })
        }

        // One sticker to WhatsApp: a pack of it and two fillers, named after its pack.
        AppDriver.dialogs(a.supportFragmentManager).forEach { it.dismiss() }
        // The creator header fills the screen: scroll the grid to the first sticker, as a user does.
        a.findViewById<RecyclerView>(R.id.fragmentPackDetailsStickersRecyclerView)!!.scrollToPosition(1)
        // Taps the first sticker card, which is laid out once the grid has scrolled.
        assertTrue(AppDriver.tap(a, R.id.stickerItemCardView))
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "stickerDetailsFragment" })
        assertTrue(AppDriver.tap(a, R.id.fragmentStickerDetailsAddView))
        assertTrue(AppDriver.tap(a, R.id.exportPackToModalAddToWhatsapp))
        val single = BrowseSteps.started(a, "com.whatsapp.intent.action.ENABLE_STICKER_PACK")
        assertNotNull("WhatsApp asked to add the sticker", single)
        // The single sticker is exported under its own pack id.
        val singleId = single!!.getStringExtra("sticker_pack_id")!!
        assertEquals("Bright Circles", single.getStringExtra("sticker_pack_name"))
        // Lists the files in the new pack through the provider.
        val singleFiles = rows("stickers/$singleId", "sticker_file_name")
        assertEquals(3, singleFiles.size)
        assertEquals("circle-red.webp", singleFiles[0])
        // The provider now lists two packs: the circles pack and the single-sticker one.
        assertEquals(2, rows("metadata", "sticker_pack_identifier").size)
        // A Download document naming circle-red confirms the sticker export was recorded.
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.documents("Download").any { it.getString("downloadStickerId") == "circle-red" } })
    }
}
