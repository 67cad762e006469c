package com.dalberia.whatsticker.jobs

import android.content.Intent
import android.net.Uri
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Notification extras (followerId / packId) and a sticker link in the intent's data open their details. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkTest {

    /** Starts the app with [intent] and taps through the splash until it leaves it (home, or the link's screen). */
    private fun start(intent: Intent): MainActivity {
        val a = AppDriver.launch(intent)
        assertTrue("splash passed", AppDriver.waitUntil(60_000) {
            a.findViewById<View>(R.id.fragmentSplashNextButtonView)?.takeIf { it.isShown && it.isClickable }?.performClick()
            AppDriver.destination(a).let { it != null && it != "splashFragment" }
        })
        return a
    }

    @Test
    fun notificationAndLinkIntentsOpenTheCreatorThePackAndTheSticker() {
        AppDriver.resetBackend()
        val creator = start(Intent("notification").putExtra("followerId", "creator-ana"))
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(creator) == "profileDetailsFragment" })
        assertTrue(AppDriver.texts(creator).containsAll(listOf("ana_stickers", "Ana Silva")))
        creator.finish()

        val pack = start(Intent("notification").putExtra("packId", "pack-triangles"))
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(pack) == "packDetailsFragment" })
        assertTrue(AppDriver.texts(pack).containsAll(listOf("Little Triangles", "@sam_o")))
        pack.finish()

        val sticker = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deeplink-host.example/sticker?id=ring-cyan")))
        assertTrue(AppDriver.waitUntil(10_000) { AppDriver.destination(sticker) == "stickerDetailsFragment" })
        assertTrue(AppDriver.texts(sticker).contains("Rainbow Rings"))
        sticker.finish()

        // a link of a type the app does not know leaves the user at home
        val unknown = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deeplink-host.example/album?id=pack-rings")))
        AppDriver.waitUntil(3_000) { false }
        assertEquals("baseMainFragment", AppDriver.destination(unknown))
    }
}
