/*
 * Seeds a 31-sticker pack by another creator and a one-sticker pack owned by the anonymous user.
 * It adds each one to WhatsApp from home's add buttons, then reads the result back through the
 * sticker content provider and the packs folder. The big pack must leave as a pack of 30 plus a
 * second pack holding the rest. The own pack must grow to three stickers once the duplicates offer
 * is accepted. After consent is reset, an add tap must open no export modal; the steps share one
 * activity, so dialogs are dismissed between them.
 */
package com.dalberia.whatsticker.jobs

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.ui.dialog.ExportPackToModal
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The two size rules of adding to WhatsApp, from home's add buttons: a pack past 30 stickers goes to WhatsApp as packs of at most 30; an own pack under three is offered duplicates first; without ad consent nothing opens. */
@RunWith(RobolectricTestRunner::class)
class ExportSizeRulesTest {

    /**
     * Authority of the sticker content provider; every provider query and asset read below goes
     * through it.
     */
    private val authority = "com.dalberia.whatsticker.stickercontentprovider"

    @Test
    fun packPastThirtyIsSplitAndOwnPackOfOneIsFilledUpByDuplicates() {
        AppDriver.resetBackend()
        // Signing in before launch yields the uid that owns the second pack; the wait for
        // completion is not asserted.
        val auth = FirebaseAuth.getInstance().signInAnonymously()
        AppDriver.waitUntil(5_000) { auth.isComplete }
        val me = FirebaseAuth.getInstance().currentUser!!.uid // the app keeps this user: its guest creator's id
        seedPack("pack-big", "Big Bunch", "creator-leo", 31, 99999)
        seedPack("pack-mine", "My Own", me, 1, 88888)
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        val resolver = a.contentResolver
        // Queries a provider path and collects one named column from every row in cursor order,
        // closing the cursor afterwards.
        fun rows(path: String, column: String) = resolver.query(Uri.parse("content://$authority/$path"), null, null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(column)) else null }.toList() }

        addFromHome(a, "Big Bunch")
        assertTrue(AppDriver.tap(a, R.id.exportPackToModalAddToWhatsapp))
        val big = BrowseSteps.started(a, "com.whatsapp.intent.action.ENABLE_STICKER_PACK")
        assertNotNull("WhatsApp asked to add the big pack", big)
        val bigId = big!!.getStringExtra("sticker_pack_id")!!
        // The first pack holds exactly the first 30 stickers, big-0 to big-29.
        assertEquals((0 until 30).map { "big-$it.webp" }, rows("stickers/$bigId", "sticker_file_name"))
        val packs = File(a.getExternalFilesDir(null), "packs")
        val all = JSONObject(File(packs, "contents.json").readText()).getJSONArray("sticker_packs")
        // The remainder is a second entry in contents.json, found by packCloudId pack-big_1; its
        // identifier is the id to query the provider with.
        val rest = (0 until all.length()).map { all.getJSONObject(it) }.single { it.getString("packCloudId") == "pack-big_1" }.getString("identifier")
        // 31 minus 30 leaves one sticker, big-30, in that second pack.
        assertEquals(listOf("big-30.webp"), rows("stickers/$rest", "sticker_file_name"))
        // The provider serves the bytes stored in the pack-big folder, even though that sticker
        // belongs to the split-off pack.
        assertArrayEquals(File(packs, "pack-big/big-30.webp").readBytes(),
            resolver.openAssetFileDescriptor(Uri.parse("content://$authority/stickers_asset/$rest/big-30.webp"), "r")!!.use { it.createInputStream().readBytes() })

        AppDriver.dialogs(a.supportFragmentManager).forEach { it.dismiss() }
        addFromHome(a, "My Own")
        assertTrue(AppDriver.tap(a, R.id.exportPackToModalAddToWhatsapp))
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("duplicates offered", offer.isShowing)
        // Accepting the offer is what lets the own pack go to WhatsApp.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val own = BrowseSteps.started(a, "com.whatsapp.intent.action.ENABLE_STICKER_PACK")
        assertNotNull("WhatsApp asked to add the own pack", own)
        assertEquals("My Own", own!!.getStringExtra("sticker_pack_name"))
        val mine = AppDriver.documents("Pack").single { it.id == "pack-mine" }.get("stickersIds") as List<*>
        // One sticker grows to three.
        assertEquals(3, mine.size)
        // The two added ids are new Sticker documents in pack-mine, apart from the original
        // mine-0.
        assertEquals(mine.drop(1).toSet(), AppDriver.documents("Sticker").filter { it.getString("packId") == "pack-mine" && it.id != "mine-0" }.map { it.id }.toSet())
        val ownId = own.getStringExtra("sticker_pack_id")!!
        // The provider lists all three files in stickersIds order, each named after its sticker
        // id.
        assertEquals(mine.map { "$it.webp" }, rows("stickers/$ownId", "sticker_file_name"))
        mine.forEach { sid ->
            resolver.openAssetFileDescriptor(Uri.parse("content://$authority/stickers_asset/$ownId/$sid.webp"), "r")!!.use { assertTrue(it.length > 0) }
        }

        // Gate: once ads may no longer be requested (consent reset), an add tap opens nothing.
        AppDriver.dialogs(a.supportFragmentManager).forEach { it.dismiss() }
        // Resets ad consent on the activity's consent information.
        a.consentInformation.reset()
        addFromHome(a, "My Own")
        AppDriver.waitUntil(3_000) { false }
        // After the three-second wait, no export modal is among the shown dialogs.
        assertTrue(AppDriver.dialogs(a.supportFragmentManager).none { it is ExportPackToModal })
    }

    /** Writes a public pack of [count] stickers (images copied from a seeded one) into the backend. */
    private fun seedPack(id: String, name: String, creator: String, count: Int, downloads: Int) {
        val db = FirebaseFirestore.getInstance()
        val image = File("stubs/seed/storage/stickers/circle-red").readBytes()
        // Sticker ids drop the pack- prefix and add an index: pack-big gives big-0 to big-30, and
        // pack-mine gives mine-0.
        val ids = (0 until count).map { "${id.removePrefix("pack-")}-$it" }
        ids.forEachIndexed { i, sid ->
            db.collection("Sticker").document(sid).set(mapOf("id" to sid, "emojis" to listOf("⭐"), "packId" to id,
                "creatorId" to creator, "isInApprovedPack" to true, "isInPublicPack" to true, "order" to i,
                "createdAt" to 1712000000.0 + i, "updatedAt" to 1712000000.0, "blacklist" to false))
            // Every sticker's storage object gets the same image bytes.
            FirebaseStorage.getInstance().reference.child("stickers/$sid").putBytes(image)
        }
        // The first sticker is the thumbnail, and code is the id in upper case, as in PACK-BIG.
        db.collection("Pack").document(id).set(mapOf("id" to id, "name" to name, "thumbnail" to ids[0],
            "countryId" to "country-us", "isAnimated" to false, "isPublic" to true, "isApproved" to true, "code" to id.uppercase(),
            "creatorId" to creator, "stickersIds" to ids, "stickersInPack" to count,
            "downloadsCounter" to downloads, "createdAt" to 1712000000.0, "updatedAt" to 1712000000.0, "blacklist" to false))
        // Neither the document writes nor the uploads are awaited one by one; this one-second wait
        // lets them settle before the app launches.
        AppDriver.waitUntil(1_000) { false }
    }

    /** Scrolls home to the pack named [name] and taps its add button. */
    private fun addFromHome(a: MainActivity, name: String) {
        val row = BrowseSteps.rowWith(BrowseSteps.list(a, R.id.fragmentHomeCloudPacksRecyclerView), name)
        assertNotNull("$name listed", row)
        // Taps the row's own add button rather than opening the pack.
        row!!.findViewById<View>(R.id.cloudPackItemAddButton)!!.performClick()
    }
}
