/*
 * After login, fixes pack codes and then fetches follow status for the ids of the five top
 * creators, using the local database's follow DAO.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.content.Context
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.FollowRepository
import com.dalberia.whatsticker.core.utility.InitManager

internal suspend fun MainViewModel.refreshFollowsAfterLoginWork(context: Context) {
    InitManager.fixPacksCodes(context)
    // Pack-code fixing runs outside the try, so its failures propagate; failures in the follow
    // refresh are only printed.
    try {
        FollowRepository.getInstance().apply {
            val topFiveCreators = CreatorRepository.getInstance().topFiveCreators().map { it.id }
            getFollowingOtherCreator(topFiveCreators,localDb.followDao())
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
