package com.dalberia.whatsticker

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The start command (README): the host's part of starting the app. Runs MainActivity under Robolectric with the
 * stand-in backend seeded from stubs/seed, prints each screen it reaches and writes target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class StartProgram {

    @Test
    fun start() {
        AppDriver.resetBackend(seeded = true)
        val activity = AppDriver.launch()
        var last: String? = null
        AppDriver.waitUntil(60_000) {
            val now = AppDriver.destination(activity)
            if (now != last) println("screen: $now").also { last = now }
            activity.findViewById<View>(R.id.fragmentSplashNextButtonView)?.visibility == View.VISIBLE
        }
        println("screen: splash done, next button shown")
        check(AppDriver.passSplash(activity)) { "home did not show" }
        println("screen: ${AppDriver.destination(activity)}")
        AppDriver.waitUntil(5_000) { false }
        val file = File("target/start-screenshot.png")
        AppDriver.screenshot(activity, file)
        println("screenshot: ${file.absolutePath}")
    }
}
