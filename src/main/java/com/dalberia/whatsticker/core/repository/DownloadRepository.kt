/*
 * Records and looks up Firestore "Download" documents that tie a creator's id to a pack's or
 * sticker's downloadId. checkForDownload builds a filtered query and reports whether any match
 * exists. createDownloadFor reserves a new document id, builds a Download from the model and
 * creator, and writes it. Both suspend while awaiting Firestore, and on an exception they print
 * the stack trace and return a fixed result.
 */
package com.dalberia.whatsticker.core.repository

import com.dalberia.whatsticker.core.interfaces.DownloadingModel
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Download
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await

class DownloadRepository {
    companion object {
        val instance = DownloadRepository()
        internal fun getInstance() = instance
    }

    private val collection = "Download"

    /**
     * Returns true when a matching document exists, and also when the query throws, so a failed
     * lookup reads as already downloaded.
     */
    suspend fun checkForDownload(model: DownloadingModel, myCreator: Creator): Boolean {
        val downloads: List<Download> = try {
            var query: Query = FirebaseUtility.firestoreCollection(collection)
                .whereEqualTo("downloadedFromId", myCreator.id)
            // A model that is neither Pack nor Sticker keeps only the creator filter, so any
            // download by that creator matches.
            if (model is Pack) {
                query = query.whereEqualTo("downloadPackId", model.downloadId)
            }
            if (model is Sticker) {
                query = query.whereEqualTo("downloadStickerId", model.downloadId)
            }
            FirebaseUtility.queryDocsAndMap(query, Download::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return true
        }
        return try {
            downloads.isNotEmpty()
        } catch (ex: Exception) {
            ex.printStackTrace()
            true
        }
    }

    suspend fun createDownloadFor(model: DownloadingModel, myCreator: Creator): Boolean {
        return try {
            val docRef = FirebaseUtility.firestoreCollection(collection).document()
            val newDocId = docRef.id
            val timestamp = FirebaseUtility.updatedAtTimestamp
            val downloadedFromId = myCreator.id
            // For a Pack only the pack id is set, and for a Sticker only the sticker id; any other
            // model leaves both null.
            val downloadPackId = (model as? Pack)?.downloadId
            val downloadStickerId = (model as? Sticker)?.downloadId
            val newDownload = Download(
                id = newDocId,
                downloadStickerId = downloadStickerId,
                downloadPackId = downloadPackId,
                downloadedFromId = downloadedFromId,
                downloadedAt = timestamp
            )
            // await suspends until the write finishes; a failed write throws, and the outer catch
            // returns false.
            docRef.set(newDownload.firebaseData).await()
            return try {
                true
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }
}
