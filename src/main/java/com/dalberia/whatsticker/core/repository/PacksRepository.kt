/*
 * Keeps sticker packs in Firestore and Cloud Functions behind one shared instance. Home and search
 * lists come from the callable functions getHome and searchPacks, while creator and user lists
 * come from paged queries on the "Pack" collection, and edits send partial updates to one pack
 * document. Paging state is held in fields (home cursors, the search page, the last user-pack
 * snapshot) and in the Creator's lastCreatorPack, so a first call without the load-more flag must
 * come before any load-more call. Most edits write to the cloud first and only then change the
 * passed Pack and the cached userPacks list, and failures caught in try blocks are printed and
 * turned into null, false, an empty list or the unchanged pack.
 */
package com.dalberia.whatsticker.core.repository

import com.dalberia.whatsticker.core.models.cloud.AppConfig
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.HomeFunctionResponse
import com.dalberia.whatsticker.core.models.cloud.Like
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.SearchFunctionResponse
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await

class PacksRepository {

    /**
     * Collection name used by every query, read and document write below.
     */
    private val collection = "Pack"

    /**
     * Home feed cache, which grows by one getHome page per fetch and is only emptied by a reset
     * call.
     */
    internal val cloudPacks = ArrayList<Pack>()

    /**
     * Cursor sent back to getHome so the top-packs part continues after it, where null asks for
     * the first page.
     */
    private var lastTopPackId: String? = null

    private var lastLastestPackId: String? = null

    /**
     * Last snapshot of the previous loadUserPacks page, used with startAfter, where null means no
     * page is loaded or the list was just cleared.
     */
    private var lastUserPack: DocumentSnapshot? = null

    /**
     * Page number sent to searchPacks, set to 1 by a new search and advanced after each successful
     * response.
     */
    private var packsSearchPage: Int = 0

    /**
     * Serves the cached feed and calls getHome only when the cache is empty or more packs are
     * asked for, so a second call without flags returns the same list with no network call. With
     * no creator id from CreatorRepository it returns an empty list and leaves the cache alone.
     */
    suspend fun getPacks(appConfig: AppConfig?, getMorePacks: Boolean = false, reset: Boolean = false): List<Pack> {

         CreatorRepository.getInstance().myCreator?.id?.let { creatorId ->

            if (reset) {
                // Clearing the cache also forces the fetch below, even when getMorePacks is false,
                // and the null cursors make it start from the first page.
                cloudPacks.clear()
                lastTopPackId = null
                lastLastestPackId = null
            }

            if (cloudPacks.isEmpty() || getMorePacks) {

                // With no config the limits fall back to 10 top packs and 3 latest packs.
                val data = hashMapOf(
                    "topPacksLimit" to (appConfig?.getTopPacksQueryLimit() ?: 10),
                    "latestPacksLimit" to (appConfig?.getLastPacksQueryLimit() ?: 3),
                    "creatorId" to creatorId,
                    "countryId" to CreatorRepository.getInstance().myCountryId,
                    "lastTopPackId" to this.lastTopPackId,
                    "lastLatestPackId" to this.lastLastestPackId,
                    "isAppInReview" to (appConfig?.inReview ?: false)
                )

                try {

                    val result = FirebaseFunctions.getInstance()
                        .getHttpsCallable("getHome")
                        .call(data).await()

                    // Round-tripping through JSON turns the function's untyped map data into a
                    // HomeFunctionResponse.
                    val gson = Gson()
                    val jsonElement = gson.toJson(result.data)

                    val homeFunctionResponse =
                        gson.fromJson(
                            jsonElement,
                            HomeFunctionResponse::class.java
                        )

                    // Cursors are stored only after a successful parse, so after a failure a retry
                    // asks for the same page again.
                    this.lastTopPackId = homeFunctionResponse.lastTopPackId
                    this.lastLastestPackId = homeFunctionResponse.lastLatestPackId

                    cloudPacks.addAll(homeFunctionResponse.mergedPacks)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } ?: return emptyList()
        // This is the live cache object, so a later fetch or reset changes what earlier callers
        // hold.
        return cloudPacks
    }

    suspend fun search(
        text: String,
        fetchMore: Boolean = false,
        appConfig: AppConfig?
    ): List<Pack> {

        LogUtility.log(this, "Searching packs for text -> $text")

        // A new search restarts at page 1, while fetchMore reuses the page that was already
        // advanced past the last result.
        if (!fetchMore) this.packsSearchPage = 1

        val data = hashMapOf(
            "searchTerm" to text,
            "pageNumber" to this.packsSearchPage,
            "pageSize" to 10L,
            "countryId" to CreatorRepository.getInstance().myCountryId
        )

        return try {
            val result = FirebaseFunctions.getInstance()
                .getHttpsCallable("searchPacks")
                .call(data).await()
            val gson = Gson()
            LogUtility.log(this, result.data)

            // The response is an array of SearchFunctionResponse, and each item wraps one pack in
            // its data field.
            val searchResponse =
                gson.fromJson(gson.toJson(result.data), Array<SearchFunctionResponse>::class.java)

            val searchResponses = searchResponse.toList()

            // The page advances only on success, so a failed fetchMore retries the same page.
            packsSearchPage++
            searchResponses.map { it.data }
        }
        catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Builds a creator's profile list. A first load puts all pinned packs first, then the six
     * newest packs, while load-more continues from creator.lastCreatorPack. Filtering happens
     * after the limit of 6, so a page can hold fewer than six packs.
     */
    suspend fun packsForCreator(creator: Creator, loadMore: Boolean = false, appConfig: AppConfig?): List<Pack> {

        val fetchingMyProfile: Boolean
        var pinnedPacks = creator.pinnedPacks

        fetchingMyProfile = creator.isMyProfile
        var initialDataObtained = false

        var query = FirebaseUtility.firestoreCollection(collection)
            .whereEqualTo("creatorId", creator.id)
            .limit(6)

        // Hidden packs are left out when the config asks for it
        if (appConfig?.hidingPacks() == true) {
            // The optional filter goes before orderBy, so the query stays ordered by createdAt in
            // both cases.
            query= query.whereEqualTo("shouldHide",false)
        }

        query= query
            .orderBy("createdAt", Query.Direction.DESCENDING)

        // Load-more with no stored cursor returns nothing instead of repeating page one.
        if (loadMore){
            val lastReference = creator.lastCreatorPack
            if (lastReference != null) {
                query = query.startAfter(lastReference)
            }
            else {
                return emptyList()
            }
        }
        else {
            // On a first load the cursor on the shared Creator is cleared, and the pinned packs
            // are fetched with no limit, newest pinned first.
            initialDataObtained= true
            creator.lastCreatorPack = null
            val pinnedQuery = FirebaseUtility.firestoreCollection(collection)
                .whereEqualTo("creatorId", creator.id)
                .whereEqualTo("isPinned", true)
                .orderBy("pinnedAt", Query.Direction.DESCENDING)

            FirebaseUtility.queryDocsAndMapAndReturnLast(pinnedQuery, Pack::class.java).let {
                pinnedPacks = it.second
            }
        }

        val pairResult = FirebaseUtility.queryDocsAndMapAndReturnLast(query, Pack::class.java)
        val lastRegularPack = pairResult.first

        // An empty page leaves the previous cursor in place.
        creator.lastCreatorPack= lastRegularPack ?: creator.lastCreatorPack

        val regularPacks = pairResult.second
        val finalList = ArrayList<Pack>()
        // Pinned packs are prepended only on the first page, so load-more pages hold regular packs
        // alone.
        if (initialDataObtained) {
            finalList.addAll(pinnedPacks)
        }

        // Pinned packs are already listed first, so they are skipped here
        finalList.addAll(
            regularPacks.filter { pack -> !pack.pinned }
        )

        // Other people's profiles show only packs that are approved or public and not blacklisted.
        // For example, public with not approved is shown, and approved with blacklisted is hidden.
        // Your own profile shows every pack.
        if (!fetchingMyProfile) {
            return finalList.filter { creatorPack ->
                ((creatorPack.approved || creatorPack.public) && !(creatorPack.blacklist))
            }
        }
        return finalList
    }

    /**
     * Matches on the stored "id" field and returns the first hit or null, and query errors are not
     * caught here.
     */
    suspend fun packsFromId(packId: String): Pack? {
        val query = FirebaseUtility.firestoreCollection(collection)
            .whereEqualTo("id", packId)

        return FirebaseUtility.queryDocsAndMap(query, Pack::class.java).let {
            it.getOrNull(0)
        }
    }

    /**
     * Changes only the in-memory counter, and nothing is written to the cloud.
     */
    fun decreasePackLikes(pack: Pack) {
        pack.likesCounter--
    }

    fun increasePackLikes(pack: Pack) {
        pack.likesCounter++
    }

    /**
     * Runs one query per like in sequence and keeps the order of the likes, skipping likes with no
     * pack id and ids with no matching pack.
     */
    suspend fun getLikedPacksPage(likedPacksPage: List<Like>): List<Pack> {
        val packsList = ArrayList<Pack>()
        likedPacksPage.forEach {
            val packId = it.likedPackId
            if (packId != null) {
                val pack = packsFromId(packId)
                if (pack != null) {
                    packsList.add(pack)
                }
            }
        }
        return packsList
    }

    /**
     * Creates a [Pack] from the given values and saves the new resource on cloud.
     *
     * @param title The name of the pack.
     * @param creator The creator of the pack.
     * @param isPublic Boolean that determines the public access of the pack.
     * @param animated Boolean that determines if its an animated pack.
     * @param tags The tags of the pack.
     *
     * @return The [Pack] read back from FireStore, or null on failure.
     */
    suspend fun createPackOnCloud(
        title: String,
        creator: Creator,
        isPublic: Boolean,
        animated: Boolean,
        tags: List<Tag>
    ): Pack? {
        return try {
            val myCountryId = CreatorRepository
                .getInstance().myCountryId

            // document() creates the reference and its generated id on the client before anything
            // is written, so the id can be stored inside the pack.
            val createdPackReference = FirebaseUtility.firestoreCollection(collection).document()
            val packId = createdPackReference.id

            val createdPack = Pack.initForUserCreation(
                id = packId,
                title = title,
                creator = creator,
                isPublic = isPublic,
                animated = animated,
                country = myCountryId,
                tags = tags
            )
            // The pack is read back by id after the write, so the caller gets the stored version,
            // and a failure in either step gives null.
            createdPackReference.set(createdPack).await()
            FirebaseUtility.readDocsAndMap(
                collection,
                Pack::class.java,
                packId
            ).firstOrNull()
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Merges the sticker into the pack: a new sticker id is appended and added, while a known id
     * updates that sticker in place. The local pack changes before the cloud write and is returned
     * even if that write fails.
     */
    suspend fun updatePackAfterStickerCreation(pack: Pack, sticker: Sticker): Pack {

            val stickerTags = sticker.tagsIds ?: emptyList()
            // Copies are built so the pack's own lists are not edited while the update map is
            // made.
            val packTags = ArrayList<String>().also { it.addAll(pack.tagsIds) }
            val packStickers = ArrayList<String>().also { it.addAll(pack.stickersIds ?: emptyList()) }

            // Union that keeps order: pack tags [a, b] with sticker tags [b, c] give [a, b, c].
            stickerTags.forEach { tagId ->
                if (tagId !in packTags)
                    packTags.add(tagId)
            }
            if (sticker.id !in packStickers) {
                packStickers.add(sticker.id)
                pack.addSticker(sticker)
            }
            else {
                pack.updateSticker(sticker)
            }

            try {
                val updates = HashMap<String, Any>().also {
                    it["tagsIds"] = packTags
                    it["stickersIds"] = packStickers
                    // The first sticker becomes the thumbnail when the pack has a null or blank
                    // one.
                    it["thumbnail"] =
                        if (pack.thumbnail.isNullOrBlank())
                            sticker.id
                        else
                            pack.thumbnail!!
                    it["stickersInPack"] = packStickers.size
                    it["updatedAt"] = FirebaseUtility.updatedAtTimestamp
                    // Any sticker change marks the pack as not approved on the cloud.
                    it["isApproved"] = false
                }

                FirebaseUtility.firestoreCollection(collection).document(pack.id)
                    .update(updates).await()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }

        return pack
    }

    /**
     * Loads the user's animated or static packs, six at a time, into userPacks. A first load
     * clears the list and cursor, and load-more appends after lastUserPack or does nothing when
     * there is no cursor. Results are read through getMyPacks.
     */
    suspend fun loadUserPacks(creatorId: String, loadMore: Boolean = false, animated: Boolean = false) {
        var query = FirebaseUtility.firestoreCollection(collection)
                    .whereEqualTo("creatorId", creatorId)
                    .whereEqualTo("isAnimated", animated)
                    .limit(6)

        if (loadMore){
            val lastReference = lastUserPack
            if (lastReference != null){
                query = query.startAfter(lastReference)
            }
            else {
                return
            }
        }
        else {
            userPacks.clear()
            lastUserPack = null
        }

        val pairResult = FirebaseUtility.queryDocsAndMapAndReturnLast(query, Pack::class.java)
        val lastRegularPack = pairResult.first

        // An empty page keeps the previous cursor.
        lastUserPack = lastRegularPack ?: lastUserPack
        val regularPacks = pairResult.second
        userPacks.addAll(regularPacks)
    }

    /**
     * User pack cache shared by the load, update and clear methods, and getMyPacks hands out this
     * same list object.
     */
    var userPacks = ArrayList<Pack>()

    fun getMyPacks(): List<Pack> = userPacks

    /**
     * Replaces the pack with the same id at its position, or else inserts it at the front, and
     * null is ignored. With [A, B, C], an updated B stays at index 1, and a new D gives [D, A, B,
     * C].
     */
    fun updateMyPack(createdPack: Pack?) {
        createdPack?.let { _createdPack ->
            val indexOf = userPacks.indexOfFirst { it.id == _createdPack.id }
            if (indexOf != -1) {
                userPacks.removeAt(indexOf)
                userPacks.add(indexOf, createdPack)
            }
            else userPacks.add(0, createdPack)
        }
    }

    /**
     * Making a pack private also writes isApproved false, while making it public keeps the pack's
     * current approved value.
     */
    suspend fun changePackVisibility(showingPack: Pack, isPublic: Boolean): Pack? {
        try {
            FirebaseUtility.firestoreCollection(collection).document(showingPack.id)
                .update(
                    mapOf(
                        "isPublic" to isPublic,
                        "isApproved" to if(!isPublic) false else showingPack.approved
                    )
                ).await()
            showingPack.public = isPublic
            // Keeps userPacks in step, and a pack not yet cached is inserted at the front.
            updateMyPack(showingPack)
            return showingPack
        }
        catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    suspend fun changePackName(showingPack: Pack, newName: String): Pack? {
        try {
            FirebaseUtility.firestoreCollection(collection).document(showingPack.id)
                .update(
                    mapOf(
                        "name" to newName,
                    )
                ).await()
            // Set only after the cloud update succeeds, so a failure leaves the local name
            // unchanged.
            showingPack.name = newName
            updateMyPack(showingPack)
            return showingPack
        }
        catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Deletes the pack document and reports success as true or failure as false, and userPacks is
     * not touched here.
     */
    suspend fun deletePack(showingPack: Pack): Boolean {

        return try {
            FirebaseUtility.firestoreCollection(collection)
                .document(showingPack.id)
                .delete().await()

            true
        }
        catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    companion object {
        /**
         * Created eagerly once, so every caller shares the same caches and cursors.
         */
        private val instance = PacksRepository()

        fun getInstance(): PacksRepository = instance

    }

    /**
     * Reads the stored copy first, so the remaining stickers and the thumbnail come from server
     * state rather than a possibly stale local pack. The local pack changes only after the cloud
     * write, and if the document is missing nothing changes. The passed pack is always returned.
     */
    suspend fun removeSticker(pack: Pack, sticker: Sticker): Pack {
        try {

            val serverResponsePack = FirebaseUtility.readDocsAndMap(
                collection,
                Pack::class.java,
                pack.id
            ).firstOrNull()

            if(serverResponsePack != null) {

                serverResponsePack.removeSticker(sticker)
                val remainingStickers = serverResponsePack.stickerIdsList
                if (sticker.id == serverResponsePack.thumbnail) {
                    // Thumbnail s1 with stickers [s1, s2], after removing s1, becomes s2, and with
                    // no stickers left it becomes the empty string.
                    serverResponsePack.thumbnail = remainingStickers.getOrNull(0) ?: ""
                }

                FirebaseUtility.firestoreCollection(collection)
                    .document(pack.id)
                    .update(
                        mapOf(
                            "stickersIds" to remainingStickers,
                            "thumbnail" to serverResponsePack.thumbnail,
                            "stickersInPack" to serverResponsePack.stickerIdList.size
                        )
                    ).await()

                pack.thumbnail = serverResponsePack.thumbnail
                pack.removeSticker(sticker)
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return pack
    }

    fun clearUserPacks() {
        userPacks.clear()
    }

    suspend fun reorderPackStickers(ids: List<String>, pack: Pack): Pack? {
        try {
            FirebaseUtility.firestoreCollection(collection).document(pack.id)
                .update(mapOf("stickersIds" to ids)).await()

            // The local order changes only after the write succeeds.
            pack.newStickerIdsOrder(ids)
            return pack
        }
        catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    suspend fun changePackTags(taggableModel: Pack, finalTags: List<Tag>): Pack? {
        try {
            val packReference = FirebaseUtility.firestoreCollection(collection).document(taggableModel.id)
            val tagsIds = finalTags.map { it.id }
            // Replaces the whole tagsIds field, so an empty finalTags clears every tag, and the
            // local ids are set only after success.
            packReference.update(mapOf("tagsIds" to tagsIds)).await()
            taggableModel.setNewTagIds(finalTags.map { it.id })
        }
        catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return taggableModel
    }

    fun getCloudPacks(): List<Pack> = cloudPacks

    /**
     * Counts by fetching and mapping every pinned document, and returns null on failure, which is
     * distinct from a real count of 0.
     */
    suspend fun getPinnedPacksCount(creatorId: String): Int? {

        return try {
            val query = FirebaseUtility.firestoreCollection(collection)
                .whereEqualTo("creatorId", creatorId).whereEqualTo("isPinned", true)

            FirebaseUtility.queryDocsAndMap(query, Pack::class.java).size
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private var lastQueryPack: DocumentSnapshot? = null
    suspend fun pinPack(pack: Pack, pinning: Boolean = true): Pack? {
        try {
            // Pinning stores the time, which orders the pinned list in packsForCreator, while
            // unpinning writes a null pinnedAt.
            val timeOfAction = if (pinning) FirebaseUtility.updatedAtTimestamp else null
            val updates = mapOf("pinnedAt" to timeOfAction, "isPinned" to pinning)
            FirebaseUtility.firestoreCollection(collection).document(pack.id)
                .update(updates).await()
            // Local fields change only after the write succeeds, and a failure returns null below.
            pack.pinned = pinning
            pack.pinnedAt = timeOfAction
            return pack
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


}
