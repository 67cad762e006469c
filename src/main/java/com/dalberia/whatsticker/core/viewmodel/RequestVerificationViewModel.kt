/*
 * Holds the state of a verified-creator request form: a creator is set first, then the screen can
 * ask whether a request already exists and submit a new one. creatingRequest is the state
 * observers watch: null when idle or after a failure, false while a submission runs, true once the
 * repository call returns. Submission runs on an IO coroutine and reports back only through
 * postValue.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import android.text.Editable

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.VerifiedRequest
import com.dalberia.whatsticker.core.repository.VerifiedRequestRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RequestVerificationViewModel(application: Application) : AndroidViewModel(application) {
    val creatingRequest by lazy { MutableLiveData<Boolean?>(null)}

    /**
     * Must be set through initCreator before either other method runs; reading it earlier throws,
     * which createRequest's catch turns into a null state.
     */
    lateinit var creator: Creator

    fun initCreator(creator: Creator) {
        this.creator = creator
        creatingRequest.postValue(null)
    }


    /**
     * Resets the state to idle, then returns the repository's answer for this creator; exceptions
     * from the lookup reach the caller.
     */
    suspend fun checkRequestAlreadySent(): Boolean {
        creatingRequest.postValue(null)
        return VerifiedRequestRepository.getInstance()
            .checkRequestFor(creator.id)
    }

    fun createRequest(name: String,
                      age: String,
                      email: String,
                      facebookLink: Editable?,
                      instagramLink: Editable?,
                      tiktokLink: Editable?,
                      countryId: String) {
        CoroutineScope(Dispatchers.IO)
            .launch {
                try {
                    creatingRequest.postValue(false)
                    delay(300L)

                    // A non-numeric age such as "abc" makes toInt throw here, so the catch below
                    // posts null and nothing is sent.
                    val request = VerifiedRequest(creatorId = creator.id,
                        age = age.toInt(),
                        fullName = name,
                        instagramLink = instagramLink?.toString() ?: "",
                        facebookLink = facebookLink?.toString() ?: "",
                        tiktokLink = tiktokLink?.toString() ?: "",
                        mail = email,
                        countryId = countryId
                    )

                    VerifiedRequestRepository.getInstance()
                        .createRequestFor(request)

                    creatingRequest.postValue(true)
                } catch (e: Exception) {
                    creatingRequest.postValue(null)
                    GlobalUiManager.showLoading(false)
                }
            }
    }
}
