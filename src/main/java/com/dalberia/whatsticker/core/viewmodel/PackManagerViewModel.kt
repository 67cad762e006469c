/*
 * ViewModel for the signed-in creator's own packs: loads them into LiveData and changes
 * visibility, name, sticker order, pinning or deletes a pack. Each operation runs in
 * viewModelScope between GlobalUiManager.showLoading(true) and showLoading(false). It first asks
 * PacksRepository for the change, and only when that returns a pack or true does it patch the
 * Creator from CreatorRepository and save it through updateMyProfile. Rename, reorder and delete
 * also update UserPacksRepository with the given Context.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.UserPacksRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackManagerViewModel(application: Application) : AndroidViewModel(application)  {

    internal fun updateMyProfile(creator: Creator) {
        CreatorRepository.getInstance().updateMyProfile(creator)
    }

    /**
     * Starts as null, meaning not loaded yet; clearMyPacks puts it back to null. postValue is used
     * because it is written from IO coroutines.
     */
    val myPacks: MutableLiveData<List<Pack>> by lazy {
        MutableLiveData<List<Pack>>(null)
    }

    /**
     * With an empty repository list it loads the first page (false flag). With a non-empty list,
     * loadMore fetches more (true flag); otherwise nothing is fetched and the cached userPacks are
     * filtered by animated. Example: 3 cached packs, 1 animated, loadMore false, animated true
     * posts that 1 pack. If there is no creator, nothing is posted but the spinner is still
     * hidden.
     */
    fun loadMyPacks(loadMore: Boolean = false, animated: Boolean = false) {

        viewModelScope.launch(Dispatchers.IO) {

            GlobalUiManager.showLoading(true)
            delay(200)
            CreatorRepository.getInstance().getMyCreator()?.let {
                if (PacksRepository.getInstance().getMyPacks().isEmpty()) {
                    PacksRepository.getInstance().loadUserPacks(it.id, false, animated)
                    myPacks.postValue(PacksRepository.getInstance().getMyPacks())
                } else {
                    if (loadMore) {
                        PacksRepository.getInstance().loadUserPacks(it.id, true, animated)
                        myPacks.postValue(PacksRepository.getInstance().getMyPacks())
                    } else {
                        myPacks.postValue(PacksRepository.getInstance().userPacks.filter { i-> i.animated == animated })
                    }
                }
            }
            GlobalUiManager.showLoading(false)
        }
    }

    /**
     * Empties the repository cache first, then resets the LiveData to its unloaded null state.
     */
    fun clearMyPacks(){
        PacksRepository.getInstance().clearUserPacks()
        myPacks.postValue(null)
    }

    /**
     * A null pack from changePackVisibility ends the call quietly, with no message, unlike
     * deletePack and orderStickers.
     */
    fun switchPackVisibility(showingPack: Pack, public: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {

            GlobalUiManager.showLoading(true)
            val pack = PacksRepository.getInstance().changePackVisibility(showingPack, public)
            pack?.let {
                CreatorRepository.getInstance().getMyCreator()?.let {
                    it.updatePackInfo(pack)
                    updateMyProfile(it)
                }
            }
            GlobalUiManager.showLoading(false)
        }
    }

    fun renamePack(context: Context, showingPack: Pack, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {

            GlobalUiManager.showLoading(true)
            val pack = PacksRepository.getInstance().changePackName(showingPack, newName)
            pack?.let {
                // The local store gets showingPack, not the pack returned by changePackName.
                UserPacksRepository.getInstance().renamePack(context, showingPack)
                CreatorRepository.getInstance().getMyCreator()?.let {
                    it.updatePackInfo(pack)
                    updateMyProfile(it)
                }
            }
            GlobalUiManager.showLoading(false)
        }
    }

    fun deletePack(context: Context, showingPack: Pack) {
        viewModelScope.launch(Dispatchers.IO) {

            GlobalUiManager.showLoading(true)
            // The creator's copy is updated and saved before the local pack is removed; on a false
            // result only generic_error is shown.
            if (PacksRepository.getInstance().deletePack(showingPack)) {
                CreatorRepository.getInstance().getMyCreator()?.let {
                    it.deletePack(showingPack)
                    updateMyProfile(it)
                }
                UserPacksRepository.getInstance().deleteUserPack(context, showingPack)

            } else
                GlobalUiManager.showMessage(R.string.generic_error)

            GlobalUiManager.showLoading(false)
        }
    }


    /**
     * Unlike the other operations, this launch has no IO dispatcher, so it runs on
     * viewModelScope's default. The id list keeps the order of list, which sets the new order.
     */
    fun orderStickers(context: Context, list: List<Sticker>, showingPack: Pack, onDone: () -> Unit) {
         viewModelScope.launch {

             GlobalUiManager.showLoading(true)
             val ids = list.map { it.id }
             val pack = PacksRepository.getInstance().reorderPackStickers(ids, showingPack)
             pack?.let {
                 // The reordered pack is written back to the repository cache, so later
                 // loadMyPacks calls without loadMore see the new order.
                 PacksRepository.getInstance().updateMyPack(it)
                 UserPacksRepository.getInstance().orderStickers(context, list)
                 CreatorRepository.getInstance().getMyCreator()?.let {
                     it.updatePackInfo(pack,true)
                     updateMyProfile(it)
                 }
                 // onDone runs on the main thread, and only on success.
                 withContext(Dispatchers.Main) { onDone() }
             }
                 ?: kotlin.run {
                     GlobalUiManager.showMessage((R.string.generic_error))
                 }
             GlobalUiManager.showLoading(false)
         }
     }

    fun switchPackPinned(showingPack: Pack, pinning: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {

            GlobalUiManager.showLoading(true)
            delay(200)
            // Holds the string resource shown at the end; it stays generic_error if pinPack
            // returns null.
            var success = R.string.generic_error

            if(pinning){
                // Only pinning checks the limit; unpinning goes straight to pinPack. A null count
                // is treated as a failure and stops with generic_error.
                val count = PacksRepository.getInstance().getPinnedPacksCount(showingPack.creatorId)
                if(count != null){
                    // pinning is refused once ten or more packs are pinned
                    if(count > 9){
                        success = R.string.packPinLimitDescription
                        GlobalUiManager.showMessage(success)
                        GlobalUiManager.showLoading(false)
                        return@launch
                    }
                }
                else {
                    GlobalUiManager.showMessage(success)
                    GlobalUiManager.showLoading(false)
                    return@launch
                }
            }

            val pack = PacksRepository.getInstance().pinPack(showingPack, pinning)

            pack?.let {
                CreatorRepository.getInstance().getMyCreator()?.let {
                    it.updatePackInfo(pack)
                    updateMyProfile(it)
                }
                // Picks the message from the requested action, not from the returned pack.
                success = if (pinning) R.string.packPinned else R.string.packUnpinned
            }
            GlobalUiManager.showMessage(success)
            GlobalUiManager.showLoading(false)
        }
    }

}
