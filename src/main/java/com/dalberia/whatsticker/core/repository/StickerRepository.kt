/*
 * Loads, searches, pages, creates, edits and deletes stickers kept in the Firestore "Sticker"
 * collection, with search going through the "searchStickers" callable cloud function. One shared
 * instance from the companion object holds the mutable state: the top-weekly cache and the search
 * page counter. fetchTopWeeklyStickers must finish before getTopWeekly returns anything. Paging
 * through a creator's stickers keeps its cursor on the Creator object itself, not in this class.
 * Several methods catch exceptions, print them, and return an empty list or null instead of
 * throwing.
 */
package com.dalberia.whatsticker.core.repository

import com.dalberia.whatsticker.core.models.cloud.Category
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Like
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.SearchFunctionResponseSticker
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.createArrayOfMapForCloud
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Query
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await

class StickerRepository {
    /**
     * Filled only by fetchTopWeeklyStickers; getTopWeekly hands out this same list object, so
     * callers holding it see later refreshes.
     */
    private val topWeeklySticker = ArrayList<Sticker>()

    private var lastQuerySticker: DocumentSnapshot? = null
    /**
     * Next 1-based page for search; it is reset to 1 on a fresh search and advanced after each
     * non-empty page.
     */
    private var lastQueryStickersPage = 1

    suspend fun fetchTopWeeklyStickers() {
        try {
            val categoryDoc =
                FirebaseUtility.firestoreCollection("Category")
                    .document("51AD7072-7EB8-4084-B59B-69F04C8CA393")
                    .get().await()
            val category = categoryDoc.toObject(Category::class.java)
            val stickersIds = category?.stickersIDs ?: emptyList()

            val stickersList = ArrayList<Sticker>()
            // Ids are queried in chunks of 9 to keep each whereIn list small, as Firestore caps
            // its size; for example 20 ids make three queries of 9, 9 and 2.
            for (chunk in stickersIds.chunked(9)) {
                val stickersQuery =
                    FirebaseUtility.firestoreCollection("Sticker")
                        .whereIn(FieldPath.documentId(), chunk)

                val partialResult =
                    FirebaseUtility.queryDocsAndMap(stickersQuery, Sticker::class.java)
                stickersList.addAll(partialResult)
            }
            // The cache is replaced only after every chunk succeeds, so a failing query leaves the
            // previous list in place.
            topWeeklySticker.clear()
            topWeeklySticker.addAll(stickersList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTopWeekly(): List<Sticker> = topWeeklySticker

    /**
     * Call with fetchMore false for a new term, then true for later pages; blank text returns
     * empty without touching the page state.
     */
    suspend fun search(text: String, fetchMore: Boolean = false): List<Sticker> {
        if (text.isBlank()) return emptyList()
        LogUtility.log(this, "Stickers search -> $text")

        try {
            // Example: a fresh search asks for page 1 and gets 27 stickers, so the counter becomes
            // 2; when a page comes back empty it becomes 0, and further fetchMore calls return
            // empty until a fresh search.
            if (!fetchMore)
                lastQueryStickersPage = 1
            // page 0 marks that the previous page came back empty
            if (lastQueryStickersPage == 0) return emptyList()

            val resultObj = FirebaseFunctions.getInstance()
                .getHttpsCallable("searchStickers")
                .call(
                    mapOf(
                        "searchTerm" to text,
                        "pageNumber" to lastQueryStickersPage,
                        "pageSize" to 27,
                        "countryId" to CreatorRepository.getInstance().myCountryId
                    )
                ).await()
            // The callable result is loosely typed, so it is turned back into JSON and parsed with
            // Gson into response objects, each wrapping one Sticker in data.
            val gson = Gson()
            val array = gson.fromJson(
                gson.toJson(resultObj.data),
                Array<SearchFunctionResponseSticker>::class.java
            )
            val searchResult = array.map { it.data }
            if (searchResult.isNotEmpty())
                lastQueryStickersPage++
            else
                lastQueryStickersPage = 0
            return searchResult
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     * With refreshOnlyMissingStickers, stickers already on the pack are kept and only ids absent
     * from pack.stickers are fetched, in chunks of 9; otherwise every sticker whose packId matches
     * is reloaded.
     */
    suspend fun getStickerWithIds(pack: Pack, refreshOnlyMissingStickers: Boolean = false): List<Sticker> {
        val list = ArrayList<Sticker>()
        if (refreshOnlyMissingStickers) {
            list.addAll(pack.stickers)
            val missingIds = pack.getStickerIdsList().filter { id -> pack.stickers.none { it.id == id } }
            for (chunk in missingIds.chunked(9))
                list.addAll(getStickerWithIds(chunk))
        }
        else {
            val stickersQuery = FirebaseUtility.firestoreCollection("Sticker")
                .whereEqualTo("packId", pack.id)

            list.addAll(FirebaseUtility.queryDocsAndMap(stickersQuery, Sticker::class.java))
        }

        // The result follows the order of pack.getStickerIdsList(); fetched stickers whose id is
        // not in that list are dropped, and ids with no fetched sticker are skipped.
        val sortedList = ArrayList<Sticker>()
        for (id in pack.getStickerIdsList()) {
            val sticker = list.firstOrNull { it.id == id }
            if (sticker != null) sortedList += sticker
        }

        return sortedList
    }

    /**
     * Matches on the stored "id" field rather than the document id.
     */
    suspend fun getStickerWithIds(stickerIds: List<String>): List<Sticker> {
        val query = FirebaseUtility.firestoreCollection("Sticker")
            .whereIn("id", stickerIds)

        return FirebaseUtility.queryDocsAndMap(query, Sticker::class.java)
    }

    /**
     * Returns up to 10 of the creator's stickers by descending downloads; profiles other than the
     * user's own see only stickers flagged isInApprovedPack.
     */
    suspend fun getTopCreatorStickers(creator: Creator, loadMore: Boolean = false, isMyProfile: Boolean = false): List<Sticker> {
        val creatorId = creator.id

        var query = FirebaseUtility.firestoreCollection("Sticker")
            .whereEqualTo("creatorId", creatorId)
            .let {
                if (isMyProfile)
                    it
                else
                    it.whereEqualTo("isInApprovedPack", true)
            }
            .orderBy("downloadsCounter", Query.Direction.DESCENDING)
            .limit(10)

        // A loadMore with no saved cursor means there is nothing further; a fresh load clears the
        // cursor so paging restarts.
        if (loadMore) {
            if (creator.creatorLastTopSticker == null) {
                return emptyList()
            }
            query = query.startAfter(creator.creatorLastTopSticker!!)
        } else {
            creator.creatorLastTopSticker = null
        }
        val pair = FirebaseUtility.queryDocsAndMapAndReturnLast(query, Sticker::class.java)
        // An empty page keeps the previous cursor, so the next loadMore starts after the same
        // point; after a fresh load the cursor was cleared, so it stays null.
        val lastSticker = when {
            pair.first != null -> {
                pair.first
            }
            else -> {
                if (creator.creatorLastTopSticker != null) {
                    creator.creatorLastTopSticker
                } else {
                    null
                }
            }
        }
        creator.creatorLastTopSticker = lastSticker
        return pair.second
    }

    fun manageStickerLike(liked: Boolean, sticker: Sticker) {
        // Only the local like counter is changed here
        if (liked) sticker.likeCounter++
        else sticker.likeCounter--
    }

    /**
     * Each chunk of 9 likes becomes one id query; likes without likedStickerId are skipped, so a
     * chunk can yield fewer stickers than likes.
     */
    suspend fun getLikedStickersPage(fetchedLikes: List<Like>): List<Sticker> {
        val list = ArrayList<Sticker>()
        for (chunk in fetchedLikes.chunked(9)) {
            val ids = chunk.mapNotNull { it.likedStickerId }
            list.addAll(
                getStickerWithIds(ids)
            )
        }

        return list
    }

    suspend fun uploadFileAndCreateSticker(stickerPath: String,
                                                   pack: Pack,
                                                   tags: List<Tag>,
                                                   oldTags: List<Tag>? = null,
                                                   editingStickerId: String? = null): Sticker? {
        try {
            // Any failure, including a missing own creator, lands in the catch and the method
            // returns null.
            val myCreator = CreatorRepository.getInstance().getMyCreator()!!
            val stickerNewDoc: DocumentReference =
                if (editingStickerId != null)
                    FirebaseUtility.firestoreCollection("Sticker").document(editingStickerId)
                else
                    FirebaseUtility.firestoreCollection("Sticker").document()

            // The image is uploaded before the document is written, so a failed write leaves the
            // uploaded file in storage.
            FirebaseUtility.uploadImage("stickers/${stickerNewDoc.id}", stickerPath)

            if (editingStickerId != null) {
                FirebaseUtility.firestoreCollection("Sticker")
                    .document(stickerNewDoc.id)
                    .update(Sticker.forUploadEditedOnCloud(oldTags ?: tags)).await()
            } else {
                FirebaseUtility.firestoreCollection("Sticker")
                    .document(stickerNewDoc.id)
                    .set(Sticker.forUploadOnCloud(stickerNewDoc.id, pack, myCreator.id, oldTags ?: tags)).await()
            }

            // The document is read back so the returned Sticker reflects what Firestore stored
            // rather than the local inputs.
            val newSticker =
                FirebaseUtility.readDocsAndMap(
                    "Sticker",
                    Sticker::class.java,
                    stickerNewDoc.id
                )

            return newSticker.firstOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    suspend fun deleteSingleSticker(sticker: Sticker) {
        try {
            // Only the Firestore document is removed here; errors are printed and swallowed, so
            // the caller cannot tell whether the delete happened.
            FirebaseUtility.firestoreCollection("Sticker")
                .document(sticker.id)
                .delete().await()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * U slucaju da nije uspjeo update vraca null
     */
    suspend fun changeStickerTags(taggableModel: Sticker, finalTags: List<Tag>): Sticker? {
        try {
            val ref = FirebaseUtility.firestoreCollection("Sticker")
                .document(taggableModel.id)
            // Full tag maps and plain tag ids are written in one update so the two fields change
            // together.
            ref.update(
                mapOf(
                    "tags" to finalTags.createArrayOfMapForCloud(),
                    "tagsIds" to finalTags.map { it.id }
                )
            ).await()

            // The local model changes only after the cloud write succeeds, and the same object is
            // returned.
            taggableModel.setNewTagIds(finalTags.map { it.id })
            return taggableModel
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    companion object {
        /**
         * Created eagerly and shared by all callers, so the top-weekly cache and search page state
         * are app-wide.
         */
        private val instance = StickerRepository()
        fun getInstance() = instance
    }
}
