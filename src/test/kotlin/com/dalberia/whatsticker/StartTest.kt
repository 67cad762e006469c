/*
 * Launches the app twice against one seeded backend. The first launch passes the splash, waits for
 * a seeded pack name on screen, and checks that exactly one guest Creator document carries the
 * signed-in uid. The second launch must keep that uid and add no Creator document.
 */
package com.dalberia.whatsticker

import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start sequence (JOBS.md 5): splash, initApp's chain, onboarding, home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() = AppDriver.resetBackend()

    @Test
    fun firstStartShowsTheSeededPacksAndMakesTheGuestCreatorWhichTheNextStartReuses() {
        val first = AppDriver.launch()
        assertTrue("home shows", AppDriver.passSplash(first))
        assertTrue("seeded packs listed", AppDriver.waitUntil(10_000) { AppDriver.texts(first).contains("Bright Circles") })
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val guests = AppDriver.documents("Creator").filter { it.getString("authId") == uid }
        assertEquals(1, guests.size)
        assertEquals(true, guests[0].get("isGuest"))
        // Counted after the first start so that the second start can be shown to create none.
        val creators = AppDriver.documents("Creator").size
        first.finish()

        // The backend is reset only before the test, so this launch meets the first one's auth
        // user and documents.
        val second = AppDriver.launch()
        assertTrue("home shows again", AppDriver.passSplash(second))
        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
        assertEquals(creators, AppDriver.documents("Creator").size)
    }
}
