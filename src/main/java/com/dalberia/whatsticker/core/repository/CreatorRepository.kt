/*
 * Keeps the signed-in user's creator profile and other creator data in one shared repository,
 * backed by the Firestore "Creator" collection and the "searchCreators" callable function. State
 * held in memory (myCreator, myProfile, myCountryId, the top-five cache and the search page
 * counter) is shared by every caller of the single instance. fetchMyCreator or createGuestCreator
 * must run first so that getMyCreator, updateLastLaunch and deleteAccount have a profile to act
 * on. Most network failures are caught, printed, and returned as null, an empty list or false.
 */
package com.dalberia.whatsticker.core.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.CreatorNotification
import com.dalberia.whatsticker.core.models.cloud.Follow
import com.dalberia.whatsticker.core.models.cloud.SearchFunctionResponseCreator
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.generateRandom
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Filter
import com.google.firebase.firestore.Query
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await

class CreatorRepository {

    companion object {
        /**
         * getInstance returns this object, so callers that use it share the cached state below.
         */
        internal val instance = CreatorRepository()
        fun getInstance(): CreatorRepository {
            return instance
        }
    }

    /**
     * Created on first access and fed only through updateMyProfile.
     */
    val myProfile: MutableLiveData<Creator> by lazy {
        MutableLiveData<Creator>()
    }

    //region Countries
    var myCountryId = "8983216D-963D-4839-BB9F-76705B6CCE96"

    /**
     * Reads the region code of the first configured locale and resolves it to a country id,
     * replacing the default used by search.
     */
    suspend fun initMyCountry(context: Context){
        val country = context.resources.configuration.locales[0].country
        myCountryId = FirebaseUtility.getMyCountry(country)
        LogUtility.log(this,"Country ID -> $myCountryId")
    }

    //endregion

    //region Creators
    private var topCreators = listOf<Creator>()
    /**
     * Queries only while the cache is empty, so a query that returned no creators is repeated on
     * the next call. Creators are ordered by receveidPacksDownloads, highest first, and capped at
     * five.
     */
    suspend fun fetchTopFive(){
        if(topCreators.isEmpty()) {
            topCreators = FirebaseUtility
                .firestoreCollection("Creator")
                .orderBy("receveidPacksDownloads", Query.Direction.DESCENDING)
                .limit(5).let {
                    FirebaseUtility.queryDocsAndMap(it, Creator::class.java)
                }
        }
    }
    /**
     * Returns an empty list until fetchTopFive has stored results.
     */
    fun topFiveCreators():List<Creator>{
        return topCreators
    }

    /**
     * One-based page for the next search request; 0 marks that the last page came back empty.
     */
    private var lastQueryCreatorPage = 1
    suspend fun search(text:String, fetchMore: Boolean = false): List<Creator> {
        if (text.isBlank()) return listOf()
        LogUtility.log(this,"Creators search -> $text")

        // Example: a new search for "cat" sends page 1, and 18 results move the counter to 2. A
        // later fetchMore call sends page 2, and an empty reply sets the counter to 0. Further
        // fetchMore calls then return an empty list with no network call, until a search with
        // fetchMore false resets it.
        if (!fetchMore) lastQueryCreatorPage = 1
        if (lastQueryCreatorPage == 0) return listOf() //NO MORE RESULTS, ENDOFRESULTS = TRUE

        return try {
            val result = FirebaseFunctions.getInstance()
                .getHttpsCallable("searchCreators")
                .call(
                    mapOf(
                        "searchTerm" to text,
                        "pageNumber" to lastQueryCreatorPage,
                        "pageSize" to 18,
                        "countryId" to myCountryId
                    )
                )
                .await()

            val gson = Gson()
            // The callable returns untyped maps and lists, so they are turned into JSON and parsed
            // back with Gson to get typed response objects, whose data fields are then unwrapped.
            gson.fromJson(gson.toJson(result.data), Array<SearchFunctionResponseCreator>::class.java)
                .toList()
                .map { it.data }
                .also {
                    // Any non-empty page advances the counter, even one shorter than the page
                    // size.
                    if (it.isNotEmpty()) lastQueryCreatorPage++
                    else lastQueryCreatorPage = 0
                }
        } catch (e: Exception) {
            // A failed call leaves the counter as it was, so retrying with fetchMore asks for the
            // same page again.
            e.printStackTrace()
            listOf()
        }
    }

    internal var myCreator: Creator? = null
    suspend fun fetchMyCreator(authId: String): Creator? {
        // Example: if the documents for authId "a1" have ids "a1" and "x9", then "x9" is cached.
        myCreator = FirebaseUtility.firestoreCollection("Creator")
                .whereEqualTo("authId", authId)
                .let {
                    FirebaseUtility.queryDocsAndMap(it, Creator::class.java)
                }.let {
                    // This return leaves fetchMyCreator before the assignment, so an empty query
                    // keeps the earlier cached creator.
                    if(it.isEmpty()) return null
                    else {
                        // Prefer a creator whose document id differs from the auth id
                        it.firstOrNull { creator-> creator.authId != creator.id} ?: it.firstOrNull()
                    }
                }
        return myCreator
    }

    fun getMyCreator(): Creator? {
        LogUtility.log(this,"My profile -> ${myCreator?.id} ${myCreator?.authId}")
        return myCreator
    }

    /**
     * Looks a creator up by document id by default, or by authId with the same preference as
     * fetchMyCreator. Returns null when nothing matches.
     */
    suspend fun getCreator(creatorId:String, shouldQueryAuthId:Boolean = false): Creator? {
        if(!shouldQueryAuthId)
            return FirebaseUtility.readDocsAndMap("Creator",Creator::class.java,creatorId).firstOrNull()
        else
            return FirebaseUtility.firestoreCollection("Creator")
                .whereEqualTo("authId",creatorId)
                .let {
                    FirebaseUtility.queryDocsAndMap(it, Creator::class.java)
                }.takeIf {
                    it.isNotEmpty()
                }?.let{
                    it.firstOrNull { creator->creator.authId != creator.id} ?:it.firstOrNull()
                }
    }

    suspend fun updateNotificationsToken(creatorId:String){
        try{
            // The same string serves as the authId for fetchMyCreator and as the document id of
            // the update, which fits documents made by createGuestCreator, whose id is the authId.
            // This call also replaces the cached creator.
            val creator = fetchMyCreator(creatorId) ?: return
            val token = FirebaseMessaging.getInstance().token.await()
            // An existing notification object keeps its other settings and takes the fetched
            // token; a new one is created when none exists.
            val notObj = creator.notification?.also { it.token = token } ?: CreatorNotification(token)
            // Firestore update fails when the document is missing; that error is caught below like
            // any other.
            FirebaseUtility.firestoreCollection("Creator")
                .document(creatorId)
                .update(mapOf("notification" to notObj.uploadableMap)).await()
        }catch (e:java.lang.Exception){e.printStackTrace()}
    }


    suspend fun createGuestCreator(authId: String, forceNewCreator: Boolean = false): Creator? {
        // Returns the cached creator unless forceNewCreator asks for a new document.
        if (getMyCreator() != null && !forceNewCreator) return myCreator

        try {
            var generatedUsername = "Whatsticker_${"".generateRandom(5)}".lowercase()
            // Draws new random usernames until one is unused. The check excludes no creator
            // because shouldCheckCreator is false.
            while (!checkUsernameAvailable(generatedUsername,null,false)){
                generatedUsername = "Whatsticker_${"".generateRandom(5)}".lowercase()
            }

            // Using authId as the document id makes the creator id equal its authId.
            val newDocument =
                FirebaseUtility.firestoreCollection("Creator").document(authId)

            val creator = Creator.getGuest(newDocument.id, authId, generatedUsername)
            newDocument.set(creator).await()

            myCreator = creator
            AnalyticsUtils.sendEventParams("ce_new_user")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // On failure the cache is cleared, so the method returns null.
            myCreator = null
        }
        return getMyCreator()
    }

    suspend fun editCreator(creator:Creator, myCreator:Creator?): Creator?{
        // Returns null when there is no current creator or when nothing needs to change on the
        // cloud.
        myCreator ?: return null
        if(!myCreator.needToChangeSomethingOnCloud(creator)) {
            return null
        }

        try{
            val token = FirebaseMessaging.getInstance().token.await()
            // A failed token fetch is ignored, and the token is only set when a notification
            // object already exists.
            creator.notification?.token = token
        }catch (e:Exception){e.printStackTrace()}

        // Null text fields are written as empty strings and missing dictionaries as empty maps,
        // overwriting any stored values.
        val uploadableMap = mutableMapOf<String,Any>().apply {
            put("name",creator.name ?: "")
            put("username",creator.username)
            put("description",creator.description ?: "")
            put("updatedAt",FirebaseUtility.getUpdatedAtTimestamp())

            //DICTIONARIES
            put("socialLinks",creator.socialLinks?.uploadableMap ?: mapOf<String,String>())
            put("notification",creator.notification?.uploadableMap ?: mapOf<String,String>())
        }

        return try {
            if (creator.hasImageToUpload())
            {
                val dirPath = "profile/${creator.id}"

                FirebaseUtility.uploadImage(dirPath, creator.newImageLocalFile)
                // After an upload under profile/<id>, the thumbnail field is set to the creator
                // id.
                uploadableMap["thumbnail"] = creator.id
            }
            StorageUtility.copyNewThumbnailToMyProfile(creator.newImageLocalFile, creator)

            FirebaseUtility.firestoreCollection("Creator")
                .document(creator.id).update(uploadableMap).await()
            // Re-reads the stored document for the caller. The cached myCreator is not changed
            // here.
            getCreator(creator.id)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * Copies the new followingCounter into the cached top-five entry with the same id; does
     * nothing if it is not in the list.
     */
    fun manageTopCreatorsFollowToggle(creator:Creator){
        topCreators.firstOrNull { it.id == creator.id }?.also {
            it.followingCounter = creator.followingCounter
        }
    }

    suspend fun getCreatorsFromFollow(followList: List<Follow>, forFollower:Boolean = true ): List<Creator> {
        val listCreators = arrayListOf<Creator>()
        // Keeps each id list at ten. For example, 23 follows give three queries of 10, 10 and 3
        // ids, and an empty list gives no query. forFollower chooses followerId or followedId.
        followList.chunked(10).forEach { followChunk ->
            listCreators.addAll(
                FirebaseUtility.firestoreCollection("Creator").where(Filter.and(
                    Filter.inArray(
                        FieldPath.documentId(), followChunk.map { follow ->
                            if(forFollower) follow.followerId
                                else follow.followedId
                        })
                )).let {
                    FirebaseUtility.queryDocsAndMap(it, Creator::class.java)
                })
        }
        LogUtility.log(this, "found followers/ing ${listCreators.map { it.id }}")
        return listCreators
    }

//endregion

    //region Usernames
suspend fun checkUsernameAvailable(text:String, myCreator: Creator?, shouldCheckCreator:Boolean = true): Boolean{

        // The username is trimmed and lowercased before matching. With shouldCheckCreator, the
        // caller's own document is excluded so a creator's current name counts as available, and a
        // null creator returns false at once.
        return FirebaseUtility.firestoreCollection("Creator")
            .whereEqualTo("username", text.trim().lowercase()).let{
                if(shouldCheckCreator){
                    if(myCreator == null) return false
                    else it.whereNotEqualTo(FieldPath.documentId(), myCreator.id)
                }
                else it
            }
            .limit(1)
            .let {
            FirebaseUtility.queryDocsAndMap(it, Creator::class.java)
        }.isEmpty()
    }
    //endregion

    fun updateLastLaunch(){
        // The update is not awaited, so its failure is never seen. Does nothing when no creator is
        // cached.
        getMyCreator()?.also {
            FirebaseUtility.firestoreCollection("Creator")
                .document(it.id).let{ docRef ->
                    docRef.update("lastLaunch",FirebaseUtility.getUpdatedAtTimestamp())
                }
        }
    }

    fun updateMyProfile(creator:Creator){
        myCreator = creator
        // postValue delivers to observers later on the main thread, while the cache above changes
        // at once.
        myProfile.postValue(creator)
    }

    suspend fun deleteAccount(context: Context):Boolean{
        // Steps run in order: cloud thumbnail, Firestore document, then local file. An exception
        // at any step returns false, and earlier steps stay done.
        val myCreator = getMyCreator() ?: return false

        try {
            myCreator.thumbnail.also {
                // Skips the asset deletion when the thumbnail is null or empty.
                if (it != null && it != "")
                    FirebaseUtility.deleteCreatorAsset(it)
            }

            deleteCreatorDocument(myCreator.id)

            StorageUtility.getCloudLocalCreatorFile(context,myCreator)
            if(myCreator.fileExists()){
                myCreator.fileName.getFile().delete()
            }
        } catch (e:java.lang.Exception){ e.printStackTrace(); return false }

        return true
    }

    suspend fun deleteCreatorDocument(id: String) {
        FirebaseUtility.firestoreCollection("Creator")
            .document(id).delete().await()
    }

    fun resetMyAccount(){
        // Only the cached creator is cleared; myProfile keeps its last posted value.
        myCreator = null
    }

}
