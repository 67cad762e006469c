package com.dalberia.whatsticker.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.StorageUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J12: a signed-in user makes a static sticker from the gallery and saves it into a new pack. */
// A phone-sized screen: the crop area fits a landscape picture by width, as on a device.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CreateStaticStickerTest {

    @Test
    fun galleryImageThroughCropRemoveBackgroundDecorateIntoNewPack() {
        AppDriver.resetBackend()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        val me = AppDriver.signIn(a)

        pickFromGallery(a, R.id.baseNavigationBarCreationStaticImage, drawImage("red.png", Color.RED))
        assertTrue("crop shows", AppDriver.waitUntil(20_000) { inner(a) == "cropStaticFragment" })
        assertTrue(AppDriver.tap(a, R.id.creationProgressViewNext))
        assertTrue("remove bg shows", AppDriver.waitUntil(20_000) { inner(a) == "removeBackgroundFragment" })
        val crop = BitmapFactory.decodeFile(StorageUtility.getNewStickerCropUri(a).path)
        println("CROP ${crop.width}x${crop.height}")
        assertTrue(AppDriver.tap(a, R.id.creationProgressViewNext))
        assertTrue("decorate shows", AppDriver.waitUntil(20_000) { inner(a) == "decorateStaticFragment" })
        assertTrue(AppDriver.tap(a, R.id.creationProgressViewNext))
        assertTrue("done shows", AppDriver.waitUntil(20_000) { inner(a) == "stickerDoneFragment" })
        // Eleven tags typed (one with a '#'): the screen keeps ten.
        val input = AppDriver.view<android.widget.EditText>(a, R.id.addTagsTextInput)!!
        val typed = listOf("#cats") + (1..10).map { "tag$it" }
        for (t in typed) { input.setText(t); input.onEditorAction(EditorInfo.IME_ACTION_DONE); AppDriver.waitUntil(200) { false } }
        tapDone(a)
        assertTrue("pick pack shows", AppDriver.waitUntil(20_000) { AppDriver.destination(a) == "pickPackFragment" })
        assertTrue(AppDriver.tap(a, R.id.fragmentPackDetailsAddView))
        assertTrue("create pack shows", AppDriver.waitUntil(20_000) { AppDriver.destination(a) == "createPackFragment" })
        AppDriver.view<android.widget.EditText>(a, R.id.typePackNameInput)!!.setText("My Circles")
        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionTextView))
        // Saved: the new pack's details open, holding the sticker.
        assertTrue("pack details show", AppDriver.waitUntil(30_000) { AppDriver.destination(a) == "packDetailsFragment" })
        val pack = AppDriver.documents("Pack").single { it.getString("name") == "My Circles" }
        assertEquals(me.id, pack.getString("creatorId"))
        val sticker = AppDriver.documents("Sticker").single { it.getString("packId") == pack.id }
        assertEquals(listOf(sticker.id), pack.get("stickersIds"))
        @Suppress("UNCHECKED_CAST")
        val tagNames = (sticker.get("tags") as List<Map<String, Any>>).map { it["name"] }
        assertEquals(typed.take(10).map { it.removePrefix("#") }, tagNames)
        assertEquals(10, AppDriver.documents("Tag").count { it.getString("name") in tagNames })
        val image = storageImage("stickers/${sticker.id}")
        assertEquals(512 to 512, image.width to image.height)
        assertTrue(AppDriver.waitUntil(5_000) { AppDriver.texts(a).contains("My Circles") })
    }

    private fun storageImage(path: String): Bitmap {
        val task = com.google.firebase.storage.FirebaseStorage.getInstance().reference.child(path).downloadUrl
        assertTrue(AppDriver.waitUntil(5_000) { task.isComplete })
        val bytes = java.net.URL(task.result.toString()).readBytes()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun tapDone(a: MainActivity) {
        val done = AppDriver.view<View>(a, R.id.actionBarMainDoneView) ?: AppDriver.view<View>(a, R.id.actionBarMainSecondaryView)
        done!!.performClick()
        AppDriver.waitUntil(300) { false }
    }

    private fun inner(a: MainActivity) = AppDriver.innerDestination(a, R.id.baseStaticFragmentContainer)

    /** Opens the create menu, taps a static source item, and answers the gallery pick with [uris]. */
    private fun pickFromGallery(a: MainActivity, itemId: Int, vararg uris: Uri) {
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarCreateStickerView))
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarCreationStaticHeader))
        tapItem(a, itemId)
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        val data = Intent()
        if (uris.size == 1) data.data = uris[0]
        else data.clipData = android.content.ClipData.newUri(a.contentResolver, "img", uris[0]).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    private fun tapItem(a: MainActivity, itemId: Int) {
        val item = AppDriver.view<View>(a, itemId)!!
        item.findViewById<View>(R.id.base_navigation_bar_creation_sub_item_tappable_view)!!.performClick()
        AppDriver.waitUntil(300) { false }
    }

    private fun drawImage(name: String, color: Int, w: Int = 400, h: Int = 300): Uri {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawCircle(w / 2f, h / 2f, h / 3f, Paint().apply { this.color = color })
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
