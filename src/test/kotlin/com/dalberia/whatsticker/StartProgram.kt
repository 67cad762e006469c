package com.dalberia.whatsticker

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start command (README): the host's part of starting the app. Runs MainActivity under Robolectric with the
 * stand-in backend seeded from stubs/seed, prints each screen it reaches and writes target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        AppDriver.resetBackend(seeded = true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var last: String? = null
        AppDriver.waitUntil(60_000) {
            val now = AppDriver.destination(activity)
            if (now != last) println("screen: $now").also { last = now }
            now == "baseMainFragment"
        }
        val file = File("target/start-screenshot.png")
        AppDriver.screenshot(activity, file)
        println("screenshot: ${file.absolutePath}")
    }
}
