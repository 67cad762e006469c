package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalberia.whatsticker.core.database.AppDatabase
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Follow
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.core.utility.DeeplinkUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(application: Application) : AndroidViewModel(application) {

    var exportingPack: Pack? = null
    var exportingSticker: Sticker? = null
    var lastDeeplinkAction: DeeplinkUtility.DeeplinkAction? = null
    var deeplinkData =  ""
    internal var initingForSplash = false
    var isReadyForSplash: Boolean = false
    internal var giphyInit = true

    val splashInitDone: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val deletingAccount: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    val detailsOfCreator: MutableLiveData<Creator> by lazy { MutableLiveData() }
    val detailsOfPack: MutableLiveData<Pack> by lazy { MutableLiveData() }

    internal val localDb = AppDatabase.getInstance(application)

    val adShown: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    init {
        // Play Billing starts with the app, so userIsPro() can answer from the first screen.
        UserSubStatus.getInstance().loadSubStats(application)
        // mark ready for splash on the main thread after 200 ms
        CoroutineScope(Dispatchers.IO).launch {
            delay(200L)
            withContext(Dispatchers.Main) {
                isReadyForSplash = true
            }
        }
    }

    /**
     * Init or reinit the app; while an init is running, new requests are blocked unless reinitApp is set
     */
    fun initApp(context: Context, reinitApp: Boolean = false, onDonePacks: (List<Pack>) -> Unit){
        // reinitApp clears the guard so this request always passes, even while an earlier init is
        // still running.
        if(reinitApp) initingForSplash = false
        if(initingForSplash) {
            LogUtility.log(this, "Requested initApp blocked...")
            return
        }
        // The flag is set before the work is launched, so a second call on the same thread is
        // blocked straight away.
        initingForSplash = true

        CoroutineScope(Dispatchers.IO).launch {
            InitAppCoroutine(context, this@MainViewModel, onDonePacks).run(this)
        }
    }

    fun canProceedFromSplash(): Boolean{
        // All three repository values must be loaded. Any empty list or a null creator keeps the
        // splash up.
        return StickerRepository.getInstance().getTopWeekly().isNotEmpty() && CreatorRepository.getInstance().myCreator != null && CreatorRepository.getInstance().topFiveCreators().isNotEmpty()
    }

    fun deletingAccount(onlyDeactivating: Boolean = true, context: Context? = null) {
        viewModelScope.launch {
            runDeletingAccount(onlyDeactivating, context)
        }
    }

    /**
     * Only the likes and follows tables are emptied here.
     */
    internal suspend fun clearLocalData(){
        localDb.likesDao().dropAll()
        localDb.followDao().dropAll()
    }

    fun preparePackForDetails(pack: Pack, onDone: ((Pack) -> Unit)? = null, refreshStickers: Boolean = true, refreshOnlyMissingStickers: Boolean = false, updatePackOnMyCreatorProfile: Boolean = true){
        CoroutineScope(Dispatchers.IO).launch {
            PreparePackForDetailsAction(refreshStickers, pack, refreshOnlyMissingStickers, this@MainViewModel, onDone, updatePackOnMyCreatorProfile)()
        }
    }

    fun prepareStickerForDetailsWithNoPack(sticker: Sticker, onDone: (Pack) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            PrepareStickerForDetailsWithNoPackAction(sticker, this@MainViewModel, onDone)()
        }
    }

    fun prepareCreatorForDetails(creator: Creator, afterRefreshCallback: ((Creator) -> Unit)? = null){
        CoroutineScope(Dispatchers.IO).launch {
            PrepareCreatorForDetailsAction(creator, this@MainViewModel, afterRefreshCallback)()
        }
    }

    fun resetDetailsCreator(){
        // postValue allows calling from any thread. Observers then receive null and must accept
        // it.
        detailsOfCreator.postValue(null)
    }
    fun resetDetailsPack(){
        detailsOfPack.postValue(null)
    }

    fun refreshMyProfile(){
        CoroutineScope(Dispatchers.IO).launch {
            // Without a signed-in user nothing is fetched and no callback runs.
            val user = FirebaseAuth.getInstance().currentUser ?: return@launch
            val profilePath = user.uid ?: return@launch
            CreatorRepository.getInstance().getCreator(profilePath, true)?.let{ creator ->
                prepareCreatorForDetails(creator) { CreatorRepository.getInstance().updateMyProfile(it) }
            }
        }
    }

    fun toggleMyProfileFollow(followForModel: Follow?){
        CreatorRepository.getInstance().myProfile.value?.let{ myProfile ->
            if(followForModel == null){ // unfollow: decrement, never below zero
                myProfile.followingCounter -= if(myProfile.followingCounter <= 0) 0 else 1
            }else{ // follow: increment
                myProfile.followingCounter += 1
            }
            CreatorRepository.getInstance().updateMyProfile(myProfile)
        }
    }

    fun setDeeplinkData(data: Uri?, fromNotification: String? = null) {
        // A notification payload takes precedence, and the Uri is ignored.
        if(fromNotification != null) {
            deeplinkData = fromNotification
            // direct link for notification deeplink received
            return
        }
        // A null Uri leaves any previously stored link in place.
        data?.let{
            deeplinkData = it.toString()
        }
    }

    fun processDeeplink(onStickerLoaded: (Pack?) -> Unit) {
        // An empty string means there is no pending link. It is cleared after handling so each
        // link is processed at most once. lastDeeplinkAction is overwritten even when manageLink
        // returns null, and in that case no work is launched.
        when(deeplinkData != "") {
            true -> {
                DeeplinkUtility.manageLink(deeplinkData).let{
                    lastDeeplinkAction = it
                    it?.let{
                        CoroutineScope(Dispatchers.IO).launch {
                            processDeeplinkAction(it, onStickerLoaded)
                        }
                    }
                }
                deeplinkData = ""
            }
            else -> {

            }
        }
    }

    fun refreshFollowsAfterLogin(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            refreshFollowsAfterLoginWork(context)
        }
    }

    fun manageAdShowedAndReward(){
        viewModelScope.launch {
            // This is a short pulse: observers see true, then false 100 ms later. The delay gives
            // the main thread time to dispatch true before postValue replaces it with false. Late
            // observers see only false.
            adShown.postValue(true)
            delay(100L)
            adShown.postValue(false)
        }
    }
}
