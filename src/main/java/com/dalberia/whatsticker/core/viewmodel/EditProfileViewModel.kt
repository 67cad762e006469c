/*
 * Holds the user's creator profile while it is edited and saves it through the creator repository.
 * initEditingCreator must run first: it posts the repository's creator as editingProfile and keeps
 * a copy in myCreator. The edit methods change that posted Creator in place and post it again.
 * finalizeEditingCreatorProfile passes the edited and original creators to editCreator and
 * announces the outcome through short-lived LiveData values.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.SocialLinks
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.EditingCreatorMode
import com.dalberia.whatsticker.core.repository.EditingCreatorMode.*
import com.dalberia.whatsticker.core.repository.EditingNotificationSettings
import com.dalberia.whatsticker.core.repository.EditingNotificationSettings.*
import com.dalberia.whatsticker.ui.utility.LogUtility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditProfileViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set only by initEditingCreator; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myCreator: Creator

    val editingProfile: MutableLiveData<Creator> by lazy {
        MutableLiveData<Creator>(null)
    }

    val editingProfileDone: MutableLiveData<Creator> by lazy {
        MutableLiveData<Creator>(null)
    }

    val userWantSave: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }

    /**
     * The link type passed as addingLink in the last editCreatorName call, or null;
     * resetEditingMode clears it.
     */
    var editingMode: SocialLinks.LinkType? = null

    fun initEditingCreator() {
        val creator = CreatorRepository.getInstance().myCreator!!
        editingProfile.postValue(creator)
        // The creator as it was when editing began, for the save to compare the edits with; its
        // socialLinks and notification are copied too, since those are edited in place.
        myCreator = creator.copy(socialLinks = creator.socialLinks?.copy(), notification = creator.notification?.copy())
    }

    fun resetEditingMode() {
        editingMode = null
    }

    fun editCreatorName(
        text: String,
        mode: EditingCreatorMode,
        socialLinks: SocialLinks? = null,
        addingLink: SocialLinks.LinkType? = null
    ) {
        // Assigned even when editingProfile holds no creator, and set to null whenever addingLink
        // is omitted.
        editingMode = addingLink

        // This reads the delivered value rather than a pending post, so an edit made before
        // initEditingCreator's post reaches the main thread finds null and changes nothing.
        editingProfile.value?.let {
            when (mode) {
                NAME -> it.name = text
                USERNAME -> it.username = text
                BIO -> it.description = text
                IMAGE -> {
                    // The resource state is reset before the creator takes the image file given by
                    // text.
                    it.resetResourceReady()
                    it.setNewImageFile(text)
                }
                SOCIAL_LINKS -> socialLinks?.let { newLink ->
                    it.editSocialLink(newLink)
                }
                else -> {
                }
            }

            editingProfile.postValue(it)
        }
    }

    fun editCreatorNotifications(value: Boolean, mode: EditingNotificationSettings, token: String = "") {
        editingProfile.value?.let {
            when (mode) {
                TOKEN -> {
                    it.notification?.token = token
                }

                PAUSE_ALL -> {
                    // PAUSE_ALL turns all three notification kinds off, whether value is true or
                    // false, while each kind turned on below clears pauseAll. For example,
                    // PAUSE_ALL with false leaves pauseAll false and every kind off.
                    it.notification?.pauseAll = value

                    it.notification?.newFollower = false
                    it.notification?.newPacksFromFollower = false
                    it.notification?.newPacksFromUs = false
                }

                NEW_FOLLOWER -> {
                    it.notification?.newFollower = value

                    if (value)
                        it.notification?.pauseAll = false
                }

                NEW_PACK_FROM_FOLLOWER -> {
                    it.notification?.newPacksFromFollower = value

                    if (value)
                        it.notification?.pauseAll = false
                }

                NEW_PACK_FROM_US -> {
                    it.notification?.newPacksFromUs = value

                    if (value)
                        it.notification?.pauseAll = false
                }

                else -> {
                }
            }
            editingProfile.postValue(it)
        }
    }


    fun finalizeEditingCreatorProfile() {
        CoroutineScope(Dispatchers.IO).launch {

            userWantSave.postValue(true)

            // userWantSave stays true for 300 ms before the save starts, giving the main thread
            // time to deliver true before false replaces it.
            delay(300)

            userWantSave.postValue(false)

            val newCreator = editingProfile.value

            if (newCreator != null) {

                val myNewProfile = CreatorRepository.getInstance().editCreator(newCreator, myCreator)

                if (myNewProfile != null) {

                    // The creator returned by editCreator receives the top stickers and packs held
                    // by the edited creator.
                    myNewProfile.initTopStickers(newCreator.topStickers)
                    myNewProfile.initPacks(newCreator.packs)

                    LogUtility.log(this, "Updated profile -> ${myNewProfile.username}")

                    editingProfileDone.postValue(myNewProfile)
                }

            }

            // Null follows 300 ms later whether or not the save produced a creator, so observers
            // see a saved profile once and then null.
            delay(300)
            editingProfileDone.postValue(null)
        }

    }

}
