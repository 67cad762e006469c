/*
 * Signs in as a seeded user and opens their profile editor. It changes the photo, name, bio and
 * website, and checks that a username another creator already holds is refused. It then confirms
 * the saved creator document and the uploaded photo, and a second pass changes the username to a
 * free one. Each text field is edited on its own screen, reached from a row. The photo comes back
 * as an activity result from a picker intent.
 */
package com.dalberia.whatsticker.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Edit the own profile: name, username (a taken one refused), bio, photo, a link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // the link rows sit below the photo, name, username and bio rows
class EditProfileTest {

    /**
     * Opens a field's editor from the given row, types the text into the top bar input and taps
     * the action text. The final wait is not asserted, because a refused value keeps the editor
     * open, and the caller checks where it ended.
     */
    private fun field(a: MainActivity, row: Int, text: String) {
        assertTrue(AppDriver.tap(a, row))
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "editProfileFieldFragment" })
        AppDriver.view<EditText>(a, R.id.baseTopActionBarSearchTextInput)!!.setText(text)
        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionTextView))
        AppDriver.waitUntil(2_000) { AppDriver.destination(a) == "editProfileFragment" }
    }

    @Test
    fun editedFieldsPhotoAndLinkAreSaved() {
        val (a, me) = OwnProfileTest.signedIn()
        assertTrue(AppDriver.tap(a, R.id.baseNavigationBarProfileView))
        assertTrue(AppDriver.tap(a, R.id.creatorProfileHeaderEditTapView))
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "editProfileFragment" })

        // Photo from the picker first (a picture the test draws); it stays through the field edits after it.
        val picture = File(a.cacheDir, "picked.png").apply {
            // A 64 by 64 ARGB bitmap filled magenta is written as a full-quality PNG into the
            // cache directory.
            val bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
            Canvas(bmp).drawColor(Color.MAGENTA)
            outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The permission is granted before the tap, so the tap is expected to start the picker
        // intent checked below.
        shadowOf(a.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertTrue(AppDriver.tap(a, R.id.fragmentEditProfileImageView))
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Answers the picker with a file Uri that points at the drawn picture.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // A plain two-second wait that lets the picked photo be handled before the field edits.
        AppDriver.waitUntil(2_000) { false }

        field(a, R.id.fragmentEditProfileNameEditView, "Ada L")
        // A seeded creator already has this username: the screen stays and says so; back leaves it unused.
        field(a, R.id.fragmentEditProfileUsernameEditView, "mia_draws")
        assertEquals("editProfileFieldFragment", AppDriver.destination(a))
        assertEquals(a.getString(R.string.username_already_in_use_choose_another), ShadowToast.getTextOfLatestToast())
        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarBackView))
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "editProfileFragment" })
        field(a, R.id.fragmentEditProfileBioEditView, "Stickers of engines")

        // The first link row is the website.
        assertTrue(AppDriver.waitUntil { AppDriver.view<EditText>(a, R.id.socialLinkItemTextInput) != null })
        val website = AppDriver.view<EditText>(a, R.id.socialLinkItemTextInput)!!
        website.requestFocus()
        website.setText("ada.example.com")
        // The done action commits the typed link to the row.
        website.onEditorAction(EditorInfo.IME_ACTION_DONE)

        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionTextView))
        assertTrue("saved and closed", AppDriver.waitUntil(15_000) { AppDriver.destination(a) == "baseMainFragment" })
        val doc = OwnProfileTest.myDocument(me)
        assertEquals("Ada L", doc.getString("name"))
        // The refused username was never saved, so the document keeps the user's original one.
        assertEquals(me.username, doc.getString("username"))
        assertEquals("Stickers of engines", doc.getString("description"))
        assertEquals("ada.example.com", (doc.get("socialLinks") as Map<*, *>)["website"])
        // The thumbnail is the user's id, and an object exists under profile/<id> in storage,
        // since its download URL lookup carries no exception.
        assertEquals(me.id, doc.getString("thumbnail"))
        assertNull(FirebaseStorage.getInstance().reference.child("profile/${me.id}").downloadUrl.exception)
        assertTrue(AppDriver.texts(a).contains("Ada L"))

        // A second edit is saved too: a free username.
        assertTrue(AppDriver.tap(a, R.id.creatorProfileHeaderEditTapView))
        assertTrue(AppDriver.waitUntil { AppDriver.destination(a) == "editProfileFragment" })
        // A username that no creator holds is accepted this time, and the document shows it after
        // saving.
        field(a, R.id.fragmentEditProfileUsernameEditView, "ada_l")
        assertTrue(AppDriver.tap(a, R.id.secondaryTopBarActionTextView))
        assertTrue("saved again", AppDriver.waitUntil(15_000) { AppDriver.destination(a) == "baseMainFragment" })
        assertEquals("ada_l", OwnProfileTest.myDocument(me).getString("username"))
    }
}
