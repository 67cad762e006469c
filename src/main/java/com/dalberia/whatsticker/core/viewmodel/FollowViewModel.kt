/*
 * Keeps follow state and follower-list queries for creators behind LiveData. toggleFollow works on
 * an IO coroutine: it asks FollowRepository whether to go on, uses the local Follow row to choose
 * between follow and unfollow, changes the model's follower counter, sends analytics and posts the
 * model to followingModel. queryFollowers loads one page of followers or followed creators, turns
 * it into creators and posts them to the creator's own followingFollowers LiveData. A LiveData
 * flag and an AtomicBoolean both guard that query so that only one runs at a time.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalberia.whatsticker.core.database.AppDatabase
import com.dalberia.whatsticker.core.interfaces.FollowableModel
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Follow
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.FollowRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicBoolean

class FollowViewModel(application: Application) : AndroidViewModel(application) {

    internal val localDb: AppDatabase = AppDatabase.getInstance(application)

    /**
     * Also gets the unchanged model when getMyCreator returns null, so observers hear back even
     * though no Follow was created.
     */
    val followingModel by lazy { MutableLiveData<FollowableModel>() }
    val requestLogin by lazy { MutableLiveData<Boolean>() }
    val queryingCreators by lazy { MutableLiveData(false) }
    internal var fetchingMoreForQuery = false
    /**
     * Set at once by compareAndSet, unlike queryingCreators, whose postValue reaches the main
     * thread later, so two quick calls can't both start a query.
     */
    private val queryRunning = AtomicBoolean(false)

    suspend fun getFollowForModel(model: FollowableModel): Follow? {
        return localDb.followDao().getByFollowedId(model.followId)
    }

    fun toggleFollow(model: FollowableModel, isFromProfilePage: Boolean) {
        // A new CoroutineScope is not tied to viewModelScope, so clearing the ViewModel does not
        // cancel a toggle that is already running.
        CoroutineScope(Dispatchers.IO).launch {
            when(model) {
                is Creator -> {
                    // If this returns false, nothing changes and nothing is posted.
                    if(FollowRepository.getInstance()
                            .getFollowingOtherCreator(listOf(model.followId), localDb.followDao())) {
                        // A stored local Follow means the user already follows the model, so this
                        // toggle deletes it; with no row, it creates one.
                        val follow = getFollowForModel(model)
                        if (follow == null) {
                            val myCreator = CreatorRepository.getInstance().getMyCreator()
                                ?: kotlin.run {
                                    followingModel.postValue(model)
                                    return@launch
                                }

                            FollowRepository.getInstance().create(
                                Follow.getFromModel(model, myCreator), localDb.followDao())
                            // The counter is changed in place on the IO thread and only reaches
                            // observers through the postValue below.
                            model.followersCounter++
                            if(isFromProfilePage)
                                AnalyticsUtils.sendEventParams(
                                    "ce_follow_tap_from_account", mutableMapOf(
                                        "cp_creator_id" to CreatorRepository.getInstance().getMyCreator()?.id,
                                        "cp_creator_username" to model.username
                                    ))
                            else
                                AnalyticsUtils.sendEventParams(
                                    "ce_creator_follow_tap", mutableMapOf(
                                        "cp_creator_id" to model.id
                                    ))
                        } else {
                            FollowRepository.getInstance().delete(follow,
                                localDb.followDao()
                            )
                            model.followersCounter--
                            if(isFromProfilePage) {
                                val myCreator = CreatorRepository.getInstance().getMyCreator()
                                AnalyticsUtils.sendEventParams("ce_unfollow_tap_from_account",
                                    mutableMapOf(
                                        "cp_creator_id" to myCreator?.id,
                                        "cp_creator_username" to model.username
                                    ))
                            }
                            else
                                AnalyticsUtils.sendEventParams(
                                    "ce_creator_unfollow_tap", mutableMapOf(
                                        "cp_creator_id" to model.id
                                    ))
                        }
                        followingModel.postValue(model)
                    }
                }
                else -> {

                }
            }
        }
    }

    fun showLoginView() {
        viewModelScope.launch {
            // Pulse the flag so observers react once and it resets afterwards
            requestLogin.postValue(true)
            // postValue only delivers the latest value, so two posts in a row could drop true; the
            // pause lets observers see true before false.
            delay(100)
            requestLogin.postValue(false)
        }
    }

    fun getFetchingMoreForQuery() : Boolean {
        return fetchingMoreForQuery
    }

    fun setFetchingMoreForQuery(value : Boolean){
        fetchingMoreForQuery = value
    }

    fun queryFollowers(
        creator: Creator,
        targetFollowers: Boolean = true,
        fetchMore: Boolean = false,
        onDone: () -> Unit = {}
    ) {
        // A rejected call returns without running onDone.
        if(queryingCreators.value == true || !queryRunning.compareAndSet(false, true)) return
        // Set before the coroutine starts, so getFetchingMoreForQuery shows the new mode at once.
        fetchingMoreForQuery = fetchMore
        viewModelScope.launch {
            queryingCreators.postValue(true)

            // targetFollowers false loads the creators this creator follows; true loads its
            // followers.
            val list =
                if(!targetFollowers) {
                    FollowRepository.getInstance()
                        .getFollowing(creator, fetchMore)
                } else
                    FollowRepository.getInstance()
                        .getFollowers(creator, fetchMore)

            creator.followingFollowers.postValue(CreatorRepository.getInstance()
                .getCreatorsFromFollow(list, targetFollowers))

            // The atomic flag is cleared before the LiveData flag, so a new call can pass the
            // atomic check while queryingCreators still reads true.
            queryRunning.set(false)
            queryingCreators.postValue(false)
            onDone()
        }
    }

    /**
     * This reads the LiveData's current value, which can lag behind a pending postValue; null
     * counts as not loading.
     */
    fun isLoading() = queryingCreators.value ?: false
}
