/*
 * Wraps Firebase Auth, Firestore and Cloud Storage calls used across the app, and also copies
 * downloaded images to local files. The Firestore helpers run a collection read or a Query, map
 * each snapshot with toObject and drop documents that don't map; each signals failure in its own
 * way (empty list, null, or a null last document). The storage helpers resolve a download URL for
 * a cloud path, stream the bytes over HttpURLConnection into a local file, and may then pass a
 * timestamp to addCustomMetaData. The account helpers depend on FirebaseAuth's current user and so
 * only work after a sign-in, such as anonymousSignIn. The upload and migration flows hand off to
 * the creator, like, sticker and pack repositories.
 */
package com.dalberia.whatsticker.core.utility

import android.net.Uri
import com.dalberia.whatsticker.core.interfaces.ModelWithLinkedImage
import com.dalberia.whatsticker.core.models.cloud.AiFilter
import com.dalberia.whatsticker.core.models.cloud.AppConfig
import com.dalberia.whatsticker.core.models.cloud.Banner
import com.dalberia.whatsticker.core.models.cloud.Country
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.LikeRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.storage.FirebaseStorage
import com.tomg.exifinterfaceextended.ExifInterfaceExtended
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

object FirebaseUtility {

    // --- UTILITY --- //

    fun firestoreCollection(name: String): CollectionReference {
        return FirebaseFirestore.getInstance().collection(name)
    }

    /**
     * With an empty targetId every document of the collection is read; otherwise only that one
     * document is read. A missing document gives a snapshot whose toObject is null, so the result
     * is then an empty list rather than an error.
     */
    suspend fun <T> readDocsAndMap(collectionName: String, objClass: Class<T>, targetId: String = ""): List<T> {
        try {
            val docs = ArrayList<DocumentSnapshot>()

            if (targetId.isEmpty()) { // Read all collection
                val all = firestoreCollection(collectionName).get().await()
                docs.addAll(all.documents)
            } else { // Read single doc
                val one = firestoreCollection(collectionName).document(targetId).get().await()
                one?.let {
                    docs.add(it)
                }
            }

            val modelObjList = ArrayList<T>()
            docs.forEach {
                // Snapshots that toObject cannot turn into T are skipped, so the result can be
                // shorter than the number of documents read.
                val obj = it.toObject(objClass)
                obj?.let {
                    modelObjList.add(obj)
                }
            }

            return modelObjList
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed read also returns an empty list, so callers cannot tell a failure apart
            // from an empty collection.
            return listOf()
        }
    }


    suspend fun <T> queryDocsAndMap(query: Query, objClass: Class<T>): List<T> {
        try {
            val docs = ArrayList<DocumentSnapshot>()
            query.get().await().documents.also {
                docs.addAll(it)
            }

            val modelObjList = ArrayList<T>()
            docs.forEach {
                val obj = it.toObject(objClass)
                obj?.let {
                    modelObjList.add(obj)
                }
            }

            return modelObjList
        } catch (e: Exception) {
            e.printStackTrace()
            return listOf()
        }
    }


    /**
     * Maps the same way as queryDocsAndMap but returns null on failure, so an empty list here
     * always means the query succeeded with no mappable documents.
     */
    suspend fun <T> queryDocsAndMapWithError(query: Query, objClass: Class<T>): List<T>? {
        try {
            val docs = ArrayList<DocumentSnapshot>()
            query.get().await().documents.also {
                docs.addAll(it)
            }

            val modelObjList = ArrayList<T>()
            docs.forEach {
                val obj = it.toObject(objClass)
                obj?.let {
                    modelObjList.add(obj)
                }
            }

            return modelObjList
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Returns the raw snapshots without mapping; null means the query failed.
     */
    suspend fun queryDocsWithError(query: Query): List<DocumentSnapshot>? {
        try {
            return query.get().await().documents
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    suspend fun <T> queryDocsAndMapAndReturnLast(query: Query, objClass: Class<T>): Pair<DocumentSnapshot?, List<T>> {
        try {
            val docs = query.get().await().documents

            // Taken from the raw snapshots before mapping, so it is the query's last document even
            // when that document does not map to T.
            val last = docs.lastOrNull()

            val modelObjList = ArrayList<T>()
            docs.forEach {
                val obj = it.toObject(objClass)
                obj?.let {
                    modelObjList.add(obj)
                }
            }

            return Pair(last, modelObjList)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure both parts are empty: a null last document and an empty list.
            return Pair(null, listOf())
        }
    }

    suspend fun anonymousSignIn(): FirebaseUser? {
        val mAuth = FirebaseAuth.getInstance()
        // Starts as the existing user, so an already signed-in session is returned with no network
        // call.
        var user: FirebaseUser? = mAuth.currentUser

        try {
            // Already signed in
            if (mAuth.currentUser != null) {
                LogUtility.log(this, "User already sign in: ${mAuth.currentUser!!.uid}")
            } else {
                // Perform sign-in
                val authResult = mAuth.signInAnonymously().await()
                user = authResult.user

                if (user != null) {
                    LogUtility.log(this, "Sign in: ${mAuth.currentUser!!.uid}")
                } else {
                    LogUtility.log(this, "Error while SIGN-IN")
                }
            }
        }  catch (e: Exception) {
            e.printStackTrace()
        }

        // Null when no user existed and the anonymous sign-in failed or threw.
        return user
    }

    fun userLoggedAnonymous(): Boolean {
        // Also returns true when nobody is signed in, so true does not prove that an anonymous
        // account exists.
        return FirebaseAuth.getInstance().currentUser?.isAnonymous ?: true
    }

    // ---------- DATABASE OPERATIONS ----------
    suspend fun getMyCountry(countryCode: String): String {
        // Fallback id, returned when no Country document matches or the query fails.
        var countryId = "8983216D-963D-4839-BB9F-76705B6CCE96"

        try {
            // Matches the given code against the "name" field and keeps at most one document; its
            // id becomes the result.
            val query = firestoreCollection("Country").whereEqualTo("name", countryCode)
                .limit(1)
            queryDocsAndMap(query, Country::class.java).let {
                if (it.isNotEmpty()) {
                    countryId = it.first().id
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return countryId
    }


    suspend fun fetchAppConfig(): AppConfig? {
        // Try load remote app config
        var config: AppConfig? = null
        try {
            // Both a missing document and a failed fetch leave config null.
            firestoreCollection("AppConfig").document("Xz5z73aOzfqipd9g6ZdQ").get().await().let {
                config = it.toObject(AppConfig::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return config
    }

    suspend fun fetchBanners(): List<Banner> {
        return readDocsAndMap("Banner", Banner::class.java)
    }

    suspend fun fetchAiFilters(): List<AiFilter> {
        return readDocsAndMap("AIFilterSet", AiFilter::class.java)
    }


    // ---------- STORAGE OPERATIONS ----------
    internal fun getStorage(cloudPath: String): Task<Uri>  {
        val storage = FirebaseStorage.getInstance()
        // FirebaseStorage.getInstance() returns the shared instance, so these limits stay in force
        // for later storage calls until another helper, such as uploadImage, sets them to 2000 ms.
        storage.maxDownloadRetryTimeMillis = 3000
        storage.maxOperationRetryTimeMillis = 3000
        return storage.reference.child(cloudPath).downloadUrl
    }

    /**
     * Returns false when the download is skipped or throws. Callers that pass duplicateFile must
     * also pass forceDownloadTo, because the duplicate step copies from forceDownloadTo.
     */
    suspend fun downloadImage(model: ModelWithLinkedImage, forceDownloadTo: File? = null, duplicateFile: File? = null): Boolean {

        // Nothing to download if the file is there, skip
        // NOTE: forceDownloadTo is used when force the download of a specific file
        if ((model.shouldSkipAssetDownload() || model.cloudImageName.isBlank()) && forceDownloadTo == null) {
            // A forceDownloadTo target overrides both skip conditions, so a forced call always
            // goes on.
            return false
        }

        var httpCon: HttpURLConnection? = null
        try {
            // There is already a file and there is a path set to force place (ex. tray icon of a pack)
            if (forceDownloadTo != null && linkedFileExists(model.fileName)) {
                // When a forced target is given and the local file already exists, no network call
                // is made: the local copy is written to duplicateFile if set, otherwise to
                // forceDownloadTo.
                LogUtility.log(this, "Forcing and file exists, removing exif $forceDownloadTo...")


                // Copy and remove exif data from tray (old folder)
                ExifInterfaceExtended(model.fileName)
                    .saveExclusive(
                        FileInputStream(model.fileName.getFile()),
                        FileOutputStream(if (duplicateFile == null) forceDownloadTo else duplicateFile),
                        false
                    )

                return true
            }

            // The storage path is "<cloudImageDirectory>/<cloudImageName>"; await throws if the
            // download URL cannot be resolved, and that lands in the catch below.
            val cloudUrl = getStorage("${model.cloudImageDirectory}/${model.cloudImageName}").await().toString()
            val url = URL(cloudUrl)
            httpCon = url.openConnection() as HttpURLConnection
            httpCon.doInput = true
            httpCon.instanceFollowRedirects = true
            httpCon.connect()

            // A response other than 200 writes nothing, yet the method still returns true; only
            // exceptions yield false.
            if (httpCon.responseCode == HttpURLConnection.HTTP_OK) { //only if response was 200
                val input: InputStream = httpCon.inputStream

                // Write image
                val downloadPath = if (forceDownloadTo != null) forceDownloadTo.path else model.fileName
                // The file goes to forceDownloadTo when given, otherwise to model.fileName, and it
                // is copied in 4096-byte chunks; both streams are closed by use.
                input.use { FileOutputStream(downloadPath).use { fos ->
                    val buf = ByteArray(4096)
                    var bytesRead: Int
                    while (input.read(buf).also { bytesRead = it } != -1) {
                        fos.write(buf, 0, bytesRead)
                    }
                    fos.flush()
                } }


                // Duplicate
                if (duplicateFile != null) {
                    // Overwrites duplicateFile with the freshly written forced target.
                    forceDownloadTo!!.copyTo(duplicateFile, true)
                }


                // Check if should add metadata
                if (model.updatedAtTimestamp != 0.0 && forceDownloadTo == null && linkedFileExists(model.fileName)) {
                    addCustomMetaData(model.fileName.getFile(), model.updatedAtTimestamp)
                }
            }

            httpCon.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtility.log(this, "--- Downloaded FAILED FOR IMAGE")
            LogUtility.log(this, model)
            return false
        } finally {
            httpCon?.disconnect()
        }

        return true
    }


    suspend fun uploadImage(pathOnCloud: String, toUploadPath: String) {
        // Does nothing if the cloud path is blank or the local file is missing; the whole file is
        // read into memory before putBytes. Upload failures are not caught and reach the caller.
        if (pathOnCloud.isNotBlank() && toUploadPath.getFile().exists()) {
            val storage = FirebaseStorage.getInstance()
            storage.maxDownloadRetryTimeMillis = 2000
            storage.maxOperationRetryTimeMillis = 2000
            storage.reference
                .child(pathOnCloud)
                .putBytes(toUploadPath.getFile().readBytes())
                .await()
        }
    }



    // ---------- FILE MANAGEMENT  ----------
    val updatedAtTimestamp @JvmName("updatedAtTimestamp") get() = Date().time / 1000.0
    fun getUpdatedAtTimestamp() = updatedAtTimestamp
    fun getTimestampDate(timestamp: Double): Date {
        // Turns seconds back into milliseconds and truncates, e.g. 12.3456 s → 12345.6 → 12345 ms.
        return Date((timestamp * 1000).toLong())
    }

    suspend fun migrateAccountWithProvider(myOldCreatorId: String?): Boolean {
        // Check if account is successfully signed into the firebase auth
        val user: FirebaseUser = FirebaseAuth.getInstance().currentUser ?: return false

        // Only runs with a signed-in user; without one the method has already returned false.
        try {
            LogUtility.log(this, "Migrating ${myOldCreatorId} to ${user.uid}")

            // Migrate to new account
            val newCreatorId = user.uid
            // The creator document keyed by the new uid is fetched, or created as a guest creator
            // if it is missing; if creation also yields null, the !! below throws and the method
            // returns false.
            var myRemoteCreator: Creator? = CreatorRepository.instance.getCreator(newCreatorId, true)

            if (myRemoteCreator == null) {
                myRemoteCreator = CreatorRepository.instance.createGuestCreator(newCreatorId, true)
            }

            // Mark the account as non-guest and store its mail
            firestoreCollection("Creator").document(myRemoteCreator!!.id)
                .update(
                    "isGuest", false,
                    "mail", user.email,
                    "updatedAt", updatedAtTimestamp
                ).await()

            // Set token
            CreatorRepository.instance.updateNotificationsToken(newCreatorId)

            // Read the old creator document
            if (myOldCreatorId != null) {
                // This read's result is not used, so it only matters through the exception it may
                // raise, which turns the result into false.
                firestoreCollection("Creator").document(myOldCreatorId).get().await()
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtility.log(this, "Error while migrating account...")
            return false
        }
    }

    // ------- ONLY FOR IMPORT ------- //
    suspend fun downloadThumb(cloudPack: Pack, cloudTrayFile: File) {
        // A pack without a thumbnail is skipped quietly; otherwise URL, HTTP and file errors reach
        // the caller, and only the disconnect in finally is guaranteed.
        if (cloudPack.thumbnail == null) {
            LogUtility.log(this, "${cloudPack.name} has no thumb...")
            return
        }
        withContext(Dispatchers.IO) {
            // Thumbnails are always looked up under "stickers/", unlike downloadImage, which uses
            // the model's own directory.
            getStorage("stickers/${cloudPack.thumbnail}")
                .await().let {
                    val url = URL(it.toString())
                    val httpCon: HttpURLConnection = url.openConnection() as HttpURLConnection
                    try {
                        httpCon.doInput = true
                        httpCon.instanceFollowRedirects = true
                        httpCon.connect()
                        if (httpCon.responseCode == HttpURLConnection.HTTP_OK) { //only if response was 200
                            val input = httpCon.inputStream
                            if (!cloudTrayFile.exists()) {
                                // Parent folders are created first so that createNewFile and
                                // FileOutputStream don't fail on a new path; FileOutputStream then
                                // overwrites any earlier content.
                                cloudTrayFile.parent?.getFile()?.mkdirs()
                                cloudTrayFile.createNewFile() // if file already exists will do nothing
                            }
                            FileOutputStream(cloudTrayFile).use { fos ->
                                val buf = ByteArray(4096)
                                var bytesRead: Int
                                while (input.read(buf).also { bytesRead = it } != -1) {
                                    fos.write(buf, 0, bytesRead)
                                }
                                fos.flush()
                                input.close()
                            }

                            // As in downloadImage, a zero updatedAt means no metadata is written.
                            if (cloudPack.updatedAt != 0.0) {
                                addCustomMetaData(cloudTrayFile, cloudPack.updatedAt)
                            }
                        }
                    } finally {
                        httpCon.disconnect()
                    }
                }
        }
    }

    /**
     * Reads the same document as fetchAppConfig but returns the raw snapshot and lets failures
     * propagate.
     */
    suspend fun readSettingsDocument(): DocumentSnapshot {
        return FirebaseFirestore.getInstance()
            .collection("AppConfig")
            .document("Xz5z73aOzfqipd9g6ZdQ")
            .get()
            .await()
    }

    fun isValidCloudName(text: String): Boolean {
        // A character class: a match on any one listed symbol, such as '.', '-', '/', '@' or a
        // backslash, makes the name invalid.
        val pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]")
        // Example: "my_pack 2" is valid, since underscore and space are not in the class, while
        // "my-pack" is not; blank text is always invalid.
        return !(text.isBlank() || pattern.matcher(text).find())
    }

    suspend fun deleteCreatorAsset(creatorId: String) {
        val storage = FirebaseStorage.getInstance()
        storage.maxDownloadRetryTimeMillis = 2000
        storage.maxOperationRetryTimeMillis = 2000
        // Deletes the single object "profile/<creatorId>"; a failed delete throws from await.
        storage.reference.child("profile/$creatorId").delete().await()
    }

    @Throws(IOException::class)
    fun updateStickerCache(initEditingSticker: Sticker?) {
        // A null sticker or a missing file is a no-op; otherwise 0.0 is passed as the timestamp to
        // addCustomMetaData.
        if (initEditingSticker != null && initEditingSticker.fileName.getFile().exists()) {
            addCustomMetaData(initEditingSticker.fileName.getFile(), 0.0)
        }
    }

    suspend fun migrateAccountLikesFromOld(oldAccountId: String?) {
        // Quietly does nothing when there is no old id, no signed-in user, or no creator document
        // for the current uid.
        if (oldAccountId == null) return

        val user: FirebaseUser = FirebaseAuth.getInstance().currentUser ?: return

        val newAccountId = user.uid ?: return

        val newCreator = CreatorRepository.instance.getCreator(newAccountId, true)

        if (newCreator == null) return

        // Likes move to the id of the fetched creator document, not straight to the uid.
        LikeRepository.getInstance().migrateLikes(oldAccountId, newCreator.id)
    }

    fun removeOldAnonymousAccount(newAccountId: String?, oldAccountId: String?) {
        // Skipped when both ids are equal, so the account that is now signed in is never deleted.
        if (oldAccountId == null || oldAccountId == newAccountId) return

        // Runs in a new scope that nobody keeps, so this returns at once and the caller cannot
        // wait for the deletion or see whether it failed.
        CoroutineScope(Dispatchers.IO).launch {
            CreatorRepository.instance.deleteCreatorDocument(oldAccountId)
        }
    }

    suspend fun uploadStickerToCloud(stickerPath: String, pack: Pack, tags: List<Tag>, oldTags: List<Tag>? = null, editingStickerId: String? = null): Pair<Sticker?, Pack?>? {
        try {
            // The sticker is created first; the pack is updated only when that succeeds, so a null
            // sticker gives Pair(null, null).
            val sticker = StickerRepository.getInstance().uploadFileAndCreateSticker(stickerPath, pack, tags, oldTags, editingStickerId)
            var newPack: Pack? = null

            if (sticker != null) {
                newPack = PacksRepository.getInstance().updatePackAfterStickerCreation(pack, sticker)
            }

            return Pair(sticker, newPack)
        } catch (e: Exception) {
            e.printStackTrace()
            // Null means an exception was thrown in either step, for example after the sticker was
            // created but before the pack was updated.
            return null
        }
    }
}
