/*
 * Holds the state of the sticker creation screens as LiveData that fragments observe: the current
 * creation mode, the image and font being decorated, the selected pack, action bar animation and
 * short-lived signals. Mode changes pass the current mode to a factory on CreatingStickerMode and
 * post the result back. Two plain fields record whether a sticker comes from a pack
 * (chosenPackForSticker) or is being edited (currentSelectedSticker), and the editing flag decides
 * whether pack size limits are checked before an upload. Cloud work such as pack upload,
 * duplicate, delete and tag edits runs in coroutines on Dispatchers.IO and reports back through
 * GlobalUiManager, LiveData or callbacks.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.TaggableModel
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingCloudStickerModel
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode
import com.dalberia.whatsticker.core.models.sticker_creation.EditingCloudStickerModel
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.TagsRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreationMainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every LiveData here is written with postValue, which applies the value later on the main
     * thread, so reading value right after posting can still return the old value.
     */
    val creatingSticker by lazy { MutableLiveData<CreatingStickerMode>() }
    val decorateStickerSelectedFont by lazy { MutableLiveData<String>() }
    val decorateStickerImage by lazy { MutableLiveData<Bitmap>() }
    val selectedPack by lazy { MutableLiveData<Pack>() }
    val actionBarStatus by lazy { MutableLiveData<ActionBarAnimationStatus>() }
    val decorateBottomMenuReset by lazy { MutableLiveData<Boolean>() }
    val addTextImage by lazy { MutableLiveData<Bitmap>() }
    val stickerCreationSuccess by lazy { MutableLiveData<Sticker>() }

    val stickerDeletedSuccess by lazy { MutableLiveData<Boolean>() }
    val stickerDuplicatedSuccess by lazy { MutableLiveData<Boolean>() }
    /**
     * Not observable; creatingMultipleStickers replaces its contents and
     * clearMultipleStickerCreation empties it.
     */
    val multipleExtraStickers = ArrayList<String>()
    /**
     * A non-null value means a sticker is being edited, which makes createNewPackOnCloud skip the
     * pack limit checks; creatingSticker, resetSelectedSticker and editPackTags clear it.
     */
    var currentSelectedSticker: EditingCloudStickerModel? = null
    /**
     * Set only by creatingStickerFromPack and read only as a null check in
     * isCreatingStickerFromPack.
     */
    private var chosenPackForSticker: Pair<Pack, Sticker?>? = null
    var creatingFromVideo: String? = null
    val selectedEditingSticker by lazy { MutableLiveData<EditingCloudStickerModel>() }


    /**
     * Runs the repository call on the caller's thread without launching a coroutine.
     */
    internal fun updateMyProfile( creator : Creator)
    {
        CreatorRepository.getInstance().updateMyProfile(creator)
    }
    fun selectedFont(font: String) {
        decorateStickerSelectedFont.postValue(font)
    }

    /**
     * Clears the pack choice, the selected pack and the editing sticker before posting the new
     * mode, so a fresh flow starts with no leftover pack or edit state.
     */
    fun creatingSticker(mode: CreatingStickerMode) {
        clearChosenPackForSticker()
        selectedPack.postValue(null)
        resetSelectedSticker()
        creatingSticker.postValue(mode)
    }

    /**
     * Falls back to a default CreatingStickerMode when nothing has been posted, so the mode
     * factories always receive a non-null mode.
     */
    fun getCurrentStickerCreationMode(): CreatingStickerMode {
        return creatingSticker.value ?: CreatingStickerMode()
    }

    fun getSelectedPackOrEmpty(): Pack {
        return selectedPack.value ?: Pack.emptyPack()
    }

    fun clearStickerCreationMode() {
        creatingSticker.postValue(CreatingStickerMode.clear())
    }

    fun startStickerCreation(mode: CreatingStickerMode) {
        creatingSticker.postValue(mode)
    }

    fun usingTappedImageSearch() {
        startStickerCreation(CreatingStickerMode.webImageSearch(getCurrentStickerCreationMode()))
    }

    /**
     * With no Uri the given bitmap is posted as is, and a null bitmap clears the image; otherwise
     * the bitmap is loaded from the Uri on the IO dispatcher, with adjustOrientation passed to
     * StorageUtility.
     */
    fun getImageForDecoration(
        context: Context,
        data: Uri?,
        bitmap: Bitmap? = null,
        adjustOrientation: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            decorateStickerImage.postValue(
                if (data == null)
                    bitmap
                else
                    StorageUtility.loadBitmap(context, data, adjustOrientation)
            )
        }
    }

    /**
     * Copies the currently selected pack into chosenPackForSticker; when no pack is selected it
     * returns false and leaves any earlier choice unchanged.
     */
    fun creatingStickerFromPack(): Boolean {
        val pack = selectedPack.value
        return if (pack != null) {
            chosenPackForSticker = Pair(pack,null)
            true
        }
        else
            false
    }

    fun initSelectedPack(pack: Pack) {
        selectedPack.postValue(pack)
    }

    fun clearChosenPackForSticker() {
        chosenPackForSticker = null
    }

    fun isCreatingStickerFromPack(): Boolean {
        return chosenPackForSticker != null
    }

    fun isEditingStickerFromPack(): Boolean {
        return currentSelectedSticker != null
    }

    fun clearDecorateStickerImage() {
        this.decorateStickerImage.postValue(null)
    }

    fun pickImageForDecoration() {
        creatingSticker.postValue(CreatingStickerMode.imageForDecoration( getCurrentStickerCreationMode()))
    }

    fun pickingWebOrGifDecoration(fromWeb: Boolean = true) {
        startStickerCreation(CreatingStickerMode.webOrGifForDecoration(fromWeb,getCurrentStickerCreationMode()))
    }

    fun animateActionBar(mainScreen: ActionBarAnimationStatus) {
        actionBarStatus.postValue(mainScreen)
    }

    /**
     * A null bitmap only shows the generic error; otherwise processing continues on the IO
     * dispatcher in the overload that takes the bitmap first.
     */
    fun backgroundRemoveDone(context: Context, bitmap: Bitmap?) {
        if (bitmap != null) {
            viewModelScope.launch(Dispatchers.IO) {
                backgroundRemoveDone(bitmap, context)
            }

        }
        else
        GlobalUiManager.showMessage(R.string.generic_error)

    }



    fun stickerCreationDone() {
        startStickerCreation(CreatingStickerMode.stickerCreationDone())
    }

    // Signals a reset, then clears the flag again after a short delay
    fun resetStaticBottomMenuMode() {
        // Runs on the main dispatcher; if the view model is cleared during the delay the coroutine
        // is cancelled and false is never posted.
        viewModelScope.launch {
            decorateBottomMenuReset.postValue(true)
            delay(300)
            decorateBottomMenuReset.postValue(false)
        }
    }

    // Emits the text bitmap, then clears it again after a short delay
    fun setTextBitmapForDecoration(bitmap: Bitmap?) {
        // Observers receive the bitmap and then null 200 ms later, so they must ignore the null
        // value.
        viewModelScope.launch {
            addTextImage.postValue(bitmap)
            delay(200)
            addTextImage.postValue(null)

        }
    }


    /**
     * Returns null without any cloud call when there is no current creator; otherwise it returns
     * whatever createPackOnCloud returns.
     */
    internal suspend fun createUserPack(
        title: String,
        isPublic: Boolean,
        animated: Boolean,
        tags: List<Tag>
    ): Pack? {
        val myCreator: Creator? = CreatorRepository.getInstance().myCreator
        return if (myCreator != null) PacksRepository.getInstance()
            .createPackOnCloud(title, myCreator, isPublic, animated, tags) else null
    }


    /**
     * When a sticker is being edited no pack is checked. Otherwise the pack must accept one more
     * sticker, and when there are more than one extra stickers it must accept that many: with 3
     * extras, canAddSticker(3) is checked after canAddSticker().
     */
    fun createNewPackOnCloud(context: Context, uploadingModel: CreatingCloudStickerModel) {
        val packThatNeedsToBeChecked = if (isEditingStickerFromPack()) null else uploadingModel.pack
        if (packThatNeedsToBeChecked != null) {
            if (!packThatNeedsToBeChecked.canAddSticker()) {
                GlobalUiManager.showMessage(R.string.pack_contains_30_stickers)
                return
            }

            if (uploadingModel.extraStickers.size > 1 && !packThatNeedsToBeChecked.canAddSticker(
                    uploadingModel.extraStickers.size
                )
            ) {
                GlobalUiManager.showMessage(R.string.packs_can_contain_max_30_stickers)
                return
            }
        }

        // Validation above runs on the caller's thread; the upload itself runs on the IO
        // dispatcher with this view model passed along.
        viewModelScope.launch(Dispatchers.IO) {
            createNewPackOnCloud(uploadingModel, this@CreationMainViewModel, context)
        }
    }

    fun clearMultipleStickerCreation() {
        multipleExtraStickers.clear()
    }

    /**
     * The launched coroutine's own scope is passed to the flow together with multiplyingCount,
     * which defaults to 1.
     */
    fun duplicateSticker(
        context: Context,
        sticker: Sticker,
        pack: Pack,
        multiplyingCount: Int = 1,
        onDone: (() -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            duplicateStickerFlow(this, multiplyingCount, context, sticker, pack, onDone)

        }
    }

    fun deleteSticker(context: Context, sticker: Sticker, pack: Pack) {
        viewModelScope.launch(Dispatchers.IO) { deleteStickerFlow(pack, sticker, context) }
    }

    /**
     * Unlike the other jobs this one runs on viewModelScope's default main dispatcher.
     */
    fun setEditingSticker(sticker: Sticker, pack: Pack, onDone: (() -> Unit)? = null) {
        viewModelScope.launch {
            SetEditingStickerJob(sticker, pack, onDone, this@CreationMainViewModel).run()
        }
    }

    fun resetSelectedSticker() {
        currentSelectedSticker = null
    }

    /**
     * Replaces the list instead of appending to it.
     */
    fun creatingMultipleStickers(createdStickers: ArrayList<String>) {
        clearMultipleStickerCreation()
        multipleExtraStickers.addAll(createdStickers)
    }

    /**
     * Uses a new CoroutineScope on IO instead of viewModelScope, so the work is not cancelled when
     * the view model is cleared. The tag ids come from showingPack, but the tags are set on the
     * selected pack, or on a new empty pack when none is selected.
     */
    fun editPackTags(showingPack: Pack, onDone: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            currentSelectedSticker = null
            GlobalUiManager.showLoading(true)
            val tags = TagsRepository.getInstance().getTagsWithIds(showingPack.tagsIds)
            delay(200)
            // Any count mismatch counts as failure: with three ids and only two tags returned, the
            // error is shown and onDone is never called.
            if (tags.size != showingPack.tagsIds.size) {
                GlobalUiManager.showLoading(false)
                GlobalUiManager.showMessage(R.string.generic_error)
                return@launch
            } else {
                GlobalUiManager.showLoading(false)
                getSelectedPackOrEmpty().setTags(tags)
                // onDone runs on the main thread, so it can touch views.
                withContext(Dispatchers.Main) { onDone() }
            }
        }


    }

    /**
     * The job receives onDone and this view model and runs on the IO dispatcher.
     */
    fun manageEditedTags(taggableModel: TaggableModel, finalTags: List<Tag>, onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            ManageEditedTagsJob(finalTags, taggableModel, this@CreationMainViewModel, onDone).run()
        }
    }

}
