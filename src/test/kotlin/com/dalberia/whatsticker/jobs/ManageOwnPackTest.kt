/*
 * Runs a signed-in user through the settings sheet of their own pack: making it private, pinning
 * it, renaming it, reordering its stickers and deleting a pack. Each step is checked against the
 * Pack documents in the backend. Nine packs are seeded as pinned, so pinning Garden takes the
 * tenth pin and Spare's later pin is refused. The helpers open a pack by scrolling the profile
 * list and drag grid tiles with synthetic touch events. The steps run in order, because reordering
 * reopens the pack under its new name.
 */
package com.dalberia.whatsticker.jobs

import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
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

/** Manage an own pack from its settings sheet: private, pin, rename, reorder its stickers, delete. */
@RunWith(RobolectricTestRunner::class)
class ManageOwnPackTest {

    /**
     * first throws when no Pack has that id, so it is only called for packs expected to exist.
     */
    private fun pack(id: String) = AppDriver.documents("Pack").first { it.id == id }

    /** Scrolls the profile list to the row showing [name] and taps it. */
    private fun openFromProfile(a: MainActivity, name: String) {
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarProfileView))
        val list = AppDriver.view<RecyclerView>(a, R.id.fragmentProfileParentRecyclerView)!!
        // Each position is scrolled to and given 100 ms to lay out before its row is tried. any
        // stops at the first row whose card was clicked, and the outer wait retries for up to 15
        // seconds.
        assertTrue("$name listed", AppDriver.waitUntil(15_000) {
            (0 until (list.adapter?.itemCount ?: 0)).any { pos ->
                list.scrollToPosition(pos); AppDriver.waitUntil(100) { false }
                OwnProfileTest.row(list, name)?.findViewById<View>(R.id.cloudPackItemTappableCard)?.performClick() ?: false
            }
        })
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "packDetailsFragment" })
    }

    private fun settings(a: MainActivity) = assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionImageView))

    /** A finger holds the tile at [from] in [grid] past the long-press time, then drags it onto the tile at [to]. */
    private fun longPressDrag(grid: RecyclerView, from: Int, to: Int) {
        val (start, end) = listOf(from, to).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
        val x0 = start.left + start.width / 2f
        val y0 = start.top + start.height / 2f
        // Every event shares this down time, because the grid reads them as one gesture that
        // started here.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { grid.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, x0, y0)
        // Holding for the long-press timeout plus 300 ms lets the long press start the drag before
        // the finger moves.
        AppDriver.waitUntil(ViewConfiguration.getLongPressTimeout() + 300L) { false }
        // The finger ends a third of a tile past the target: the helper swaps once the held tile crosses its far edge.
        val dx = end.left - start.left + start.width / 3f
        val dy = end.top - start.top + 0f
        // The move is split into ten steps, and each waits for the grid's pending layout so the
        // drag helper sees every position.
        for (step in 1..10) {
            touch(MotionEvent.ACTION_MOVE, x0 + dx * step / 10f, y0 + dy * step / 10f)
            AppDriver.waitUntil(1_000) { !grid.isLayoutRequested }
        }
        touch(MotionEvent.ACTION_UP, x0 + dx, y0 + dy)
        // The test waits for item animations to finish so the grid's order has settled before Done
        // is tapped.
        AppDriver.waitUntil(1_000) { grid.itemAnimator?.isRunning != true }
    }

    @Test
    fun privatePinRenameReorderAndDelete() {
        val (a, _) = OwnProfileTest.signedIn { me ->
            OwnProfileTest.seedPack(me, "mine", "Garden", 1712000100.0, listOf("g-a", "g-b", "g-c"))
            OwnProfileTest.seedPack(me, "spare", "Spare", 1712000050.0, listOf("sp-a"))
            // Nine pinned packs mean Garden's pin is the tenth, which is taken, and Spare's would
            // be the eleventh, which is refused.
            for (i in 1..9) OwnProfileTest.seedPack(me, "pinned-$i", "Pinned $i", 1712000000.0 + i, listOf("p-$i"), pinned = true)
        }

        openFromProfile(a, "Garden")
        settings(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalSwitchPackPrivate))
        assertTrue(AppDriver.waitUntil { pack("mine").get("isPublic") == false })
        // Making the pack private also sets isApproved to false.
        assertEquals(false, pack("mine").get("isApproved"))

        settings(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalSwitchPackPinValue))
        assertTrue("tenth pin taken", AppDriver.waitUntil { pack("mine").get("isPinned") == true })
        // A pin writes pinnedAt alongside isPinned.
        assertTrue(pack("mine").get("pinnedAt") != null)

        // Rename: a name with a stop is refused, a plain one is stored.
        fun rename(name: String) {
            settings(a)
            assertTrue(AppDriver.tap(a, R.id.packSettingsModalRenamePack))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // A depth-first search through the dialog's views for the first EditText.
            fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
            edit(dialog.window!!.decorView)!!.setText(name)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // A fixed one-second wait, because a refused name writes nothing to wait for.
            AppDriver.waitUntil(1_000) { false }
        }
        rename("Gar.den")
        // The name with a stop is refused, so the stored name is unchanged.
        assertEquals("Garden", pack("mine").getString("name"))
        rename("Flower Garden")
        assertTrue(AppDriver.waitUntil { pack("mine").getString("name") == "Flower Garden" })

        // Reorder, the renamed pack opened again from the profile: the first sticker dragged onto the third's place; Done saves.
        a.onBackPressedDispatcher.onBackPressed()
        // Back to the main screen, so the profile tab can open the pack again under its new name.
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "baseMainFragment" })
        openFromProfile(a, "Flower Garden")
        settings(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalOrderStickersPack))
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "reorderPackStickersFragment" })
        val grid = BrowseSteps.list(a, R.id.orderRecyclerView)
        // Waits until all three tiles are laid out with a width, because longPressDrag reads their
        // positions.
        assertTrue(AppDriver.waitUntil { grid.childCount == 3 && grid.getChildAt(0).width > 0 })
        longPressDrag(grid, 0, 2)
        // The same top bar action button acts as Done here, saving the new order.
        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionImageView))
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "packDetailsFragment" })
        // Dragging g-a from position 0 onto position 2 moves g-b and g-c up one place each.
        assertEquals(listOf("g-b", "g-c", "g-a"), pack("mine").get("stickersIds"))

        // An eleventh pin is refused.
        a.onBackPressedDispatcher.onBackPressed()
        openFromProfile(a, "Spare")
        settings(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalSwitchPackPinValue))
        // A fixed wait, because a refused pin writes nothing for the test to poll on.
        AppDriver.waitUntil(1_500) { false }
        assertEquals(false, pack("spare").get("isPinned"))

        settings(a)
        assertTrue(AppDriver.tap(a, R.id.packSettingsModalDeletePack))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(AppDriver.waitUntil { AppDriver.documents("Pack").none { it.id == "spare" } })
    }
}
