/*
 * Runs pack exports on the view model's scope. Each public method launches a coroutine, switches
 * to the IO dispatcher and shows the global loading indicator. It then builds the pack to save and
 * stops early if a local pack with that id already exists. Otherwise it prepares the sticker files
 * with progress updates and, if asked, adds the pack to the user's packs and refreshes the
 * WhatsApp provider. Both methods end with a success message and the caller's callback, and the
 * callback runs inside the IO context. Any failure shows a generic error message before the
 * loading indicator is hidden.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.models.CustomException
import com.dalberia.whatsticker.core.models.LoadingModel
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.UserPacksRepository
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.whatsapp.WhatsappUtils
import com.dalberia.whatsticker.ui.utility.LogUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExportViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * With overwrite false, an existing local pack with the same id ends the work after a log
     * line, and onDone is not called. onDone receives the pack that was actually prepared plus the
     * pack the caller selected, which can differ when the pack was rebuilt below.
     */
    fun savePackFromCloud(context: Context, selectedPack: Pack, overwrite: Boolean = false, addingToWhatsapp: Boolean = true, onDone: (newPack: Pack, originalPack: Pack?) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                GlobalUiManager.showLoading(true)
                delay(200)
                try {
                    // Only a WhatsApp add of a pack with 0 to 2 stickers is rebuilt through
                    // initForLessThan3Export. For example, 2 stickers with addingToWhatsapp true
                    // is rebuilt, while 3 stickers, or 2 with addingToWhatsapp false, keep
                    // selectedPack.
                    val packToDownload = if (selectedPack.getStickersCount() < 3 && addingToWhatsapp) Pack.initForLessThan3Export(selectedPack) else selectedPack

                    if (StorageUtility.checkMyPackExists(context, packToDownload.id!!) && !overwrite) {
                        LogUtility.log(this, "Pack ${packToDownload.id} already exists...")
                    } else {
                        // Packs with fewer than 3 stickers: download the non-empty stickers' images locally first
                        if (selectedPack.getStickersCount() < 3 && addingToWhatsapp) {
                            for (remoteSticker in packToDownload.getStickers()) {
                                if (!remoteSticker.isEmptyForSingleExport()) {
                                    // For each such sticker, the local directory is set up before
                                    // its image is downloaded.
                                    ViewHolderWithAsyncImage.initLocalDirForSaving(remoteSticker, context)
                                    FirebaseUtility.downloadImage(remoteSticker)
                                }
                            }
                        }

                        // The progress callback re-shows the loading indicator each time, carrying
                        // the latest progress value.
                        UserPacksRepository.getInstance().prepareAllStickersForDownload(context, packToDownload, overwrite) {
                            GlobalUiManager.showLoading(true, LoadingModel(true, progress = it))
                        }

                        if (addingToWhatsapp) {
                            try {
                                UserPacksRepository.getInstance().addCloudPackToMyPacks(context, packToDownload)
                                WhatsappUtils.refreshProvider(context)
                            } catch (exception: CustomException) {
                                exception.printStackTrace()
                                GlobalUiManager.showMessage(R.string.generic_error)
                                GlobalUiManager.showLoading(false)
                                // Returning from withContext skips the success message, onDone and
                                // the final showLoading(false) call. That is why loading is hidden
                                // just above.
                                return@withContext
                            }
                        }

                        GlobalUiManager.showMessage(R.string.pack_saved_from_cloud)
                        LogUtility.log(this, "Pack imported from cloud")
                        onDone(packToDownload, selectedPack)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    GlobalUiManager.showMessage(R.string.generic_error)
                }
                // This is reached after success, after an existing pack is found, and after the
                // outer catch, but not after the early return above.
                GlobalUiManager.showLoading(false)
            }
        }
    }

    /**
     * Builds a pack around one sticker. Unlike savePackFromCloud, there is no overwrite option, so
     * an existing local pack with the same id always ends the work without calling onDone.
     */
    fun exportSingleSticker(context: Context,
                            pack: Pack,
                            sticker: Sticker,
                            addingToWhatsapp: Boolean,
                            onDone: (newPack: Pack) -> Unit) {

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                GlobalUiManager.showLoading(true)
                delay(200)
                try {
                    val exportPack = Pack.initForSingleStickerExport(pack, sticker)

                    if (StorageUtility.checkMyPackExists(context, exportPack.id!!)) {
                        LogUtility.log(this, "Pack ${exportPack.id} already exists...")
                    } else {
                        // Overwrite is passed as true here, because the existence check just above
                        // has already ruled out an existing pack.
                        UserPacksRepository.getInstance().prepareAllStickersForDownload(context, exportPack, true) {
                            GlobalUiManager.showLoading(true, LoadingModel(true, progress = it))
                        }

                        if (addingToWhatsapp) {
                            try {
                                UserPacksRepository.getInstance().addCloudPackToMyPacks(context, exportPack)
                                WhatsappUtils.refreshProvider(context)
                            } catch (exception: CustomException) {
                                exception.printStackTrace()
                                GlobalUiManager.showMessage(R.string.generic_error)
                                GlobalUiManager.showLoading(false)
                                return@withContext
                            }
                        }

                        GlobalUiManager.showMessage(R.string.pack_saved_from_cloud)
                        LogUtility.log(this, "Pack imported from cloud")

                        // onDone is called only after preparation and any WhatsApp registration
                        // have completed without an exception.
                        onDone(exportPack)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    GlobalUiManager.showMessage(R.string.generic_error)
                }
                GlobalUiManager.showLoading(false)
            }
        }

    }
}
