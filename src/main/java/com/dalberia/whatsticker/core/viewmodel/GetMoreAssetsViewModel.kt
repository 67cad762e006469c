/*
 * Loads more cloud content on background IO coroutines and publishes progress and results through
 * LiveData for observers. Creator loading appends stickers or packs to the given Creator and
 * signals progress on refreshingCreatorAssets as a loading state, then the finished mode, then
 * NONE. Cloud pack refresh allows one run at a time per instance and posts the fetched list to
 * cloudPacks.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.repository.AppConfigRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.ui.utility.LogUtility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicBoolean

class GetMoreAssetsViewModel(application: Application) : AndroidViewModel(application) {
    val refreshingCloudPacks by lazy { MutableLiveData(false) }
    val refreshingCreatorAssets by lazy { MutableLiveData(Creator.RefreshingCreatorMode.NONE) }

    val cloudPacks by lazy { MutableLiveData<List<Pack>>(emptyList()) }

    /**
     * Claimed before the coroutine starts and cleared when it ends, so a second call is blocked
     * even before the asynchronous postValue updates refreshingCloudPacks.
     */
    private val cloudRefreshRunning = AtomicBoolean(false)

    /**
     * Only STICKERS and PACKS start a fetch; any other mode skips straight to the signal sequence.
     * loadMore is passed through to the repository.
     */
    fun getMoreCreatorAssets(creator: Creator, mode: Creator.RefreshingCreatorMode, loadMore: Boolean = true) {
        CoroutineScope(Dispatchers.IO).launch {
            when (mode) {
                Creator.RefreshingCreatorMode.STICKERS -> {
                    refreshingCreatorAssets.postValue(Creator.RefreshingCreatorMode.LOADING_STICKERS)
                    delay(300)
                    val stickers = StickerRepository.getInstance().getTopCreatorStickers(creator, loadMore, creator.isMyProfile)
                    creator.addStickers(stickers)
                }
                Creator.RefreshingCreatorMode.PACKS -> {
                    refreshingCreatorAssets.postValue(Creator.RefreshingCreatorMode.LOADING_PACKS)
                    delay(300)
                    val packs = PacksRepository.getInstance().packsForCreator(creator, loadMore, AppConfigRepository.getInstance().appConfig)
                    creator.addPacks(packs)
                }
                else -> {}
            }
            delay(800)
            // Briefly post the finished mode so observers can refresh, then reset to idle
            refreshingCreatorAssets.postValue(mode)
            delay(100)
            refreshingCreatorAssets.postValue(Creator.RefreshingCreatorMode.NONE)
        }
    }

    /**
     * postValue lets callers on any thread replace the whole list.
     */
    fun initialCloudPacks(packs: List<Pack>) {
        cloudPacks.postValue(packs)
    }

    fun refreshCloudPacks(fetchMore: Boolean = false) {
        // compareAndSet is checked last, so the flag is claimed only when the other checks pass;
        // otherwise it would stay set with no coroutine to clear it.
        if (GlobalUiManager.isLoading() || refreshingCloudPacks.value == true || !cloudRefreshRunning.compareAndSet(false, true)) {
            LogUtility.log(this, "Loading, skipping refresh cloud packs...")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // A load-more shows the inline indicator, while a full refresh uses the global loading
            // overlay.
            if (fetchMore) refreshingCloudPacks.postValue(true)
            else GlobalUiManager.showLoading(true)

            delay(200)
            // The third argument is the inverse of fetchMore: a full refresh passes true and a
            // load-more passes false.
            cloudPacks.postValue(PacksRepository.getInstance().getPacks(AppConfigRepository.getInstance().appConfig, fetchMore, !fetchMore))

            if (fetchMore) refreshingCloudPacks.postValue(false)
            else GlobalUiManager.showLoading(false)
            cloudRefreshRunning.set(false)
        }
    }
}
