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
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.FilterState
import com.dalberia.whatsticker.core.repository.AiFilterRepository
import com.dalberia.whatsticker.core.utility.SharedUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.WorkView
import com.dalberia.whatsticker.ui.dialog.AiWrongImageModal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** AI stickers from a face photo, behind the pro gate. */
@RunWith(RobolectricTestRunner::class)
class AiStickersTest {

    private fun openAi(a: MainActivity) {
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarCreateStickerView))
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarCreationAiHeader))
    }

    private fun host(m: FragmentManager, id: Int): NavHostFragment? = m.fragments.firstNotNullOfOrNull {
        (it as? NavHostFragment)?.takeIf { h -> h.id == id } ?: host(it.childFragmentManager, id)
    }

    /** The view [id] of the screen shown in the creation flow's nav host. */
    private fun <T : View> onScreen(a: MainActivity, id: Int): T? =
        host(a.supportFragmentManager, R.id.baseStaticFragmentContainer)?.childFragmentManager?.primaryNavigationFragment?.view?.findViewById(id)

    private fun screen(a: MainActivity) = AppDriver.innerDestination(a, R.id.baseStaticFragmentContainer)

    /** Taps the tile of the AIFilterSet document [id] in the shown filter list. */
    private fun tapFilter(a: MainActivity, id: String) {
        val index = AiFilterRepository.getInstance().getFiltersList().indexOfFirst { it.id == id }
        tapCard(onScreen(a, R.id.fragmentChooseAiFilterRecyclerView)!!, index)
    }

    /** Taps the filter card in row [index] of [list]. */
    private fun tapCard(list: RecyclerView, index: Int) {
        list.scrollToPosition(index)
        assertTrue(AppDriver.waitUntil(5_000) { list.findViewHolderForAdapterPosition(index) != null })
        list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.aiFilterItemCardView)!!.performClick()
        AppDriver.waitUntil(500) { false }
    }

    /** Picks [image] from the gallery for the tapped filter and taps the crop's done button. */
    private fun pickAndCrop(a: MainActivity, image: File) {
        assertTrue(AppDriver.tap(a, R.id.aiFilterChooseImageSourceImage))
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        assertTrue("crop screen", AppDriver.waitUntil(10_000) { screen(a) == "aiCropFragment" })
        // Done crops what the work view shows: wait for it to hold the picture.
        val body = onScreen<ViewGroup>(a, R.id.aiCropStaticFragmentBodyLayout)!!
        assertTrue(AppDriver.waitUntil(10_000) { (body.getChildAt(0) as? WorkView)?.hasBaseBitmap() == true })
        onScreen<View>(a, R.id.secondaryTopBarActionImageView)!!.performClick()
    }

    private fun picture(a: MainActivity, name: String, face: Boolean): File {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(230, 200, 170))
            if (face) drawCircle(150f, 150f, 90f, Paint().apply { color = Color.rgb(120, 70, 40) })
        }
        return File(a.cacheDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun introOnFirstUseThenThePaywallGate_behindItAFacePhotoBecomesAiStickersInANewPack() {
        AppDriver.resetBackend()
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        val me = AppDriver.signIn(a)
        openAi(a)
        assertTrue("intro slide 1", AppDriver.waitUntil(5_000) {
            AppDriver.innerDestination(a, R.id.aiAvatarModalFragmentContainer) == "aiOnBoardingModalSlide1" })
        assertTrue(AppDriver.tap(a, R.id.aiAvatarModalStartButton))
        assertEquals("aiOnBoardingModalSlide2", AppDriver.innerDestination(a, R.id.aiAvatarModalFragmentContainer))
        assertTrue(AppDriver.tap(a, R.id.aiAvatarModalStartButton))
        assertTrue("filter list", AppDriver.waitUntil(10_000) { screen(a) == "chooseAiFilterFragment" })
        val shown = onScreen<RecyclerView>(a, R.id.fragmentChooseAiFilterRecyclerView)!!.adapter!!
        assertTrue(AppDriver.waitUntil(5_000) { shown.itemCount == AppDriver.documents("AIFilterSet").size })

        // The list's close button leaves the creation flow; the create menu opens the list again.
        onScreen<View>(a, R.id.secondaryTopBarCloseView)!!.performClick()
        assertTrue("left the flow", AppDriver.waitUntil(5_000) { AppDriver.destination(a) == "baseMainFragment" })
        openAi(a)
        assertTrue("filter list again", AppDriver.waitUntil(10_000) { screen(a) == "chooseAiFilterFragment" })

        // An unpaid user's tap goes to the paywall (no store here: the try-later message) and no further.
        assertFalse(UserSubStatus.instance.userIsPro())
        tapFilter(a, "aifilter-cartoon")
        assertEquals(a.getString(R.string.generic_try_later_error), ShadowToast.getTextOfLatestToast())
        assertNull(AppDriver.view<View>(a, R.id.aiFilterChooseImageSourceImage))

        // Not again: the intro's start marked it shown.
        assertFalse(SharedUtility.shouldShowAiModal(a))

        // Behind the gate: billing hands the app a purchase.
        UserSubStatus.instance.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(Purchase(
            """{"productId":"weekly_pro","purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"t1","autoRenewing":true,"acknowledged":true}""", "")))
        shadowOf(a.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        // Behind it a gallery picture reaches the crop screen; one with no face is the mistake: the wrong-image sheet.
        tapFilter(a, "aifilter-cartoon")
        pickAndCrop(a, picture(a, "blank.png", face = false))
        assertTrue("wrong image", AppDriver.waitUntil(10_000) { AppDriver.dialogs(a.supportFragmentManager).any { it is AiWrongImageModal } })
        assertEquals("aiCropFragment", screen(a))
        assertTrue(AppDriver.tap(a, R.id.aiAvatarModalCloseButton))
        onScreen<View>(a, R.id.secondaryTopBarBackView)!!.performClick()
        assertTrue(AppDriver.waitUntil(5_000) { screen(a) == "chooseAiFilterFragment" })

        // A face: the AI filter makes one image per filter of the set from the crop, shown on the finalize screen.
        tapFilter(a, "aifilter-cartoon")
        pickAndCrop(a, picture(a, "face.png", face = true))
        assertTrue("finalize", AppDriver.waitUntil(30_000) { screen(a) == "finalizeAiAvatarFragment" })
        val vm = ViewModelProvider(a)[AiFilterViewModel::class.java]
        val crop = BitmapFactory.decodeFile(StorageUtility.getNewStickerCropUri(a).path)
        assertEquals(3, vm.resultsFromFilter.images.size)
        assertEquals(crop.width to crop.height, vm.resultsFromFilter.images[0].image.let { it.width to it.height })
        val results = onScreen<RecyclerView>(a, R.id.fragmentFinalizeAiAvatarRecyclerView)!!
        assertTrue(AppDriver.waitUntil(5_000) { results.adapter?.itemCount == 3 && vm.selectedResult.value != null })

        // Save to pictures: the shown image goes to the media store under Pictures.
        AppDriver.view<View>(a, R.id.fragmentAiAvatarCurrentImageSaveImageView)!!.performClick()
        assertTrue("saved", AppDriver.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == a.getString(R.string.image_saved_successfully) })
        val saved = shadowOf(a.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)

        // Another filter (the list's third row) replaces the results: the astronaut set has two.
        tapCard(results, 2)
        assertTrue("second filter", AppDriver.waitUntil(30_000) { vm.selectedFilter?.id == "aifilter-astronaut" && vm.resultsFromFilter.images.size == 2 && vm.filterDone.value?.state == FilterState.NONE })

        // Create stickers: both images as a batch into a new pack.
        onScreen<View>(a, R.id.secondaryTopBarActionTextView)!!.performClick()
        assertTrue("tags screen", AppDriver.waitUntil(20_000) { screen(a) == "stickerDoneFragment" })
        onScreen<View>(a, R.id.secondaryTopBarActionImageView)!!.performClick()
        assertTrue("pick pack", AppDriver.waitUntil(20_000) { AppDriver.destination(a) == "pickPackFragment" })
        assertTrue(AppDriver.tap(a, R.id.fragmentPackDetailsAddView))
        assertTrue(AppDriver.waitUntil(20_000) { AppDriver.destination(a) == "createPackFragment" })
        AppDriver.view<EditText>(a, R.id.typePackNameInput)!!.setText("Avatars")
        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionTextView))
        assertTrue("pack details", AppDriver.waitUntil(30_000) { AppDriver.destination(a) == "packDetailsFragment" })
        val pack = AppDriver.documents("Pack").single { it.getString("name") == "Avatars" }
        assertEquals(me.id, pack.getString("creatorId"))
        val stickers = AppDriver.documents("Sticker").filter { it.getString("packId") == pack.id }
        assertEquals(2, stickers.size)
        assertEquals(stickers.map { it.id }.toSet(), (pack.get("stickersIds") as List<*>).toSet())
    }
}
