package com.dalberia.whatsticker.jobs

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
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
        // The untouched crop frame holds the whole 400x300 picture (to a few pixels of rounding).
        assertEquals(400f, crop.width.toFloat(), 4f)
        assertEquals(300f, crop.height.toFloat(), 4f)
        assertTrue(AppDriver.tap(a, R.id.creationProgressViewNext))
        assertTrue("decorate shows", AppDriver.waitUntil(20_000) { inner(a) == "decorateStaticFragment" })
        assertTrue(AppDriver.tap(a, R.id.creationProgressViewNext))
        assertTrue("done shows", AppDriver.waitUntil(20_000) { inner(a) == "stickerDoneFragment" })
        // Eleven tags typed (one with a '#'): the screen keeps ten.
        val typed = listOf("#cats") + (1..10).map { "tag$it" }
        typeTags(a, *typed.toTypedArray())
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

    @Test
    fun guestWithSeveralImagesIsAskedToLogInAtDone() {
        AppDriver.resetBackend()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        val packs = AppDriver.documents("Pack").size
        // Several images skip crop and go straight to the tags screen as a batch.
        pickFromGallery(a, R.id.baseNavigationBarCreationStaticImage, drawImage("a.png", Color.BLUE), drawImage("b.png", Color.GREEN))
        assertTrue("tags screen", AppDriver.waitUntil(20_000) { inner(a) == "stickerDoneFragment" })
        tapDone(a)
        assertTrue("login asked", AppDriver.waitUntil(5_000) {
            AppDriver.dialogs(a.supportFragmentManager).any { it is com.dalberia.whatsticker.ui.dialog.RequestLoginModal } })
        assertEquals("baseStaticCreationFragment", AppDriver.destination(a))
        assertEquals(packs, AppDriver.documents("Pack").size)
    }

    private fun inner(a: MainActivity) = AppDriver.innerDestination(a, R.id.baseStaticFragmentContainer)
}
