package com.dalberia.whatsticker.jobs

import android.Manifest
import android.graphics.BitmapFactory
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.KeyEvent
import android.widget.EditText
import android.app.AlertDialog
import com.giphy.sdk.ui.views.GiphyDialogFragment
import android.graphics.Color
import android.view.View
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Static stickers from the gallery, camera, web image search and Giphy, saved into a new or an existing pack. */
// A phone-sized screen: the crop area fits a landscape picture by width, as on a device.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CreateStaticStickerTest {

    @Test
    fun galleryImageThroughCropRemoveBackgroundDecorateIntoNewPack() {
        val a = startWithGallery()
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
        val a = startWithGallery()
        val packs = AppDriver.documents("Pack").size
        // Several images skip crop and go straight to the tags screen as a batch.
        batchToDone(a, drawImage("a.png", Color.BLUE), drawImage("b.png", Color.GREEN))
        assertTrue("login asked", AppDriver.waitUntil(5_000) {
            AppDriver.dialogs(a.supportFragmentManager).any { it is com.dalberia.whatsticker.ui.dialog.RequestLoginModal } })
        assertEquals("baseStaticCreationFragment", AppDriver.destination(a))
        assertEquals(packs, AppDriver.documents("Pack").size)
    }

    @Test
    fun batchGoesIntoAnExistingPackAndAFullPackIsRefused() {
        val a = startWithGallery()
        val me = AppDriver.signIn(a)
        // Two own packs: "Full" already holds thirty stickers, "Roomy" one.
        fun seedPack(id: String, name: String, stickers: List<String>) = FirebaseFirestore.getInstance().collection("Pack").document(id).set(mapOf(
            "id" to id, "name" to name, "creatorId" to me.id, "isAnimated" to false, "isPublic" to true, "stickersIds" to stickers,
            "stickersInPack" to stickers.size, "thumbnail" to stickers[0], "tagsIds" to listOf<String>(), "tags" to listOf<Any>(),
            "createdAt" to 1712000000.0, "updatedAt" to 1712000000.0))
        val seeded = listOf(seedPack("pack-full", "Full", (1..30).map { "circle-red" }), seedPack("pack-roomy", "Roomy", listOf("roomy-1"))) +
            copySeededSticker("circle-red", "roomy-1", "packId" to "pack-roomy", "creatorId" to me.id)
        assertTrue(AppDriver.waitUntil(5_000) { seeded.all { it.isComplete } })
        val stickers = AppDriver.documents("Sticker").size

        batchToDone(a, drawImage("a.png", Color.BLUE), drawImage("b.png", Color.GREEN))
        assertTrue("pick pack shows", AppDriver.waitUntil(20_000) { AppDriver.destination(a) == "pickPackFragment" })
        val packs = BrowseSteps.list(a, R.id.userPacksRecyclerView)
        BrowseSteps.rowWith(packs, "Full")!!.findViewById<View>(R.id.addStickerToPackView)!!.performClick()
        assertTrue(AppDriver.waitUntil(5_000) { ShadowToast.showedToast(a.getString(R.string.pack_contains_30_stickers)) })
        assertEquals(stickers, AppDriver.documents("Sticker").size)
        BrowseSteps.rowWith(packs, "Roomy")!!.findViewById<View>(R.id.addStickerToPackView)!!.performClick()
        // Saved into "Roomy": its details open with the two new stickers after its first.
        assertTrue("pack details show", AppDriver.waitUntil(30_000) { AppDriver.destination(a) == "packDetailsFragment" && stickerCards(a).size == 3 })
        val added = AppDriver.documents("Sticker").filter { it.getString("packId") == "pack-roomy" && it.id != "roomy-1" }.map { it.id }
        assertEquals(2, added.size)
        val ids = AppDriver.documents("Pack").single { it.id == "pack-roomy" }.get("stickersIds") as List<*>
        assertEquals("roomy-1", ids[0])
        assertEquals(added.toSet(), ids.drop(1).toSet())
        assertTrue(AppDriver.texts(a).contains("Roomy"))

        // Once "Roomy" is in WhatsApp (its local copy), stickers saved into it join that copy too.
        addShownPackToWhatsapp(a)
        val local = java.io.File(a.getExternalFilesDir(null), "packs/pack-roomy")
        assertEquals(3, local.list()!!.count { it.endsWith(".webp") })
        repeat(4) { if (AppDriver.destination(a) != "baseMainFragment") { a.onBackPressedDispatcher.onBackPressed(); AppDriver.waitUntil(500) { false } } }
        batchToDone(a, drawImage("c.png", Color.RED), drawImage("d.png", Color.YELLOW))
        assertTrue("pick pack shows", AppDriver.waitUntil(20_000) { AppDriver.destination(a) == "pickPackFragment" })
        BrowseSteps.rowWith(BrowseSteps.list(a, R.id.userPacksRecyclerView), "Roomy")!!.findViewById<View>(R.id.addStickerToPackView)!!.performClick()
        assertTrue(AppDriver.waitUntil(30_000) { AppDriver.destination(a) == "packDetailsFragment" && stickerCards(a).size == 5 })
        val all = AppDriver.documents("Sticker").filter { it.getString("packId") == "pack-roomy" }.map { "${it.id}.webp" }
        assertEquals(5, all.size)
        assertTrue("joined the local copy", AppDriver.waitUntil(10_000) { local.list()?.filter { it.endsWith(".webp") }?.toSet() == all.toSet() && localStickers(local) == all.toSet() })
    }

    /** The camera capture file, a web image search result and a Giphy still each open the crop screen on that picture. */
    @Test
    fun cameraWebSearchAndGiphyStillReachCrop() {
        AppDriver.resetBackend()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A camera app on the device.
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        AppDriver.signIn(a)

        openStatic(a, R.id.baseNavigationBarCreationStaticCamera)
        val capture = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera writes its photo where the app asked.
        @Suppress("DEPRECATION") val output = capture.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        val photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
        a.contentResolver.openOutputStream(output)!!.use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null)
        assertCropStartsFrom(a, photo)
        leaveFlow(a)

        openStatic(a, R.id.baseNavigationBarCreationStaticWeb)
        val search = AppDriver.view<EditText>(a, R.id.imageSearchModalSearchTextInputView)!!
        search.setText("cat")
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val results = BrowseSteps.list(a, R.id.imageSearchModalRecyclerView)
        assertEquals(1, results.adapter!!.itemCount)
        BrowseSteps.tile(results, 0, R.id.imageSearchItemImageView)
        results.layoutManager!!.findViewByPosition(0)!!.performClick()
        assertTrue(AppDriver.tap(a, R.id.imageSearchTappedDialogUseImageView, 20_000))
        assertCropStartsFrom(a, BitmapFactory.decodeFile("stubs/seed/catalogue/images/cat.png"))
        leaveFlow(a)

        openStatic(a, R.id.baseNavigationBarCreationStaticGiphy)
        val giphy = AppDriver.dialogs(a.supportFragmentManager).single { it is GiphyDialogFragment }.dialog as AlertDialog
        shadowOf(giphy).clickOnItem(0)
        assertCropStartsFrom(a, BitmapFactory.decodeFile("stubs/seed/catalogue/giphy/bouncing-ball.gif"))
    }

    /** Remove background: AI mode sends an unpaid user to the paywall; magic mode gets its cut-out from its server. */
    @Test
    fun aiModeNeedsProAndMagicModeAsksItsServer() {
        val a = startWithGallery()
        AppDriver.signIn(a)
        pickFromGallery(a, R.id.baseNavigationBarCreationStaticImage, drawImage("red.png", Color.RED))
        assertTrue("crop shows", AppDriver.waitUntil(20_000) { inner(a) == "cropStaticFragment" })
        assertTrue(AppDriver.tap(a, R.id.creationProgressViewNext))
        assertTrue("remove bg shows", AppDriver.waitUntil(20_000) { inner(a) == "removeBackgroundFragment" })
        // The picture is in the remover before a mode is chosen.
        assertTrue(AppDriver.waitUntil(10_000) { (AppDriver.view<android.view.ViewGroup>(a, R.id.backgroundRemoverEraseViewLayout)?.childCount ?: 0) > 0 })
        // AI (pro only): the paywall is asked for (no store here, so it says to try later); nothing is sent.
        assertTrue(AppDriver.tap(a, R.id.removeBackgroundBottomMagicView))
        assertTrue(AppDriver.waitUntil(5_000) { ShadowToast.showedToast(a.getString(R.string.generic_try_later_error)) })
        assertTrue(!UserSubStatus.getInstance().userIsPro())
        assertTrue(!java.io.File(StorageUtility.getNewAiResultUri(a).path!!).exists())
        // Magic: the crop goes to the remover server; its cut-out is kept for the selection.
        assertTrue(AppDriver.tap(a, R.id.removeBackgroundBottomSelectAllView))
        val magic = java.io.File(StorageUtility.getNewMagicCustomResultUri(a).path!!)
        assertTrue("magic result", AppDriver.waitUntil(30_000) { magic.length() > 0 })
    }

    private fun openStatic(a: MainActivity, item: Int) {
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarCreateStickerView))
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarCreationStaticHeader))
        AppDriver.view<View>(a, item)!!.findViewById<View>(R.id.base_navigation_bar_creation_sub_item_tappable_view)!!.performClick()
        AppDriver.waitUntil(500) { false }
    }

    /** Waits for the crop screen; it starts from [source] centred on a square. */
    private fun assertCropStartsFrom(a: MainActivity, source: Bitmap) {
        assertTrue("crop shows", AppDriver.waitUntil(30_000) { inner(a) == "cropStaticFragment" })
        val start = BitmapFactory.decodeFile(StorageUtility.getNewStickerForInitCrop(a))
        val side = maxOf(source.width, source.height)
        assertEquals(side to side, start.width to start.height)
        val (c1, c2) = source.getPixel(source.width / 2, source.height / 2) to start.getPixel(side / 2, side / 2)
        assertTrue(Math.abs(Color.red(c1) - Color.red(c2)) + Math.abs(Color.green(c1) - Color.green(c2)) + Math.abs(Color.blue(c1) - Color.blue(c2)) < 30)
    }

    private fun leaveFlow(a: MainActivity) {
        assertTrue(AppDriver.tap(a, R.id.actionBarMainBackView))
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(a) == "baseMainFragment" })
    }

    private fun inner(a: MainActivity) = AppDriver.innerDestination(a, R.id.baseStaticFragmentContainer)
}
