/*
 * Drives the search screen end to end under Robolectric: it writes a creator and nine tagged packs
 * to Firestore, opens search by focusing the top bar field, then checks the top-weekly page, the
 * tag suggestions, each result tab with paging, and finally an empty query. The test touches the
 * field only through input and enter. Results load asynchronously, so each step waits for the view
 * it expects before asserting.
 */
package com.dalberia.whatsticker.jobs

import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.EditText
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search screen - top weekly page, tag suggestions while typing, a query's packs, stickers and creators. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Looks the search field up on every call rather than caching it; the !! fails the test at
     * once if the top bar is not shown.
     */
    private fun input(a: MainActivity) = AppDriver.view<EditText>(a, R.id.baseTopActionBarSearchTextInput)!!

    private fun enter(a: MainActivity) {
        // Only a key-down of Enter is sent, and that alone submits the query here.
        input(a).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The condition never holds, so this just lets 1.5 seconds pass for the search to run
        // before the caller reads results.
        AppDriver.waitUntil(1_500) { false }
    }

    @Test
    fun searchShowsTopWeeklySuggestsTagsAndListsPacksStickersAndCreatorsOfAQueryPageByPage() {
        // The writes run inside BrowseSteps.home, before the home screen is used, so the packs
        // exist before anything queries them.
        val a = BrowseSteps.home {
            val db = FirebaseFirestore.getInstance()
            // Writes one Creator and nine Pack documents. Pack n gets download count n and
            // creation time 1600000000 plus n, and every pack carries the tag shapes.
            val writes = listOf(db.collection("Creator").document("creator-fan").set(mapOf(
                "id" to "creator-fan", "authId" to "auth-fan", "username" to "shapes_fan", "name" to "Fan of Shapes", "isBanned" to false, "isGuest" to false))) +
                (1..9).map { db.collection("Pack").document("shape-$it").set(mapOf(
                    "id" to "shape-$it", "name" to "Shape $it", "creatorId" to "creator-fan", "creatorUsername" to "shapes_fan", "countryId" to "GLOBAL",
                    "isPublic" to true, "isApproved" to true, "shouldHide" to false, "isHidden" to false, "stickersIds" to listOf<String>(),
                    "tags" to listOf(mapOf("id" to "tag-shapes", "name" to "shapes")), "downloadsCounter" to it, "createdAt" to 1600000000.0 + it)) }
            // Waits for every write task to complete, not necessarily to succeed, before the block
            // returns.
            assertTrue(AppDriver.waitUntil(5_000) { writes.all { it.isComplete } })
        }
        val field = input(a)
        field.requestFocus()
        // Focusing the field is what switches the inner destination to the search fragment.
        assertTrue(AppDriver.waitUntil(5_000) { AppDriver.innerDestination(a, R.id.mainFragmentContainer) == "searchFragment" })
        field.clearFocus()
        // With focus cleared, the top-weekly page shows seven top stickers and five creator rows;
        // only the first four names are checked, in order.
        assertEquals(7, BrowseSteps.list(a, R.id.fragmentSearchTopStickersRecyclerView).adapter!!.itemCount)
        val top = AppDriver.view<ViewGroup>(a, R.id.fragmentSearchTop5CreatorsLayout)!!
        assertEquals(5, top.childCount)
        assertEquals(listOf("@mia_draws", "@leo_makes", "@ana_stickers", "@sam_o"), (0 until 4).map { BrowseSteps.textsIn(top.getChildAt(it)).first() })

        field.requestFocus()
        field.setText("sha")
        // Until the suggestion list exists, the elvis falls back to the creators layout, whose
        // texts never contain shapes, so the wait keeps polling instead of throwing.
        assertTrue(AppDriver.waitUntil(5_000) { BrowseSteps.textsIn(AppDriver.view(a, R.id.fragmentSearchTagSuggestionRecyclerView) ?: top).contains("shapes") })

        field.setText("shapes")
        enter(a)
        val packs = BrowseSteps.list(a, R.id.fragmentSearchQueryResultRecyclerView)
        // The first page shows ten pack cards, and other packs matching the query, such as the
        // three named below, appear among them.
        assertEquals(10, BrowseSteps.tiles(packs, R.id.cloudPackItemTappableCard).size)
        assertTrue(listOf("Square Moods", "Diamond Party", "Little Triangles").all { BrowseSteps.rowWith(packs, it) != null })
        BrowseSteps.endScroll(packs)
        // Scrolling to the end loads the next page, which adds two cards for twelve in all.
        assertTrue(AppDriver.waitUntil(10_000) { BrowseSteps.tiles(packs, R.id.cloudPackItemTappableCard).size == 12 })

        val tabs = AppDriver.view<TabLayout>(a, R.id.fragmentSearchQueryTabLayout)!!
        // Tab 1 lists the query's stickers, nine here; tab 2 lists matching creators, where the
        // written fan's username and name must appear.
        tabs.getTabAt(1)!!.select()
        assertTrue(AppDriver.waitUntil(10_000) { BrowseSteps.tiles(AppDriver.view(a, R.id.fragmentSearchQueryResultRecyclerView)!!, R.id.stickerItemCardView).size == 9 })
        tabs.getTabAt(2)!!.select()
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.texts(a).containsAll(listOf("@shapes_fan", "Fan of Shapes")) })

        // an empty query searches nothing: the search falls back to the top-weekly page, no result left listed
        field.requestFocus()
        field.setText("")
        enter(a)
        val shown = AppDriver.texts(a)
        assertTrue(shown.contains("@mia_draws"))
        assertTrue(shown.none { it in listOf("Diamond Party", "@shapes_fan", "Shape 1") })
    }
}
