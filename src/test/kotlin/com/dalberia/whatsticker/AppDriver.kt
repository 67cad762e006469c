package com.dalberia.whatsticker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import localbackend.LocalServer
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Test helper: the host's part around MainActivity — backend state, waiting, reading the screen. */
object AppDriver {

    /** Fresh stand-in backend; with [seeded] it loads the data that ships in stubs/seed. */
    fun resetBackend(seeded: Boolean = true) {
        if (seeded) {
            System.setProperty("stubs.firestore.seed", "stubs/seed/firestore.json")
            System.setProperty("stubs.storage.seed", "stubs/seed/storage")
        } else {
            System.clearProperty("stubs.firestore.seed")
            System.clearProperty("stubs.storage.seed")
        }
        System.setProperty("imageSearch.catalogue", "stubs/seed/catalogue/images")
        System.setProperty("giphy.catalogue", "stubs/seed/catalogue/giphy")
        System.setProperty("imageSearch.baseUrl", LocalServer.get().url("/imagesearch/"))
        FirebaseFirestore.reset()
        FirebaseStorage.reset()
        FirebaseAuth.reset()
    }

    /** Runs the main looper (and its clock) until [done] holds; false after [timeoutMs] of real time. */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The resource name of the destination shown by the activity's nav host, or null. */
    fun destination(activity: FragmentActivity, hostId: Int = R.id.mainActivityFragmentContainer): String? {
        val host = activity.supportFragmentManager.findFragmentById(hostId) as? NavHostFragment ?: return null
        val id = host.navController.currentDestination?.id ?: return null
        return activity.resources.getResourceEntryName(id)
    }

    fun <T : View> view(activity: Activity, id: Int): T? = activity.findViewById(id)

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
