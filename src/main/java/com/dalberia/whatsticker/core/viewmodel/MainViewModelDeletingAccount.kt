/*
 * Deletes the current account or, when only deactivating, just signs out, then clears local and
 * repository state. A failed delete shows a generic error and returns before sign-out. On success,
 * deletingAccount is posted true and then false while loading is still shown.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.content.Context

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.google.firebase.auth.FirebaseAuth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun MainViewModel.runDeletingAccount(onlyDeactivating: Boolean, context: Context?) {
    GlobalUiManager.showLoading(true)
    // Deactivation skips deleting the account
    val succ = if(onlyDeactivating) true else CreatorRepository.getInstance().deleteAccount(context!!)
    if(!succ) {
        delay(200)
        GlobalUiManager.showMessage(R.string.generic_error)
        GlobalUiManager.showLoading(false)
        return
    }
    FirebaseAuth.getInstance().signOut()

    // This launch is not awaited, so local clearing runs alongside the reset below.
    CoroutineScope(Dispatchers.IO).launch {
        clearLocalData()
    }
    CreatorRepository.getInstance().resetMyAccount()

    deletingAccount.postValue(true)
    initingForSplash = false
    delay(300)
    GlobalUiManager.showLoading(false)
    deletingAccount.postValue(false)
}
