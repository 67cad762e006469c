package com.dalberia.whatsticker

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.google.firebase.firestore.DocumentSnapshot
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import localbackend.LocalServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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

    /**
     * Starts the app's process the way Android does (Robolectric does not): the manifest's content providers, in
     * initOrder, are created first (Firebase, Facebook, androidx-startup, ML Kit), then MainActivity.
     */
    fun launch(intent: Intent? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers.sortedByDescending { it.initOrder }) {
            // SDK statics outlive a test (one JVM runs them all): a second start-up of ML Kit refuses, the first holds.
            try {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            } catch (already: IllegalStateException) {
                if (already.message?.contains("already initialized") != true) throw already
            }
        }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Taps the splash's next button (through the onboarding pages on a first run) until home shows. */
    fun passSplash(activity: MainActivity, timeoutMs: Long = 60_000): Boolean = waitUntil(timeoutMs) {
        val next = activity.findViewById<View>(R.id.fragmentSplashNextButtonView)
        if (next != null && next.visibility == View.VISIBLE && next.isClickable) next.performClick()
        destination(activity) == "baseMainFragment"
    }

    /** Runs the main looper (and its clock) until [done] holds; false after [timeoutMs] of real time (three times that on CI, whose machine is shared). */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs * (if (System.getenv("CI") != null) 3 else 1)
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

    /** A shown view with [id]: in the activity's window, else in an open dialog's window (first found, top dialog first). */
    fun <T : View> view(activity: FragmentActivity, id: Int): T? {
        val roots = dialogs(activity.supportFragmentManager).mapNotNull { it.dialog?.window?.decorView }.reversed() +
            activity.window.decorView
        return roots.firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }
    }

    /** Waits for the view [id] to show, then taps it; false when it never showed. */
    fun tap(activity: FragmentActivity, id: Int, timeoutMs: Long = 10_000): Boolean {
        var tapped = false
        waitUntil(timeoutMs) { view<View>(activity, id)?.let { tapped = it.performClick() || true } != null }
        waitUntil(300) { false }
        return tapped
    }

    /** The texts of every shown TextView, in the activity's window and its open dialogs. */
    fun texts(activity: FragmentActivity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        (dialogs(activity.supportFragmentManager).mapNotNull { it.dialog?.window?.decorView } + activity.window.decorView).forEach(::walk)
        return out
    }

    /** Every open DialogFragment, child fragments' included. */
    fun dialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap {
        (if (it is DialogFragment && it.dialog?.isShowing == true) listOf(it) else emptyList()) + dialogs(it.childFragmentManager)
    }

    /** Destination shown by a nested nav host (e.g. R.id.mainFragmentContainer, the home tabs). */
    fun innerDestination(activity: FragmentActivity, hostId: Int): String? {
        fun find(m: FragmentManager): NavHostFragment? = m.fragments.firstNotNullOfOrNull {
            (it as? NavHostFragment)?.takeIf { h -> h.id == hostId } ?: find(it.childFragmentManager)
        }
        val id = find(activity.supportFragmentManager)?.navController?.currentDestination?.id ?: return null
        return activity.resources.getResourceEntryName(id)
    }

    /** The documents of a stand-in Firestore collection, read as the app reads them. */
    fun documents(collection: String): List<DocumentSnapshot> {
        val task = FirebaseFirestore.getInstance().collection(collection).get()
        check(waitUntil(5_000) { task.isComplete }) { "Firestore read of $collection did not finish" }
        return task.result.documents
    }

    /** Signs the guest in through the app's own Apple sign-in (the Auth stand-in's provider) and waits for the migration. */
    fun signIn(activity: MainActivity): Creator {
        activity.appleAuth()
        check(waitUntil(30_000) {
            val me = CreatorRepository.getInstance().getMyCreator()
            me != null && !me.guest && GlobalUiManager.getInstance().getLoading().value?.loading != true
        }) { "sign-in did not finish" }
        return CreatorRepository.getInstance().getMyCreator()!!
    }

    /** Draws the activity's window into a PNG file (a first draw starts the pictures' fade-in, which a second later has ended). */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        waitUntil(1_000) { false }
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
