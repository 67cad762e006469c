/*
 * Reads and writes follow relationships in the Firestore "Follow" collection and mirrors writes
 * into the local FollowDao. Follower and following lists are fetched in pages of up to 18, with
 * the cursor for the next page stored on the Creator that is passed in. A call with fetchMore
 * false restarts from the first page, and later calls continue after the stored cursor. Creates
 * and deletes change the local table only after the cloud call has succeeded.
 */
package com.dalberia.whatsticker.core.repository

import com.dalberia.whatsticker.core.database.dao.FollowDao
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Follow
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import kotlinx.coroutines.tasks.await

class FollowRepository {

    companion object {
        val instance = FollowRepository()
        internal fun getInstance() = instance
    }

    private val collection = "Follow"

    suspend fun getFollowers (creator: Creator, fetchMore: Boolean = false): List<Follow> {
        val collectionRef = FirebaseUtility.firestoreCollection(collection)
        // Matches follows where this creator is the one being followed; getFollowing uses
        // followerId instead.
        var query = collectionRef.whereEqualTo("followedId", creator.id)
            .limit(18L)
        if (fetchMore) {
            // With no stored cursor there is no known end of a previous page, so no query is made
            // and an empty list is returned.
            val lastFollowerCreatorTemp = creator.lastFollowerCreator ?: return emptyList()
            query = query.startAfter(lastFollowerCreatorTemp)
        } else {
            // Clearing the cursor makes the next fetchMore call page on from this first page.
            creator.lastFollowerCreator = null
        }
        val pair = FirebaseUtility.queryDocsAndMapAndReturnLast(query, Follow::class.java)
        // Keep the previous cursor when this page returned no last document
        val lastFollowerCreator = pair.first ?: creator.lastFollowerCreator
        creator.lastFollowerCreator = lastFollowerCreator
        return pair.second
    }

    suspend fun getFollowing (creator: Creator, fetchMore: Boolean = false): List<Follow> {
        val collectionRef = FirebaseUtility.firestoreCollection(collection)
        var query = collectionRef.whereEqualTo("followerId", creator.id)
            .limit(18L)
        if (fetchMore) {
            val lastFollowingCreatorTemp = creator.lastFollowingCreator ?: return emptyList()
            query = query.startAfter(lastFollowingCreatorTemp)
        } else {
            creator.lastFollowingCreator = null
        }
        val pair = FirebaseUtility.queryDocsAndMapAndReturnLast(query, Follow::class.java)
        // Keep the previous cursor when this page returned no last document
        val lastFollowingCreator = pair.first ?: creator.lastFollowingCreator
        creator.lastFollowingCreator = lastFollowingCreator
        return pair.second
    }

    /**
     * Refreshes the local rows for the given creators from the cloud and returns false, with
     * nothing changed locally, if the query result is null.
     */
    suspend fun getFollowingOtherCreator(creatorIds: List<String>, followDao: FollowDao): Boolean {
        val collectionRef = FirebaseUtility.firestoreCollection(collection)
        val creator = CreatorRepository.instance.getMyCreator()!!
        val query = collectionRef.whereEqualTo("followerId", creator.id).whereIn("followedId", creatorIds)
        val cloudFollows = FirebaseUtility.queryDocsAndMapWithError(query, Follow::class.java) ?: return false
        // Local rows for every id are removed first, so an id with no cloud follow ends up with no
        // local row.
        for (id in creatorIds) {
            followDao.removeMyFollowing(id)
        }
        followDao.insertAll(cloudFollows)
        LogUtility.log(this, "Found cloud follows (following) -> $cloudFollows")
        return true
    }

    suspend fun create(newFollow: Follow, followDao: FollowDao): Follow? {
        try {
            // The id is set on newFollow before the write, so the stored document carries its own
            // id; it stays set even if the write fails.
            val entry = FirebaseUtility.firestoreCollection(collection).document()
            newFollow.id = entry.id
            entry.set(newFollow).await()
            followDao.insertAll(listOf(newFollow))
            return newFollow
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    suspend fun delete(followToDelete: Follow, followDao: FollowDao): Boolean {
        try {
            val entry = FirebaseUtility.firestoreCollection(collection).document(followToDelete.id)
            entry.delete().await()
            // The local row is dropped only after the cloud delete succeeds, so a failure leaves
            // both copies in place.
            followDao.dropBy(followToDelete.id)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
