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

/** J28: share a pack, copy its code, report it (profile sharing: OwnProfileTest). */
@RunWith(RobolectricTestRunner::class)
class ShareReportTest {

    private fun clip(a: MainActivity) =
        (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    private fun more(a: MainActivity) = assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionImageView))

    @Test
    fun sharesCopiesAndReportsAPack() {
        AppDriver.resetBackend()
        val a = AppDriver.launch()
        assertTrue(AppDriver.passSplash(a))
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.texts(a).contains("Bright Circles") })
        val home = AppDriver.view<RecyclerView>(a, R.id.fragmentHomeCloudPacksRecyclerView)!!
        assertTrue(AppDriver.waitUntil { OwnProfileTest.row(home, "Bright Circles")?.findViewById<View>(R.id.cloudPackItemTappableCard)?.performClick() == true })
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "packDetailsFragment" })

        more(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalSharePack))
        assertTrue(OwnProfileTest.sharedText(a).contains("pack-circles"))
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalCloseButton))
        more(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalCopyCodePack))
        assertEquals("QKDMTA", clip(a))

        // Report: confirm, pick a reason, the mail app gets the report.
        more(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalReportAbuse))
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppDriver.tap(a, R.id.reportPackCopycat))
        val mail = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Report Pack pack-circles: " + a.getString(R.string.report_reason_copycat), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
