/*
 * Keeps the app's navigation state as LiveData: the current base tab (starting at Home), a flag
 * raised while notifications are being loaded, and two top-bar visibility flags.
 * showNotificationScreen does its work on the IO dispatcher. It shows the global loading
 * indicator, fetches the creator's notifications, raises queryNotifications, waits briefly, marks
 * everything read through a cloud function, then lowers the flag and hides the loader. Every
 * setter uses postValue, so it can be called from any thread.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalberia.whatsticker.core.models.BaseNavigation
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.NotificationRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class NavigationViewModel constructor(application: Application) : AndroidViewModel(application) {

    public val baseNavigation: MutableLiveData<BaseNavigation> by lazy {
        MutableLiveData<BaseNavigation>(BaseNavigation.Home)
    }

    public val queryNotifications: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }

    public val animatedTopBarCreatorImage by lazy {
    MutableLiveData<Boolean>()
    }

    public val showingTopBar by lazy {
        MutableLiveData<Boolean>()
    }


    /**
     * The haptic feedback runs before the new tab is posted. The view is optional and defaults to
     * null.
     */
    public fun changeBaseTab(navigation:BaseNavigation, view:View?=null){
        viewModelScope.launch {
            UiUtility.performHapticFeedback(view)
            baseNavigation.postValue(navigation)
        }
    }


    public fun showNotificationScreen(){
        viewModelScope.launch(Dispatchers.IO){
            GlobalUiManager.showLoading(true)
            NotificationRepository.getInstance().getCreatorNotifications()
            queryNotifications.postValue(true)
            // Keeps a gap between posting true and posting false. postValue delivers only the
            // latest pending value, so two back-to-back posts could merge and observers might
            // never see true.
            delay(200)
            readAllNotifications()
            queryNotifications.postValue(false)
            GlobalUiManager.showLoading(false)

        }
    }

    /**
     * Does nothing when there is no current creator. Failures are logged and swallowed, so
     * showNotificationScreen still lowers its flag and hides the loader.
     */
    private suspend fun readAllNotifications(){
        val creator = CreatorRepository.getInstance().myCreator
        if (creator != null){
            try {
                // await suspends until the callable's task completes and rethrows any failure into
                // the catch below.
                FirebaseFunctions.getInstance().getHttpsCallable("setNotificationsAsRead").call(mapOf("creatorId" to creator.id)).await()

            }catch (e :Exception){
                LogUtility.log(this, "Error while setting notifications as Read")
                e.printStackTrace()
            }

        }
    }

    /**
     * postValue hands the value to observers on the main thread, so callers need not be on it.
     */
    public fun showTopBarCreatorImage(showing:Boolean){
        animatedTopBarCreatorImage.postValue(showing)
    }

    public fun showTopBar(showing: Boolean){
        showingTopBar.postValue(showing)
    }
}
