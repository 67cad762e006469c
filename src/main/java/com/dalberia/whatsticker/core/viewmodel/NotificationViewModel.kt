/*
 * Holds the notification list shown to the user and a flag that is true while more notifications
 * are being fetched. init seeds the list from the repository's userNotifications without any
 * network work. getMoreNotifications fetches on the IO dispatcher and raises
 * refreshingNotifications around the call.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalberia.whatsticker.core.models.cloud.Notification
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.NotificationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationViewModel(application: Application) : AndroidViewModel(application) {

    public val queryNotifications: MutableLiveData<List<Notification>> by lazy {
        MutableLiveData<List<Notification>>(listOf())
    }

    public val refreshingNotifications: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }

    public fun init(){
        queryNotifications.postValue(NotificationRepository.getInstance().userNotifications)
    }

    fun getMoreNotifications() {
        // With no current creator it returns before launching, so refreshingNotifications never
        // changes.
        val creator = CreatorRepository.getInstance().myCreator ?: return
        viewModelScope.launch(Dispatchers.IO) {
            refreshingNotifications.postValue(true)
            val notifications = NotificationRepository.getInstance().getCreatorNotifications(true)
            // The fetched list replaces the whole posted value rather than being appended to the
            // old one.
            queryNotifications.postValue(notifications)
            refreshingNotifications.postValue(false)

        }
    }
}
