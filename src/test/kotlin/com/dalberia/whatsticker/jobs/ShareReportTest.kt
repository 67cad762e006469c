/*
 * Walks the detail screen of a pack named Bright Circles through its overflow sheet, then one of
 * its stickers and its creator's profile. At each step it checks what the share, copy and report
 * actions hand to the chooser, the clipboard or the mail app. Screens are reached in a fixed order
 * (pack, sticker, back to pack, profile), so each step relies on where the previous one left
 * navigation. clip and more are the shared helpers for reading the clipboard and opening a sheet.
 */
package com.dalberia.whatsticker.jobs

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Share a pack, copy its code, report it; share one of its stickers and its creator's profile, copy the username (own profile sharing: OwnProfileTest). */
@RunWith(RobolectricTestRunner::class)
class ShareReportTest {

    /**
     * Reads the first item of the primary clip as text; the !! fails the test if nothing was
     * copied.
     */
    private fun clip(a: MainActivity) =
        (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * Opens the overflow sheet of whichever detail screen is showing, and asserts that the tap
     * landed.
     */
    private fun more(a: MainActivity) = assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionImageView))

    @Test
    fun sharesCopiesAndReportsAPack_thenSharesASticker_andTheCreatorsProfile() {
        // The backend is reset before launch, so the pack ids, code and names checked below are
        // the ones the app reads.
        AppDriver.resetBackend()
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.texts(a).contains("Bright Circles") })
        val home = AppDriver.view<RecyclerView>(a, R.id.fragmentHomeCloudPacksRecyclerView)!!
        // The click is retried inside the wait because the row may not be bound yet; performClick
        // returns true only once a card with a click listener was found.
        assertTrue(AppDriver.waitUntil { OwnProfileTest.row(home, "Bright Circles")?.findViewById<View>(R.id.cloudPackItemTappableCard)?.performClick() == true })
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "packDetailsFragment" })

        more(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalSharePack))
        assertTrue(OwnProfileTest.sharedText(a).contains("pack-circles"))
        // The share sheet is closed before the copy action reopens it.
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalCloseButton))
        more(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalCopyCodePack))
        // The copied text is the pack's code exactly as stored, compared in full.
        assertEquals("QKDMTA", clip(a))

        // Report: confirm, pick a reason, the mail app gets the report.
        more(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalReportAbuse))
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the confirm dialog's positive button the reason list appears, and choosing copycat
        // starts the report mail.
        assertTrue(AppDriver.tap(a, R.id.reportPackCopycat))
        val mail = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The subject joins the pack id with the localised reason, so the expected value is built
        // from the same string resource.
        assertEquals("Report Pack pack-circles: " + a.getString(R.string.report_reason_copycat), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // A sticker of the pack: its sheet shares the sticker's link through the chooser.
        val grid = BrowseSteps.list(a, R.id.fragmentPackDetailsStickersRecyclerView)
        // Opens the first sticker tile of the pack's grid.
        BrowseSteps.tile(grid, BrowseSteps.tiles(grid, R.id.stickerItemCardView)[0], R.id.stickerItemCardView)!!.performClick()
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "stickerDetailsFragment" })
        more(a)
        assertTrue(AppDriver.tap(a, R.id.stickerSettingsModalShareSticker))
        // The shared link ends with the sticker's id as its query value.
        assertTrue(OwnProfileTest.sharedText(a).endsWith("sticker?id=circle-red"))
        assertTrue(AppDriver.tap(a, R.id.stickerSettingsModalCloseButton))

        // The pack's creator: the profile sheet shares the profile's link, then copies the username.
        a.onBackPressedDispatcher.onBackPressed()
        // Going back from the sticker returns to the same pack screen.
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "packDetailsFragment" })
        // The creator's username row sits inside the pack details list, so it is found there and
        // clicked to open the profile.
        BrowseSteps.rowWith(BrowseSteps.list(a, R.id.fragmentPackDetailsStickersRecyclerView), "@mia_draws")!!.performClick()
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "profileDetailsFragment" })
        more(a)
        assertTrue(AppDriver.tap(a, R.id.profileSettingsModalShare))
        assertTrue(OwnProfileTest.sharedText(a).endsWith("creator?id=creator-mia"))
        // The profile sheet's copy button has the id packSettingsModalCopyCode, and it copies the
        // username without the @ shown on screen.
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalCopyCode))
        assertEquals("mia_draws", clip(a))
    }
}
