package com.dalberia.whatsticker.jobs

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J18: manage an own pack from its settings sheet (reordering is not covered: see the issue note). */
@RunWith(RobolectricTestRunner::class)
class ManageOwnPackTest {

    private fun pack(id: String) = AppDriver.documents("Pack").first { it.id == id }

    /** Scrolls the profile list to the row showing [name] and taps it. */
    private fun openFromProfile(a: MainActivity, name: String) {
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarProfileView))
        val list = AppDriver.view<RecyclerView>(a, R.id.fragmentProfileParentRecyclerView)!!
        assertTrue("$name listed", AppDriver.waitUntil(15_000) {
            (0 until (list.adapter?.itemCount ?: 0)).any { pos ->
                list.scrollToPosition(pos); AppDriver.waitUntil(100) { false }
                OwnProfileTest.row(list, name)?.findViewById<View>(R.id.cloudPackItemTappableCard)?.performClick() ?: false
            }
        })
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "packDetailsFragment" })
    }

    private fun settings(a: MainActivity) = assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionImageView))

    @Test
    fun privatePinRenameAndDelete() {
        val (a, _) = OwnProfileTest.signedIn { me ->
            OwnProfileTest.seedPack(me, "mine", "Garden", 1712000100.0, listOf("g-a", "g-b", "g-c"))
            OwnProfileTest.seedPack(me, "spare", "Spare", 1712000050.0, listOf("sp-a"))
            for (i in 1..9) OwnProfileTest.seedPack(me, "pinned-$i", "Pinned $i", 1712000000.0 + i, listOf("p-$i"), pinned = true)
        }

        openFromProfile(a, "Garden")
        settings(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalSwitchPackPrivate))
        assertTrue(AppDriver.waitUntil { pack("mine").get("isPublic") == false })
        assertEquals(false, pack("mine").get("isApproved"))

        settings(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalSwitchPackPinValue))
        assertTrue("tenth pin taken", AppDriver.waitUntil { pack("mine").get("isPinned") == true })
        assertTrue(pack("mine").get("pinnedAt") != null)

        // Rename: a name with a stop is refused, a plain one is stored.
        fun rename(name: String) {
            settings(a)
            assertTrue(AppDriver.tap(a, R.id.packSettingsModalRenamePack))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
            edit(dialog.window!!.decorView)!!.setText(name)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppDriver.waitUntil(1_000) { false }
        }
        rename("Gar.den")
        assertEquals("Garden", pack("mine").getString("name"))
        rename("Flower Garden")
        assertTrue(AppDriver.waitUntil { pack("mine").getString("name") == "Flower Garden" })

        // An eleventh pin is refused.
        a.onBackPressedDispatcher.onBackPressed()
        openFromProfile(a, "Spare")
        settings(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalSwitchPackPinValue))
        AppDriver.waitUntil(1_500) { false }
        assertEquals(false, pack("spare").get("isPinned"))

        settings(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalDeletePack))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(AppDriver.waitUntil { AppDriver.documents("Pack").none { it.id == "spare" } })
    }
}
