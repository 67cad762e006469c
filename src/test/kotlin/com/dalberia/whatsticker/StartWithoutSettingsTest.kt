package com.dalberia.whatsticker

import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A start whose settings document (AppConfig) is missing: initApp goes on with the defaults and home shows. */
@RunWith(RobolectricTestRunner::class)
class StartWithoutSettingsTest {

    @Test
    fun withoutTheAppConfigDocumentTheStartStillReachesHome() {
        AppDriver.resetBackend()
        val settings = FirebaseFirestore.getInstance().collection("AppConfig").document("Xz5z73aOzfqipd9g6ZdQ").delete()
        AppDriver.waitUntil(2_000) { settings.isComplete }
        val activity = AppDriver.launch()
        assertTrue("home shows", AppDriver.passSplash(activity))
    }
}
