package com.dalberia.whatsticker.jobs

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import org.json.JSONObject
import java.io.File

/** The tags of an own sticker, then of its pack. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class EditTagsTest {
    @Test
    fun ownStickerAndOwnPackGetNewTags() {
        val a = openOwnSticker()
        moreThen(a, R.id.stickerSettingsModalEditTags)
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.innerDestination(a, R.id.baseEmptyExtraPageFragmentContainer) == "stickerDoneFragment3" })
        typeTags(a, "cute", "#sunny")
        tapDone(a)
        val pack = AppDriver.documents("Pack").single { it.getString("name") == "Mine" }
        assertTrue(AppDriver.waitUntil(10_000) { ownStickers(pack.id).any { names(it) == listOf("cute", "sunny") } })
        // "cute" is a seeded tag and is reused; "sunny" becomes a new Tag document.
        assertEquals("tag-cute", (ownStickers(pack.id).single { names(it).isNotEmpty() }.get("tagsIds") as List<*>)[0])
        assertEquals(1, AppDriver.documents("Tag").count { it.getString("name") == "cute" })
        assertEquals(1, AppDriver.documents("Tag").count { it.getString("name") == "sunny" })

        // Back on the pack: its own tags.
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "stickerDetailsFragment" })
        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarBackView))
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "packDetailsFragment" })
        moreThen(a, R.id.packSettingsModalEditTagsPack)
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.innerDestination(a, R.id.baseEmptyExtraPageFragmentContainer) == "stickerDoneFragment3" })
        typeTags(a, "bold")
        tapDone(a)
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.documents("Tag").any { it.getString("name") == "bold" } })
        val bold = AppDriver.documents("Tag").single { it.getString("name") == "bold" }.id
        assertTrue(AppDriver.waitUntil(10_000) { doc("Pack", pack.id).get("tagsIds") == listOf(bold) })
        // Saving returns to the pack, not to the relay screen that opened the tags.
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "packDetailsFragment" })
    }
}

/** Duplicate an own sticker (a second Sticker with its own image), then delete one (cancel first). */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class DeleteAndDuplicateStickerTest {
    @Test
    fun ownStickerIsDuplicatedThenDeleted() {
        val a = openOwnSticker()
        val pack = AppDriver.documents("Pack").single { it.getString("name") == "Mine" }
        val before = ownStickers(pack.id).map { it.id }
        moreThen(a, R.id.stickerSettingsModalDuplicateSticker)
        assertTrue("copy saved", AppDriver.waitUntil(20_000) { ownStickers(pack.id).size == 3 })
        // Back on the pack, showing the copy (checked before the Storage reads below hold the main thread).
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "packDetailsFragment" && stickerCards(a).size == 3 })
        val copy = ownStickers(pack.id).single { it.id !in before }
        assertTrue(AppDriver.waitUntil(10_000) { (doc("Pack", pack.id).get("stickersIds") as List<*>).contains(copy.id) })
        // The copy has its own image in Storage, the same picture as its source.
        val copyImage = storageImage("stickers/${copy.id}")
        val sources = before.map { storageImage("stickers/$it").getPixel(256, 150) }
        assertTrue(copyImage.getPixel(256, 150) in sources)

        // The pack goes to WhatsApp (a local copy of its three stickers), then one sticker is deleted.
        addShownPackToWhatsapp(a)
        val packDir = File(a.getExternalFilesDir(null), "packs/${pack.id}")
        assertTrue("local copy", AppDriver.waitUntil(30_000) { localStickers(packDir).size == 3 })
        stickerCards(a).first().performClick()
        assertTrue(AppDriver.waitUntil(20_000) { AppDriver.destination(a) == "stickerDetailsFragment" })
        // Cancel in the confirmation deletes nothing; Delete removes the sticker from the pack.
        moreThen(a, R.id.stickerSettingsModalDeleteSticker)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.waitUntil(1_000) { false }
        assertEquals(3, ownStickers(pack.id).size)
        moreThen(a, R.id.stickerSettingsModalDeleteSticker)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue("deleted", AppDriver.waitUntil(20_000) { ownStickers(pack.id).size == 2 })
        val left = ownStickers(pack.id).map { it.id }.toSet()
        val gone = (before + copy.id).single { it !in left }
        assertTrue(AppDriver.waitUntil(10_000) { (doc("Pack", pack.id).get("stickersIds") as List<*>).toSet() == left })
        assertTrue(AppDriver.waitUntil(10_000) { localStickers(packDir) == left.map { "$it.webp" }.toSet() })
        assertTrue(!File(packDir, "$gone.webp").exists())
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "packDetailsFragment" && stickerCards(a).size == 2 })
    }
}

/** An own sticker's image goes through the crop flow again (flipped) and overwrites the stored one. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ReEditStickerTest {
    @Test
    fun ownStickerIsFlippedAndSavedOverItself() {
        val a = openOwnSticker()
        val pack = AppDriver.documents("Pack").single { it.getString("name") == "Mine" }
        val before = ownStickers(pack.id).associate { it.id to it.get("updatedAt") }
        val colours = before.keys.associateWith { storageImage("stickers/$it").getPixel(128, 256) }
        assertTrue(AppDriver.tap(a, R.id.fragmentStickerDetailsAddView))
        fun inner() = AppDriver.innerDestination(a, R.id.baseStaticFragmentContainer)
        assertTrue("crop shows", AppDriver.waitUntil(20_000) { inner() == "cropStaticFragment" })
        assertTrue(AppDriver.tap(a, R.id.cropStaticBottomMenuFlipView))
        for (next in listOf("removeBackgroundFragment", "decorateStaticFragment", "stickerDoneFragment")) {
            assertTrue(AppDriver.tap(a, R.id.creationProgressViewNext))
            assertTrue(next, AppDriver.waitUntil(20_000) { inner() == next })
        }
        tapDone(a)
        assertTrue("saved", AppDriver.waitUntil(30_000) { ownStickers(pack.id).any { it.get("updatedAt") != before[it.id] } })
        val after = ownStickers(pack.id)
        assertEquals(before.keys, after.map { it.id }.toSet())
        val edited = after.single { it.get("updatedAt") != before[it.id] }.id
        // The circle, left of centre before, is now on the right.
        val image = storageImage("stickers/$edited")
        assertTrue(close(colours[edited]!!, image.getPixel(384, 256)))
        assertTrue(!close(colours[edited]!!, image.getPixel(128, 256)))
    }

    private fun close(c1: Int, c2: Int) =
        Math.abs(Color.red(c1) - Color.red(c2)) + Math.abs(Color.green(c1) - Color.green(c2)) + Math.abs(Color.blue(c1) - Color.blue(c2)) < 60
}

private fun doc(collection: String, id: String): DocumentSnapshot = AppDriver.documents(collection).single { it.id == id }

private fun ownStickers(packId: String) = AppDriver.documents("Sticker").filter { it.getString("packId") == packId }

@Suppress("UNCHECKED_CAST")
private fun names(d: DocumentSnapshot) = (d.get("tags") as List<Map<String, Any>>).map { it["name"] }

internal fun typeTags(a: MainActivity, vararg tags: String) {
    val input = AppDriver.view<EditText>(a, R.id.addTagsTextInput)!!
    for (t in tags) { input.setText(t); input.onEditorAction(EditorInfo.IME_ACTION_DONE); AppDriver.waitUntil(200) { false } }
}

internal fun tapDone(a: MainActivity) {
    val done = AppDriver.view<View>(a, R.id.actionBarMainDoneView) ?: AppDriver.view<View>(a, R.id.actionBarMainSecondaryView)
    done!!.performClick()
    AppDriver.waitUntil(300) { false }
}

/** Taps the top bar's "more" and then [itemId] in the settings sheet. */
private fun moreThen(a: MainActivity, itemId: Int) {
    assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionImageView))
    assertTrue(AppDriver.tap(a, itemId))
}

/**
 * A signed-in user picks two gallery images (a batch goes straight to the tags screen) and saves them into a new
 * pack "Mine"; the pack's details open, then its first sticker's.
 */
private fun openOwnSticker(): MainActivity {
    val a = startWithGallery()
    AppDriver.signIn(a)
    batchToDone(a, drawImage("one.png", Color.MAGENTA, cx = 100f), drawImage("two.png", Color.CYAN, cx = 100f))
    assertTrue(AppDriver.waitUntil(20_000) { AppDriver.destination(a) == "pickPackFragment" })
    assertTrue(AppDriver.tap(a, R.id.fragmentPackDetailsAddView))
    assertTrue(AppDriver.waitUntil(20_000) { AppDriver.destination(a) == "createPackFragment" })
    AppDriver.view<EditText>(a, R.id.typePackNameInput)!!.setText("Mine")
    assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionTextView))
    assertTrue(AppDriver.waitUntil(30_000) { AppDriver.destination(a) == "packDetailsFragment" && stickerCards(a).size == 2 })
    stickerCards(a).first().performClick()
    assertTrue(AppDriver.waitUntil(20_000) { AppDriver.destination(a) == "stickerDetailsFragment" })
    return a
}

/** The shown sticker cells that open a sticker (the pack's "+" tile has none). */
internal fun stickerCards(a: MainActivity): List<View> {
    val out = mutableListOf<View>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v.id == R.id.stickerItemCardView && v.hasOnClickListeners()) out += v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(a.window.decorView)
    return out
}

/** Fresh seeded backend, the app started with the gallery permission granted, home shown. */
internal fun startWithGallery() = BrowseSteps.home { shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES) }

/** Several gallery images (a batch skips the crop) reach the tags screen, and Done is tapped there. */
internal fun batchToDone(a: MainActivity, vararg uris: Uri) {
    pickFromGallery(a, R.id.baseNavigationBarCreationStaticImage, *uris)
    assertTrue("tags screen", AppDriver.waitUntil(20_000) { AppDriver.innerDestination(a, R.id.baseStaticFragmentContainer) == "stickerDoneFragment" })
    tapDone(a)
}

/** From the shown pack's details, adds it to WhatsApp (its local copy) and waits until WhatsApp is asked; the sheet closed. */
internal fun addShownPackToWhatsapp(a: MainActivity) {
    assertTrue(AppDriver.tap(a, R.id.fragmentPackDetailsAddView))
    assertTrue(AppDriver.tap(a, R.id.exportPackToModalAddToWhatsapp))
    assertTrue("WhatsApp asked", BrowseSteps.started(a, "com.whatsapp.intent.action.ENABLE_STICKER_PACK") != null)
    AppDriver.dialogs(a.supportFragmentManager).forEach { it.dismiss() }
}

/** Writes a copy of the seeded sticker [from] as [id] (its [fields] changed) with its Storage image; the writes under way. */
internal fun copySeededSticker(from: String, id: String, vararg fields: Pair<String, Any>): List<Task<*>> {
    val data = AppDriver.documents("Sticker").single { it.id == from }.data!! + mapOf("id" to id) + fields
    return listOf(FirebaseFirestore.getInstance().collection("Sticker").document(id).set(data),
        FirebaseStorage.getInstance().reference.child("stickers/$id").putBytes(File("stubs/seed/storage/stickers/$from").readBytes()))
}

/** Opens the create menu, taps a static source item, and answers the gallery pick with [uris]. */
internal fun pickFromGallery(a: MainActivity, itemId: Int, vararg uris: Uri) {
    assertTrue(AppDriver.tap(a, R.id.baseNavigationBarCreateStickerView))
    assertTrue(AppDriver.tap(a, R.id.baseNavigationBarCreationStaticHeader))
    AppDriver.view<View>(a, itemId)!!.findViewById<View>(R.id.base_navigation_bar_creation_sub_item_tappable_view)!!.performClick()
    AppDriver.waitUntil(300) { false }
    val started = shadowOf(a).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
    val data = Intent()
    if (uris.size == 1) data.data = uris[0]
    else data.clipData = ClipData.newUri(a.contentResolver, "img", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
    shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, data)
}

/** A picture drawn with Canvas into a file: a coloured circle on white. */
internal fun drawImage(name: String, color: Int, w: Int = 400, h: Int = 300, cx: Float = w / 2f): Uri {
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    canvas.drawCircle(cx, h / 2f, h / 3f, Paint().apply { this.color = color })
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** The sticker files the local WhatsApp copy (contents.json) lists for the pack in [packDir]. */
internal fun localStickers(packDir: File): Set<String> {
    val json = File(packDir.parentFile, "contents.json").takeIf { it.exists() } ?: return emptySet()
    // The app may be writing the file on another thread: a half-written one counts as not there yet.
    val packs = runCatching { JSONObject(json.readText()).getJSONArray("sticker_packs") }.getOrNull() ?: return emptySet()
    val pack = (0 until packs.length()).map { packs.getJSONObject(it) }.firstOrNull { it.toString().contains(packDir.name) } ?: return emptySet()
    val stickers = pack.getJSONArray("stickers")
    return (0 until stickers.length()).map { stickers.getJSONObject(it).getString("image_file") }.toSet()
}

internal fun storageImage(path: String): Bitmap {
    val task = FirebaseStorage.getInstance().reference.child(path).downloadUrl
    assertTrue(AppDriver.waitUntil(5_000) { task.isComplete })
    val bytes = java.net.URL(task.result.toString()).readBytes()
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
