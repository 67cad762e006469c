/*
 * Runs Firestore data repairs for the current creator and that creator's packs, each gated by its
 * own SharedUtility check. Every function reads the creator from CreatorRepository, so nothing is
 * changed while myCreator is null. Each function reads Firestore documents, patches only those
 * whose fields are missing or malformed, and then calls the matching SharedUtility setter with
 * true. The functions share no state beyond those SharedUtility entries. They are suspend
 * functions that await each Firestore task in turn, so they must run inside a coroutine.
 */
package com.dalberia.whatsticker.core.utility

import android.content.Context
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

object InitManager {
    /**
     * Replaces the code of each pack owned by a non-guest creator when the code is longer than six
     * characters: ABC1234 (seven) is rewritten with generateRandom(6), while ABC123 is kept. A
     * missing creator, a guest creator or a failed run returns before the SharedUtility setter is
     * called, so the check still passes next time.
     */
    suspend fun fixPacksCodes(context: Context) {
        LogUtility.log(this, "Should fix codes for packs?")
        if (!SharedUtility.shouldFixPacksCodes(context)) return
        LogUtility.log(this, "Fixing codes for packs")

        try {
            val user = CreatorRepository.getInstance().myCreator ?: run {
                LogUtility.log(this, "Not fixing codes for packs (user null or guest)")
                return
            }
            if (user.guest) {
                LogUtility.log(this, "Not fixing codes for packs (user null or guest)")
                return
            }

            val packs = FirebaseUtility.queryDocsAndMap(
                FirebaseUtility.firestoreCollection("Pack").whereEqualTo("creatorId", user.id),
                Pack::class.java
            )
            for (pack in packs) {
                if (pack.code.length > 6) {
                    LogUtility.log(this, "Create new code for pack ${pack.id}")
                    // Each update is awaited before the next pack is handled, so an exception
                    // midway leaves earlier packs changed and jumps to the catch without recording
                    // completion.
                    FirebaseUtility.firestoreCollection("Pack").document(pack.id)
                        .update("code", "".generateRandom(6)).await()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtility.log(this, "Error while fixing codes...")
            return
        }

        // Reached only after every pack was checked without an exception.
        SharedUtility.shouldFixPacksCodes(context, true)
    }

    /**
     * Marks a guest creator as non-guest when Firebase Auth holds a non-anonymous user. It returns
     * true only when the Creator document was updated and the setter then succeeded. A missing
     * creator, a non-guest creator or an anonymous Firebase user records completion and returns
     * false.
     */
    suspend fun fixUserNotAnonymousAndGuest(context: Context): Boolean {
        LogUtility.log(this, "Should user not anonymous but guest?")
        if (!SharedUtility.shouldFixUserNotAnonymousButGuest(context)) return false
        LogUtility.log(this, "Fixing user not anonymous but guest...")

        try {
            val user: Creator = CreatorRepository.getInstance().myCreator ?: run {
                LogUtility.log(this, "Not fixing user not anony/guest (user null or !guest or user is anonymous)")
                SharedUtility.shouldFixUserNotAnonymousButGuest(context, true)
                return false
            }
            if (!user.guest) {
                LogUtility.log(this, "Not fixing user not anony/guest (user null or !guest or user is anonymous)")
                SharedUtility.shouldFixUserNotAnonymousButGuest(context, true)
                return false
            }
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            if (firebaseUser?.isAnonymous == true) {
                LogUtility.log(this, "Not fixing user not anony/guest (user null or !guest or user is anonymous)")
                SharedUtility.shouldFixUserNotAnonymousButGuest(context, true)
                return false
            }
            val currentFirebaseUser = FirebaseAuth.getInstance().currentUser
            // By this point user.guest is true and an anonymous user has been ruled out, so the
            // else branch is hit only when there is no Firebase user. It returns false without
            // calling the setter, leaving the fix pending.
            if (user.guest && currentFirebaseUser != null && !currentFirebaseUser.isAnonymous) {
                // The mail field keeps the creator's own mail and falls back to the Firebase
                // account email only when that is null.
                FirebaseUtility.firestoreCollection("Creator").document(user.id)
                    .update("isGuest", false, "mail", user.mail ?: currentFirebaseUser.email).await()
            } else {
                return false
            }
        } catch (e: Exception) {
            // A failed update also returns without calling the setter, so the fix stays pending.
            e.printStackTrace()
            LogUtility.log(this, "Error while user not anony/guest codes...")
            return false
        }

        // Kept apart from the update, so a setter failure returns false even though Firestore was
        // already changed.
        try {
            SharedUtility.shouldFixUserNotAnonymousButGuest(context, true)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtility.log(this, "Error while user not anony/guest codes...")
        }
        return false
    }

    /**
     * Copies the email field into mail when mail is absent or null. Unlike fixPacksCodes, every
     * exit path calls the setter with true, including a failed check, a missing creator and an
     * exception. True is returned only after a copy was written.
     */
    suspend fun fixUserHasWrongMailField(context: Context): Boolean {
        LogUtility.log(this, "Should fix user has wrong mail field?")
        if (!SharedUtility.shouldFixUserHasWrongMailField(context)) {
            SharedUtility.shouldFixUserHasWrongMailField(context, true)
            return false
        }
        LogUtility.log(this, "Fixing user has wrong mail field...")

        try {
            val user: Creator = CreatorRepository.getInstance().myCreator ?: run {
                SharedUtility.shouldFixUserHasWrongMailField(context, true)
                return false
            }
            val ref = FirebaseUtility.firestoreCollection("Creator").document(user.id).get().await()
            // A document whose mail is non-null, or which has no email field at all, is left alone
            // and is recorded as done.
            if (ref.contains("email") && (!ref.contains("mail") || ref["mail"] == null)) {
                FirebaseUtility.firestoreCollection("Creator").document(user.id)
                    .update("mail", ref["email"]).await()
            } else {
                SharedUtility.shouldFixUserHasWrongMailField(context, true)
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtility.log(this, "Error while user has wrong mail...")
            SharedUtility.shouldFixUserHasWrongMailField(context, true)
            return false
        }

        try {
            SharedUtility.shouldFixUserHasWrongMailField(context, true)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtility.log(this, "Error while user has wrong mail...")
        }
        SharedUtility.shouldFixUserHasWrongMailField(context, true)
        return false
    }

    /**
     * Follows the same flow as fixUserHasWrongMailField, copying the bio field into description.
     */
    suspend fun fixUserHasWrongDescriptionField(context: Context): Boolean {
        LogUtility.log(this, "Should fix user has wrong description field?")
        if (!SharedUtility.shouldFixUserHasWrongDescriptionField(context)) {
            SharedUtility.shouldFixUserHasWrongDescriptionField(context, true)
            return false
        }
        LogUtility.log(this, "Fixing user has wrong description field...")

        try {
            val user: Creator = CreatorRepository.getInstance().myCreator ?: run {
                SharedUtility.shouldFixUserHasWrongDescriptionField(context, true)
                return false
            }
            val ref = FirebaseUtility.firestoreCollection("Creator").document(user.id).get().await()
            // For a document holding bio and description = null, description receives the bio
            // value; bio itself stays in place.
            if (ref.contains("bio") && (!ref.contains("description") || ref["description"] == null)) {
                FirebaseUtility.firestoreCollection("Creator").document(user.id)
                    .update("description", ref["bio"]).await()
            } else {
                SharedUtility.shouldFixUserHasWrongDescriptionField(context, true)
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtility.log(this, "Error while user has wrong description...")
            SharedUtility.shouldFixUserHasWrongDescriptionField(context, true)
            return false
        }

        try {
            SharedUtility.shouldFixUserHasWrongDescriptionField(context, true)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtility.log(this, "Error while user has wrong description...")
        }
        SharedUtility.shouldFixUserHasWrongDescriptionField(context, true)
        return false
    }

    /**
     * Adds isPinned = false to each of the non-guest creator's packs that lacks the field. It
     * works on raw documents, where contains reports whether a field exists at all.
     */
    suspend fun fixPacksPinned(context: Context) {
        LogUtility.log(this, "Should fix pinned for packs?")
        if (!SharedUtility.shouldFixPacksPinned(context)) return
        LogUtility.log(this, "Fixing pinned for packs")

        try {
            val user = CreatorRepository.getInstance().myCreator ?: run {
                LogUtility.log(this, "Not fixing pinned for packs (user null or guest)")
                return
            }
            if (user.guest) {
                LogUtility.log(this, "Not fixing pinned for packs (user null or guest)")
                return
            }

            val packs = FirebaseUtility.queryDocsWithError(
                FirebaseUtility.firestoreCollection("Pack").whereEqualTo("creatorId", user.id)
            )
            // A null result marks a failed query. The function returns without recording
            // completion, as it does for a missing or guest creator.
            if (packs == null) {
                LogUtility.log(this, "Error while fetching docs for fixing pinned...")
                return
            }
            for (pack in packs) {
                // Packs whose isPinned already exists, whether true or false, are not touched.
                if (!pack.contains("isPinned")) {
                    FirebaseUtility.firestoreCollection("Pack").document(pack.id)
                        .update("isPinned", false).await()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtility.log(this, "Error while fixing pinned...")
            return
        }

        SharedUtility.shouldFixPacksPinned(context, true)
    }
}
