/*
 * Holds the state of the screen shown after a sticker is made: the sticker path, an animated flag
 * and the tag list, all seeded by initFromFile from an optional existing model. manageTag edits
 * copies of the tag list, keeping it at no more than 10 tags, and flashes a message id that is
 * reset to null. isEditingTags checks whether that model is a Sticker or Pack, and
 * getTaggableModel needs initFromFile to have been given a non-null model first.
 */
package com.dalberia.whatsticker.core.viewmodel.sticker_creation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.TaggableModel
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.utility.AnalyticsUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StickerDoneViewModel(application: Application) : AndroidViewModel(application){

    /**
     * Set only by initFromFile, and null until then or when no model was passed.
     */
    private var initialModel: TaggableModel? = null

    var animated = false

    val stickerPath : MutableLiveData<String> by lazy {
        MutableLiveData<String>("")
    }

    val addedTags: MutableLiveData<List<Tag>> by lazy {
        MutableLiveData<List<Tag>>(listOf())
    }

    val message: MutableLiveData<Int?> by lazy {
        MutableLiveData<Int?>(null)
    }

    fun initFromFile(
        path: String,
        isAnimated: Boolean = false,
        currentSelectedSticker: TaggableModel?
    ) {
        initialModel = currentSelectedSticker
        animated = isAnimated
        stickerPath.postValue(path)
        // With no model, the tag list starts empty rather than null.
        addedTags.postValue(currentSelectedSticker?.tags ?: listOf())
    }

    fun manageTag(tag: Tag, addOnly: Boolean = false) {

        // isBlank also covers the empty name, so any whitespace-only name is dropped before the
        // list is touched.
        if(tag.name == "" || tag.name.isBlank()) {
            // empty tag can be ignored
            return
        }

        // If the LiveData holds no list, nothing happens and nothing is posted.
        addedTags.value?.let { tags ->
            val newTags = ArrayList<Tag>()
            newTags.addAll(tags)

            // A tag counts as already present when either its id or its name matches. If it is
            // present and addOnly is false, the tag is removed, so each call toggles it. If
            // addOnly is true, the list is left as it is.
            if (tags.any { it.id == tag.id || it.name == tag.name }) {
                if (!addOnly) {
                    newTags.removeIf { it.id == tag.id || it.name == tag.name }
                }
            } else {
                // With 9 tags the new one becomes the 10th. With 10 tags it is refused and the
                // message below is shown.
                if(tags.size < 10) {
                    newTags.add(tag)
                    AnalyticsUtils.sendEventParams(
                        "ce_tag_add_from_add_tags",
                        mutableMapOf(
                            Pair("cp_sticker_type", if (animated) "animated" else "static"),
                            Pair("cp_tag_name", tag.name)
                        ),
                    )
                } else {
                    viewModelScope.launch {
                        if(initialModel is Pack) {
                            // pack
                            message.postValue(R.string.tags_max_count_reached)
                        } else {
                            // sticker
                            message.postValue(R.string.tags_max_count_reached)
                        }
                        // Clearing the message after 100 ms makes it a one-shot value, so
                        // observers can react again the next time the limit is hit.
                        delay(100)
                        message.postValue(null)
                    }

                }

            }
            // A fresh list is posted even when nothing changed.
            addedTags.postValue(newTags)
        }

    }

    fun isEditingTags(): Boolean {
        return (initialModel is Sticker || initialModel is Pack)
    }

    fun getTaggableModel(): TaggableModel {
        // Throws NullPointerException if initFromFile was not called or got a null model.
        return initialModel!!
    }


}
