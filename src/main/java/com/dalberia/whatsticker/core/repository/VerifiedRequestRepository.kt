/*
 * Reads and writes documents in the Firestore "VerifiedRequest" collection through
 * FirebaseUtility. checkRequestFor reports whether any stored request has the given creatorId, and
 * createRequestFor stores a request under a newly generated document id. The companion object
 * holds one shared instance.
 */
package com.dalberia.whatsticker.core.repository

import com.dalberia.whatsticker.core.models.cloud.VerifiedRequest
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import kotlinx.coroutines.tasks.await

class VerifiedRequestRepository {

    suspend fun checkRequestFor(creatorId: String): Boolean {
        val requestReference = FirebaseUtility.firestoreCollection("VerifiedRequest")
            .whereEqualTo("creatorId", creatorId)
        return FirebaseUtility.queryDocsAndMap(requestReference, VerifiedRequest::class.java).isNotEmpty()
    }

    suspend fun createRequestFor(verifiedRequest: VerifiedRequest) {
        try {
            val requestReference = FirebaseUtility.firestoreCollection("VerifiedRequest").document()
            requestReference.set(verifiedRequest.getUploadableMap(requestReference.id)).await()
        } catch (e : Exception) {
            e.printStackTrace()
            // The exception is printed and then rethrown, so callers still see the failure.
            throw e
        }
    }

    companion object {
        val instance = VerifiedRequestRepository()
        internal fun getInstance() = instance
    }
}
