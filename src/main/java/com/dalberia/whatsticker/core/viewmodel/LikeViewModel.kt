/*
 * Keeps the signed-in creator's likes on packs and stickers in step between the local database and
 * the remote repositories, and exposes the results through LiveData. toggleLike reads the local
 * like and lets LikeRepository decide whether to go on. It then creates or deletes the like,
 * changes the like count, sends an analytics event and posts the model. refreshLiked waits 300 ms,
 * fetches one page of liked packs or stickers, saves those likes locally and posts the page. All
 * work runs in new Dispatchers.IO scopes rather than a lifecycle scope, so results reach observers
 * through postValue.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalberia.whatsticker.core.adapters.CurrentLikeDestination
import com.dalberia.whatsticker.core.database.AppDatabase
import com.dalberia.whatsticker.core.interfaces.LikeableModel
import com.dalberia.whatsticker.core.models.cloud.Like
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.LikeRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.ui.utility.LogUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LikeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Every like read or write in this class goes through this database's likesDao.
     */
    internal val localDb = AppDatabase.getInstance(application)

    /**
     * Gets the pack or sticker whose like toggleLike has just created or deleted; nothing is
     * posted when toggleLike stops early.
     */
    val likingModel: MutableLiveData<LikeableModel> by lazy { MutableLiveData() }

    val likedPacks: MutableLiveData<List<Pack>> by lazy { MutableLiveData(listOf()) }

    val likedStickers: MutableLiveData<List<Sticker>> by lazy { MutableLiveData(listOf()) }

    val fetchingLikedPacks: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    val fetchingLikedStickers: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Holds only the most recent refresh job, so each new refresh or reset cancels whatever job
     * was stored before it.
     */
    private var refreshingLikesJob: Job? = null

    /**
     * Each refresh job writes this as soon as it starts, before its debounce delay.
     */
    var fetchingMoreForLikesQuery = false

    /**
     * Stays -1 until selectLikedTab stores an index.
     */
    var selectedLikedTab = -1

    /**
     * LIKING MODELS LOGIC
     */

    suspend fun getLikeForModel(model: LikeableModel): Like? {
        // Stickers are looked up by sticker id and any other LikeableModel by pack id, both keyed
        // on likeId; the result is null when no local row exists.
        return if (model is Sticker) {
            localDb.likesDao().getStickerId(model.likeId)
        } else {
            localDb.likesDao().getPackId(model.likeId)
        }
    }

    fun toggleLike(model: LikeableModel, currentDestination: CurrentLikeDestination) {
        // This scope is not tied to the view model, so a toggle keeps running after the screen is
        // gone.
        CoroutineScope(Dispatchers.IO).launch {
            // Without a creator or a creator id, nothing is changed or posted.
            val myCreator = CreatorRepository.getInstance().getMyCreator() ?: return@launch;
            val creatorId = myCreator.id ?: return@launch;
            val repo = LikeRepository.getInstance()
            // Get current like
            val current = getLikeForModel(model)
            // The repository gets the first read and the DAO; when it returns false, the toggle
            // ends here with no change.
            val shouldLike = repo.getLikeForModel(model, creatorId, current, localDb.likesDao())
            // The like is read again because the repository call had the DAO in between: a null
            // row means like and a present row means unlike.
            if(shouldLike) {
                // Re-read the current like
                val current = getLikeForModel(model)
                // If present, delete it
                if(current == null) {
                    // simply like
                    CreatorRepository.getInstance().getMyCreator()?.let {
                        // The creator is fetched again; if it is null no like is created, but the
                        // count, the analytics event and likingModel still update.
                        repo.create(Like.getFromModel(model, it), localDb.likesDao())
                    }
                    // Handle analytics
                    if(model is Pack) {
                        PacksRepository.getInstance().increasePackLikes(model)
                        AnalyticsUtils.sendEventParams("ce_pack_like_tap_from_pack_details", mutableMapOf(
                            "cp_pack_id" to model.id, "cp_pack_name" to model.name
                        ))
                    } else {
                        // Every model that is not a Pack is cast to Sticker.
                        StickerRepository.getInstance().manageStickerLike(true, model as Sticker)
                        // Only STICKERS_DETAILS has its own event name; PACK, COLLECTION and any
                        // other destination all send ce_sticker_like_tap.
                        AnalyticsUtils.sendEventParams(if(currentDestination == CurrentLikeDestination.STICKERS_DETAILS) "ce_sticker_like_tap_from_sticker_details" else if(currentDestination == CurrentLikeDestination.PACK) "ce_sticker_like_tap" else if(currentDestination == CurrentLikeDestination.COLLECTION) "ce_sticker_like_tap" else "ce_sticker_like_tap", mutableMapOf(
                            "cp_sticker_id" to model.id
                        ))
                    }

                    likingModel.postValue(model)
                } else {
                    // Delete the like
                    repo.delete(current, localDb.likesDao())
                    // Handle analytics
                    if(model is Pack) {
                        PacksRepository.getInstance().decreasePackLikes(model)
                        AnalyticsUtils.sendEventParams("ce_pack_unlike_tap_from_pack_details", mutableMapOf(
                            "cp_pack_id" to model.id, "cp_pack_name" to model.name
                        ))
                    } else {
                        StickerRepository.getInstance().manageStickerLike(false, model as Sticker)
                        // As with liking, only STICKERS_DETAILS changes the event name; every
                        // other destination sends ce_sticker_unlike_tap.
                        AnalyticsUtils.sendEventParams(if(currentDestination == CurrentLikeDestination.STICKERS_DETAILS) "ce_sticker_unlike_tap_from_sticker_details" else if(currentDestination == CurrentLikeDestination.PACK) "ce_sticker_unlike_tap" else if(currentDestination == CurrentLikeDestination.COLLECTION) "ce_sticker_unlike_tap" else "ce_sticker_unlike_tap", mutableMapOf(
                            "cp_sticker_id" to model.id
                        ))
                    }
                    likingModel.postValue(model)
                }
            }
        }
    }

    /**
     * LIKED PACKS LOGIC
     */

    fun refreshLiked(packs: Boolean = true, fetchMore: Boolean = false) {
        // A call is dropped while that kind's flag is true. The flag is set only after the 300 ms
        // delay, so a call made during the delay cancels the pending job and starts again.
        if(packs && fetchingLikedPacks.value == true) return
        if(!packs && fetchingLikedStickers.value == true) return

        // Cancel job
        LogUtility.log(this, "Refreshing likes for: packs? $packs; fetchMore -> $fetchMore")
        // Packs and stickers share one job, so a packs refresh also cancels a pending stickers
        // refresh, and the reverse.
        cancelLikesFetch()
        refreshingLikesJob = CoroutineScope(Dispatchers.IO).launch {
            // The delay below is a suspension point, so a job cancelled within 300 ms stops there
            // before any fetch.
            fetchingMoreForLikesQuery = fetchMore
            // Debounce for 300ms before fetching
            delay(300)

            // With no creator the job ends before any fetching flag is set.
            val myCreator = CreatorRepository.getInstance().getMyCreator() ?: return@launch
            if(packs) {
                fetchingLikedPacks.postValue(true)
                // The finally clears the flag even on cancellation or a thrown repository error,
                // so later refreshes are not blocked by a stale true.
                try {
                    // Get likes
                    val likes = LikeRepository.getInstance().getLikedPacksForTab(myCreator.id, fetchMore)
                    // Save likes
                    LikeRepository.getInstance().createLikesIfNotThere(likes, localDb.likesDao())
                    // Send to LD
                    likedPacks.postValue(PacksRepository.getInstance().getLikedPacksPage(likes))
                } finally {
                    fetchingLikedPacks.postValue(false)
                }
            } else {
                fetchingLikedStickers.postValue(true)
                try {
                    // Get likes
                    val likes = LikeRepository.getInstance().getLikedStickersForTab(myCreator.id, fetchMore)
                    // Save likes
                    LikeRepository.getInstance().createLikesIfNotThere(likes, localDb.likesDao())
                    // Send to LD
                    likedStickers.postValue(StickerRepository.getInstance().getLikedStickersPage(likes))
                } finally {
                    fetchingLikedStickers.postValue(false)
                }
            }
        }
    }

    fun cancelLikesFetch() {
        refreshingLikesJob?.cancel()
    }

    fun resetLiked(resetLists: Boolean = false) {
        cancelLikesFetch()
        // The lists are emptied only when resetLists is true; otherwise the only effect is
        // cancelling the pending refresh.
        if(resetLists) {
            likedPacks.postValue(listOf())
            likedStickers.postValue(listOf())
        }
    }

    fun selectLikedTab(index: Int) {
        // Only stores the index; nothing is fetched for the new tab.
        selectedLikedTab = index
        LogUtility.log(this, "saving index for liked tab")
    }

    fun dropLocalLikes() {
        // Removes every local like row; the liked lists already posted are left as they are.
        CoroutineScope(Dispatchers.IO).launch {
            localDb.likesDao().dropAll()
        }
    }

}
