/*
 * Keeps a local like cache, reached through LikeDao, in step with the Firestore "Like" collection,
 * where each like links a liker id (likedFromId) to a pack or a sticker. Writes go to the cloud
 * first and touch the cache only once the cloud step succeeds. Reads either refresh the cache from
 * query results or return pages of likes for two tabs. The single shared instance holds one
 * pagination cursor per tab between calls, so a fetchMore call continues from the page fetched
 * before it.
 */
package com.dalberia.whatsticker.core.repository

import com.dalberia.whatsticker.core.database.dao.LikeDao
import com.dalberia.whatsticker.core.interfaces.LikeableModel
import com.dalberia.whatsticker.core.models.cloud.Like
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.tasks.await

class LikeRepository {

    companion object {
        /**
         * Created eagerly, and every caller shares it, so all callers also share the two tab
         * cursors below.
         */
        private val instance: LikeRepository = LikeRepository()

        // Singleton Instance
        fun getInstance() = instance
    }

    /** Last fetched like documents, used for tab pagination */
    private var lastLikeForPacksTab: DocumentSnapshot? = null
    /**
     * Null means the next request for that tab starts from the first document.
     */
    private var lastLikeForStickersTab: DocumentSnapshot? = null

    /**
     * The Firestore collection name used by every query and write here.
     */
    private val collection = "Like"

    /** Refreshes the local likes of the pack and of its stickers from the cloud */
    suspend fun getLikes(creatorId: String, pack: Pack, likeDao: LikeDao) {
        LogUtility.log(this, "Last like -> null")
        val likesQuery = FirebaseUtility
            .firestoreCollection(collection)
            .whereEqualTo("likedFromId", creatorId)
            .whereEqualTo("likedPackId", pack.id)

        val likesOfPack: List<Like> = FirebaseUtility
            .queryDocsAndMap(likesQuery, Like::class.java)

        // Cached likes for the pack id are cleared before the fetched ones are inserted, so a pack
        // like deleted in the cloud disappears locally too.
        likeDao.dropByPackId(pack.id)
        likeDao.insertAll(likesOfPack)
        LogUtility.log(this, "Found cloud likes -> $likesOfPack")

        // Sticker likes are queried in chunks of 15 ids per whereIn query
        pack.stickerIdsList.chunked(15).forEach { stickerIds ->
            val likesForStickersQuery = FirebaseUtility
                .firestoreCollection(collection)
                .whereEqualTo("likedFromId", creatorId)
                .whereIn("likedStickerId", stickerIds)

            // The ids are split into groups of at most 15, so a pack with 25 sticker ids sends two
            // queries, with 15 ids and then 10.
            val likedStickers: List<Like> = FirebaseUtility
                .queryDocsAndMap(likesForStickersQuery, Like::class.java)

            // Drop existing if any
            likedStickers.forEach { likeDao.dropBy(it.id) }
            // Each fetched like is dropped by id before insertion so that it is not stored twice;
            // cached sticker likes missing from the cloud result are not removed here.
            likeDao.insertAll(likedStickers)
            LogUtility.log(this, "Found cloud likes for stickers -> $likedStickers")
        }
    }

    /**
     * Updates locally after firebase
     */
    suspend fun create(newLike: Like, likeDao: LikeDao): Like? {
        try {
            // document() with no path gives a reference with a generated id, which is copied into
            // newLike before the write so the cloud document and the local row share the same id.
            val doc = FirebaseUtility
                .firestoreCollection(collection)
                .document()

            newLike.id = doc.id

            doc
                .set(newLike)
                .await()
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure at cloud
            return null
        }

        // Runs only after the cloud write succeeded; if this insert fails, the cloud document
        // stays but the caller still gets null.
        try {
            listOf(newLike)
                .let { likeDao.insertAll(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure at local
            return null
        }

        return newLike
    }

    /**
     * Returns true on success, false on failure
     */
    suspend fun delete(likeToDelete: Like, likeDao: LikeDao): Boolean {
        // The cloud document is deleted first, and a cloud failure returns false with the cache
        // left unchanged.
        try {
            FirebaseUtility
                .firestoreCollection(collection)
                .document(likeToDelete.id)
                .delete()
                .await()
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure at cloud
            return false
        }

        try {
            likeDao.dropBy(likeToDelete.id)
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure at local
            return false
        }

        return true
    }

    /**
     * @return liked stickers of the creator
     */
    suspend fun getLikedStickersForTab(creatorId: String, fetchMore: Boolean = false): List<Like> {
        // Keeps only likes with a sticker id, ordered by that field so the startAfter cursor has a
        // fixed order to resume from, 15 per page.
        val likedStickersQuery = FirebaseUtility.firestoreCollection(collection)
            .whereEqualTo("likedFromId", creatorId)
            .whereGreaterThan("likedStickerId", "")
            .orderBy("likedStickerId")
            .limit(15)

        // A fetchMore call with no cursor yet returns the first page, and a plain call resets the
        // cursor so the listing restarts.
        val query =
            if(fetchMore) {
                lastLikeForStickersTab?.let {
                    likedStickersQuery
                        .startAfter(it)
                } ?: likedStickersQuery
            } else {
                lastLikeForStickersTab = null
                likedStickersQuery
            }

        // The first element is the last snapshot of the page, or null when the page is empty.
        val result: Pair<DocumentSnapshot?, List<Like>> = FirebaseUtility
            .queryDocsAndMapAndReturnLast(query, Like::class.java)

        // Use like required for query from previous one
        val newLast: DocumentSnapshot? =
            if(result.first != null) {
                result.first
            } else {
                // On an empty page the old cursor is kept, so a later fetchMore asks from the same
                // position again.
                lastLikeForStickersTab
            }

        // Set last like document for pagination
        lastLikeForStickersTab = newLast

        // return likes
        return result.second
    }

    /**
     * @return liked packs of the creator
     */
    suspend fun getLikedPacksForTab(creatorId: String, fetchMore: Boolean = false): List<Like> {
        // Pack likes come 8 per page, and the same cursor handling as the sticker tab applies.
        val likedPacksQuery = FirebaseUtility.firestoreCollection(collection)
            .whereEqualTo("likedFromId", creatorId)
            .whereNotEqualTo("likedPackId", null)
            .limit(8)

        val query =
            if(fetchMore) {
                lastLikeForPacksTab?.let {
                    likedPacksQuery
                        .startAfter(it)
                } ?: likedPacksQuery
            } else {
                lastLikeForPacksTab = null
                likedPacksQuery
            }

        val result: Pair<DocumentSnapshot?, List<Like>> = FirebaseUtility
            .queryDocsAndMapAndReturnLast(query, Like::class.java)

        // Use like required for query from previous one
        val newLast: DocumentSnapshot? =
            if(result.first != null) {
                result.first
            } else {
                lastLikeForPacksTab
            }

        // Set last like document for pagination
        lastLikeForPacksTab = newLast

        // return likes
        return result.second
    }

    /**
     * Refactors the liked from id to new id for all the likes
     */
    suspend fun migrateLikes(oldAccountId: String, newId: String) {
        // Each like of the old account is checked one at a time, with one query per like and one
        // update only where needed.
        val likesQuery = FirebaseUtility
            .firestoreCollection(collection)
            .whereEqualTo("likedFromId", oldAccountId)

        FirebaseUtility
            .queryDocsAndMap(likesQuery, Like::class.java)
            .forEach { like ->
                val likeQuery = FirebaseUtility
                    .firestoreCollection(collection)
                    .whereEqualTo("likedFromId", newId)

                // The new account's like is matched on the same pack id or sticker id as the old
                // like.
                val likeQueryWithSpecifics =
                    if(like.isForPack)
                        likeQuery.whereEqualTo("likedPackId", like.likedPackId)

                    else
                        likeQuery.whereEqualTo("likedStickerId", like.likedStickerId)

                val likeMatches: List<Like> =
                    FirebaseUtility
                        .queryDocsAndMap(likeQueryWithSpecifics, Like::class.java)

                // The like moves to the new id only when the new account has no like for that
                // target, so the old like is left as it is.
                if(likeMatches.isEmpty()) {
                    FirebaseUtility
                        .firestoreCollection(collection)
                        .document(like.id)
                        .update(
                            mapOf(
                                "likedFromId" to newId
                            )
                        )
                        .await()
                }
            }
    }

    /**
     * Create sticker like locally if required
     */
    suspend fun createLikesIfNotThere(likedStickerPage: List<Like>, likesDao: LikeDao) {
        // Only likes whose id has no cached row are collected; with nothing new, insertAll
        // receives an empty list.
        val likesToAdd = mutableListOf<Like>()
        likedStickerPage.forEach { like ->
            val likes = likesDao.getById(like.id)
            if (likes.isNullOrEmpty()) {
                likesToAdd.add(like)
            }
        }

        likesDao.insertAll(likesToAdd)
    }

    /**
     * @param likesDao is to maintain the cache here
     * @return true when network call was successful
     */
    suspend fun getLikeForModel(
        likingModel: LikeableModel,
        creatorId: String,
        localLike: Like?,
        likesDao: LikeDao
    ): Boolean {
        // Looks up at most one like by this liker for the given sticker or pack and mirrors the
        // result into the cache.
        val likeQuery = FirebaseUtility.firestoreCollection(collection)
            .whereEqualTo("likedFromId", creatorId)

        val likeForModelQuery =
            when(likingModel) {
                is Sticker -> {
                    likeQuery
                        .whereEqualTo("likedStickerId", likingModel.likeId)
                        .limit(1)
                }

                else -> {
                    // Requiring a null likedStickerId stops a like that carries a sticker id from
                    // being taken as the pack's own like.
                    likeQuery
                        .whereEqualTo("likedPackId", likingModel.likeId)
                        .whereEqualTo("likedStickerId", null)
                        .limit(1)
                }
            }

        // A null result is treated as a failed query, and the method returns false before the
        // cache is touched.
        val like: List<Like> = FirebaseUtility
            .queryDocsAndMapWithError(likeForModelQuery, Like::class.java)
                ?: return false

        // Update local state
        // Drop existing
        localLike?.let { likesDao.dropBy(it.id) }

        // The passed local like has already been dropped, so when the cloud has no like the cache
        // ends without one; otherwise the single fetched like replaces it.
        if(like.isNotEmpty())
            likesDao.insertAll(listOf(like.first()))

        return true
    }
}
