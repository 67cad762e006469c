package com.dalberia.whatsticker.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.EmojiFontProvider
import com.dalberia.whatsticker.ShadowOpenCVLoader
import com.dalberia.whatsticker.ShadowOpenCvUtils
import androidx.emoji2.text.EmojiCompat
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode
import com.google.android.gms.tasks.Task
import java.io.File
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.EraseView
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerView
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sticker creation tools: remove-background strokes, select-all and magic mode; decorate with the outline, an emoji, text, an image and an own sticker. */
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowOpenCVLoader::class, ShadowOpenCvUtils::class])
@RunWith(RobolectricTestRunner::class)
class StickerToolsTest {

    /** An erase stroke clears the picture under it, a restore stroke brings part back, select-all all; magic cuts out the shape, which the outline goes around. */
    @Test
    fun eraseRestoreSelectAllMagicAndOutline() {
        val a = toRemoveBackground()
        val vm = ViewModelProvider(screen(a)!!)[RemoveBackgroundViewModel::class.java]
        val erase = eraseView(a)
        val (w, h) = erase.width.toFloat() to erase.height.toFloat()
        // Erase along the middle, then restore its left part; done keeps both strokes.
        assertTrue(AppDriver.tap(a, R.id.removeBackgroundBottomFreeHandView))
        assertTrue(AppDriver.waitUntil(5_000) { vm.currentMode.value == BackgroundRemoverMode.ERASE })
        BrowseSteps.drag(erase, 0.05f * w, h / 2, 0.9f * w, 0f)
        assertTrue(AppDriver.tap(a, R.id.removeBackgroundBottomMenuRestoreTextView))
        assertTrue(AppDriver.waitUntil(5_000) { vm.currentMode.value == BackgroundRemoverMode.RESTORE })
        BrowseSteps.drag(erase, 0.05f * w, h / 2, 0.35f * w, 0f)
        assertTrue(AppDriver.tap(a, R.id.actionBarMainDoneView))
        assertTrue(AppDriver.waitUntil(5_000) { vm.currentMode.value == BackgroundRemoverMode.NONE })

        var picture = nextToDecorate(a)
        assertEquals("erased", 0, alphaAt(picture, 0.8f, 0.5f))
        assertEquals("restored", 255, alphaAt(picture, 0.15f, 0.5f))
        assertEquals("untouched", 255, alphaAt(picture, 0.8f, 0.1f))

        // Back on the remover, select-all drops the strokes: the whole picture again.
        assertTrue(AppDriver.tap(a, R.id.creationProgressViewBack))
        assertTrue(AppDriver.waitUntil(20_000) { inner(a) == "removeBackgroundFragment" && ready(a) && eraseView(a).getSavedPaths().size == 2 })
        assertTrue(AppDriver.tap(a, R.id.removeBackgroundBottomRestoreSelection))
        assertTrue(AppDriver.waitUntil(5_000) { eraseView(a).getSavedPaths().isEmpty() })
        picture = nextToDecorate(a)
        assertEquals("selected again", 255, alphaAt(picture, 0.8f, 0.5f))

        // Magic: the remover server's cut-out keeps the red circle and drops the white around it.
        assertTrue(AppDriver.tap(a, R.id.creationProgressViewBack))
        assertTrue(AppDriver.waitUntil(20_000) { inner(a) == "removeBackgroundFragment" && ready(a) })
        val back = ViewModelProvider(screen(a)!!)[RemoveBackgroundViewModel::class.java]
        assertTrue(AppDriver.tap(a, R.id.removeBackgroundBottomSelectAllView))
        assertTrue("magic result", AppDriver.waitUntil(30_000) { back.magicSelectionLoading.value == false && back.magicBorderResult.value != null })
        picture = nextToDecorate(a)
        assertEquals("background", 0, alphaAt(picture, 0.05f, 0.5f))
        assertEquals(Color.RED, picture.getPixel(picture.width / 2, picture.height / 2))

        // Outline: a band in the chosen colour around the cut-out circle, kept in the saved image.
        val decorate = decorateScreen(a)
        tools(a).getChildAt(4).performClick()
        assertTrue(AppDriver.waitUntil(5_000) { decorate.currentMode.value == DecorateStickerMode.OUTLINE })
        val color = swatch(a, 6, AppDriver.view<View>(a, R.id.decorateBorderStickerColorInclude)!!.findViewById<ViewGroup>(R.id.colorsButtonLayoutParentLayout)!!)
        assertTrue("outline shows", AppDriver.waitUntil(10_000) { count(decorations(a).drawToBitmap(), color) > 0 })
        assertTrue(AppDriver.tap(a, R.id.actionBarMainDoneView))
        val saved = nextToDone(a)
        assertTrue("outline saved", count(saved, color) > 1000)
        assertEquals(Color.RED, saved.getPixel(saved.width / 2, saved.height / 2))
    }

    /** On a picture over 2.5 times wider than tall, a stroke low in the view erases (its magnifier stays inside the picture). */
    @Test
    fun eraseOnAWidePicture() {
        val a = toRemoveBackground(drawImage("wide.png", Color.RED, 900, 300))
        val vm = ViewModelProvider(screen(a)!!)[RemoveBackgroundViewModel::class.java]
        val erase = eraseView(a)
        val (w, h) = erase.width.toFloat() to erase.height.toFloat()
        assertTrue("wide", w > 2.5f * h)
        assertTrue(AppDriver.tap(a, R.id.removeBackgroundBottomFreeHandView))
        assertTrue(AppDriver.waitUntil(5_000) { vm.currentMode.value == BackgroundRemoverMode.ERASE })
        BrowseSteps.drag(erase, 0.1f * w, 0.85f * h, 0.8f * w, 0f)
        assertTrue(AppDriver.tap(a, R.id.actionBarMainDoneView))
        assertTrue(AppDriver.waitUntil(5_000) { vm.currentMode.value == BackgroundRemoverMode.NONE })
        assertEquals("erased", 0, alphaAt(nextToDecorate(a), 0.5f, 0.85f))
    }

    /** An emoji from the sheet, then text in a chosen font and colour over it, reach the saved sticker image. */
    @Test
    fun decorateWithAnEmojiAndText() {
        val a = toRemoveBackground()
        nextToDecorate(a)
        decorateScreen(a)
        val items = tools(a)

        // Emoji: the first of the sheet (a grinning face), once EmojiCompat has its font from the device.
        assertTrue("emoji font", AppDriver.waitUntil(10_000) { EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED })
        items.getChildAt(1).performClick()
        BrowseSteps.tile(BrowseSteps.list(a, R.id.pickEmojiModalRecyclerView), 0, R.id.emojiItemTextView)!!.performClick()
        assertTrue("emoji laid over", AppDriver.waitUntil(10_000) { count(decorations(a).getFinalBitmap(), FACE) > 0 })

        // Text: a font from the list, a colour swatch, the word.
        items.getChildAt(0).performClick()
        val input = waitFor<EditText>(a, R.id.decorateAddTextInputTextView)
        val typeface = input.typeface
        assertTrue(AppDriver.tap(a, R.id.decorateAddTextFontsView))
        BrowseSteps.tile(BrowseSteps.list(a, R.id.fontsModalRecyclerView), 1, R.id.fontItemTextView)!!.performClick()
        assertTrue("font set", AppDriver.waitUntil(5_000) { input.typeface !== typeface })
        val textColor = swatch(a, 6)
        input.setText("HELLO")
        assertTrue(AppDriver.tap(a, R.id.decorateAddTextTopBarDoneButton))
        assertTrue(AppDriver.waitUntil(5_000) { AppDriver.view<View>(a, R.id.decorateAddTextInputTextView) == null && count(decorations(a).getFinalBitmap(), textColor) > 0 })

        val saved = nextToDone(a)
        assertTrue("emoji", count(saved, FACE) > 1000)
        assertTrue("text colour", count(saved, textColor) > 20)
    }

    /** A picture from the gallery and one of the user's own stickers are laid over the sticker and saved with it. */
    @Test
    fun decorateWithAnImageAndAnOwnSticker() {
        val a = toRemoveBackground { me -> copySeededSticker("circle-green", "mine-1", "creatorId" to me.id) }
        nextToDecorate(a)
        val vm = decorateScreen(a)
        val items = tools(a)

        // Image → library: the gallery answers with a blue picture, laid over the sticker.
        items.getChildAt(3).performClick()
        assertTrue(AppDriver.waitUntil(5_000) { vm.currentMode.value == DecorateStickerMode.IMAGE })
        assertTrue(AppDriver.tap(a, R.id.include9))
        AppDriver.waitUntil(500) { false }
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(drawImage("blue.png", Color.BLUE)))
        assertTrue("image laid over", AppDriver.waitUntil(10_000) { count(decorations(a).getFinalBitmap(), Color.BLUE) > 0 })

        // Sticker: the user's own sticker from the sheet.
        items.getChildAt(2).performClick()
        val grid = BrowseSteps.list(a, R.id.pickStickerModalRecyclerView)
        val file = File(StorageUtility.getCloudStickersStorage(a) + "mine-1.webp")
        assertTrue("own sticker shown", AppDriver.waitUntil(20_000) { BrowseSteps.allViews(grid, R.id.stickerItemCardView).any { it.hasOnClickListeners() } && file.length() > 0 })
        BrowseSteps.allViews(grid, R.id.stickerItemCardView).first { it.hasOnClickListeners() }.performClick()
        val green = BitmapFactory.decodeFile("stubs/seed/storage/stickers/circle-green").let { it.getPixel(it.width / 2, it.height / 2) }
        assertTrue("sticker laid over", AppDriver.waitUntil(10_000) { count(decorations(a).getFinalBitmap(), green) > 0 })

        assertTrue("sticker in the saved image", count(nextToDone(a), green) > 20)
    }

    /** Taps the colour swatch [i] of [row] (by default the first colour row shown); its colour. */
    private fun swatch(a: MainActivity, i: Int, row: ViewGroup = waitFor(a, R.id.colorsButtonLayoutParentLayout)): Int {
        val v = row.getChildAt(i)
        v.performClick()
        AppDriver.waitUntil(300) { false }
        return v.backgroundTintList!!.defaultColor
    }

    private fun <T : View> waitFor(a: MainActivity, id: Int): T {
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.view<T>(a, id) != null })
        return AppDriver.view(a, id)!!
    }

    /** Pixels of [b] within a small distance of [c]. */
    private fun count(b: Bitmap, c: Int): Int {
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return px.count { Color.alpha(it) > 200 && Math.abs(Color.red(it) - Color.red(c)) + Math.abs(Color.green(it) - Color.green(c)) + Math.abs(Color.blue(it) - Color.blue(c)) < 24 }
    }

    private companion object {
        /** The grinning face's yellow in the system emoji font. */
        val FACE = Color.rgb(252, 194, 27)
    }

    private fun decorations(a: MainActivity) = AppDriver.view<ViewGroup>(a, R.id.fragmentDecorateStaticDecorationLayout)!!.getChildAt(0) as DecorateStickerView

    /** Starts the app ([seed] signs in first and writes what it returns), [picture] (a red one by default) through the crop to the remover. */
    private fun toRemoveBackground(picture: Uri = drawImage("red.png", Color.RED), seed: ((Creator) -> List<Task<*>>)? = null): MainActivity {
        EmojiFontProvider.install()
        val a = startWithGallery()
        seed?.invoke(AppDriver.signIn(a))?.let { tasks -> assertTrue(AppDriver.waitUntil(5_000) { tasks.all { it.isComplete } }) }
        pickFromGallery(a, R.id.baseNavigationBarCreationStaticImage, picture)
        assertTrue("crop shows", AppDriver.waitUntil(20_000) { inner(a) == "cropStaticFragment" })
        assertTrue(AppDriver.tap(a, R.id.creationProgressViewNext))
        assertTrue("remove bg ready", AppDriver.waitUntil(20_000) { inner(a) == "removeBackgroundFragment" && ready(a) })
        return a
    }

    /** Next on the remover; the picture it hands to the decorate screen. */
    private fun nextToDecorate(a: MainActivity): Bitmap {
        val file = StorageUtility.getNewStickerBackgroundRemover(a)
        file.delete()
        assertTrue(AppDriver.tap(a, R.id.creationProgressViewNext))
        assertTrue("decorate shows", AppDriver.waitUntil(20_000) { inner(a) == "decorateStaticFragment" && file.length() > 0 })
        return BitmapFactory.decodeFile(file.path)
    }

    /** The decorate screen's view model, once the screen shows its picture. */
    private fun decorateScreen(a: MainActivity) = ViewModelProvider(screen(a)!!)[DecorateStickerViewModel::class.java].also { vm ->
        assertTrue(AppDriver.waitUntil(10_000) { vm.originalImage.value != null && decorations(a).width > 0 })
    }

    /** The decorate screen's tool row: text, emoji, sticker, image, outline. */
    private fun tools(a: MainActivity) = AppDriver.view<View>(a, R.id.include3)!!.parent as ViewGroup

    /** Next on the decorate screen; the sticker image it saves for the tags screen. */
    private fun nextToDone(a: MainActivity): Bitmap {
        val file = StorageUtility.getNewStickerAfterDecorations(a)
        assertTrue(AppDriver.tap(a, R.id.creationProgressViewNext))
        assertTrue("done shows", AppDriver.waitUntil(20_000) { inner(a) == "stickerDoneFragment" && file.length() > 0 })
        return BitmapFactory.decodeFile(file.path)
    }

    private fun alphaAt(b: Bitmap, fx: Float, fy: Float) = Color.alpha(b.getPixel((fx * b.width).toInt(), (fy * b.height).toInt()))

    /** The remover's work view, once it holds the picture and is laid out. */
    private fun ready(a: MainActivity) = (AppDriver.view<ViewGroup>(a, R.id.backgroundRemoverEraseViewLayout)?.getChildAt(0)?.width ?: 0) > 0
    private fun eraseView(a: MainActivity) = AppDriver.view<ViewGroup>(a, R.id.backgroundRemoverEraseViewLayout)!!.getChildAt(0) as EraseView

    /** The fragment shown in the creation flow's host. */
    private fun screen(a: MainActivity, m: FragmentManager = a.supportFragmentManager): Fragment? = m.fragments.firstNotNullOfOrNull {
        if (it.id == R.id.baseStaticFragmentContainer) it.childFragmentManager.fragments.first() else screen(a, it.childFragmentManager) }

    private fun inner(a: MainActivity) = AppDriver.innerDestination(a, R.id.baseStaticFragmentContainer)
}
