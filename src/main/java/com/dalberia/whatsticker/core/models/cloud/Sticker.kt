/*
 * Models a sticker document stored in Firestore, mapping constructor fields to document fields and
 * adding computed getters for the shared image, stats, like, share, download, tag and export
 * interfaces. The stats getters turn raw counts into short display strings. Ownership is decided
 * by comparing creatorId with the creator held by CreatorRepository. Tags come from the document
 * only as ids, while resolved Tag objects are kept separately and filled through setTags.
 * Companion factories build stickers for local images and files, and build the maps written to the
 * cloud when a sticker is created or its tags change.
 */
package com.dalberia.whatsticker.core.models.cloud

import com.dalberia.whatsticker.core.interfaces.DownloadingModel
import com.dalberia.whatsticker.core.interfaces.ExportableModel
import com.dalberia.whatsticker.core.interfaces.LikeableModel
import com.dalberia.whatsticker.core.interfaces.ModelWithLinkedImage
import com.dalberia.whatsticker.core.interfaces.ModelWithStats
import com.dalberia.whatsticker.core.interfaces.ReportableModel
import com.dalberia.whatsticker.core.interfaces.SharableModel
import com.dalberia.whatsticker.core.interfaces.TaggableModel
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.createArrayOfMapForCloud
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName

import java.io.Serializable

/**
 * The two pack flags are stored under the document names isInApprovedPack and isInPublicPack;
 * PropertyName on both getter and setter keeps reads and writes on those names.
 */
data class Sticker(
    var id: String = "",
    var emojis: List<String> = mutableListOf("\uD83D\uDE00","\uD83D\uDE00"),
    var packId: String = "",
    var creatorId: String = "",
    var likeCounter: Int = 0,
    var downloadsCounter: Int = 0,
    @get:PropertyName("isInApprovedPack")
    @set:PropertyName("isInApprovedPack")
    var intoApprovedPack: Boolean = false,
    @get:PropertyName("isInPublicPack")
    @set:PropertyName("isInPublicPack")
    var intoPublicPack: Boolean = false,
    var tagsIds: List<String>? = null,
    var createdAt: Double = FirebaseUtility.getUpdatedAtTimestamp(),
    var updatedAt: Double = 0.0,
    var order: Long = 0,
    var fileInUserPacks: String = "",
    val blacklist: Boolean = false
) : ModelWithLinkedImage(), ModelWithStats, Serializable,ReportableModel,
    LikeableModel, SharableModel, DownloadingModel, TaggableModel, ExportableModel {

    override val cloudImageDirectory: String get() {
        return "stickers"
    }

    override val cloudImageName: String get() {
        return id
    }

    override val isMine: Boolean get() {
        return isMySticker
    }

    override val updatedAtTimestamp: Double get() {
        return updatedAt
    }

    // Counts from 1000 up are shown in thousands with one decimal, e.g. "1.5K"
    override val downloadCount: String get() {
        return if (downloadsCounter < 1000) {
            "$downloadsCounter "
        } else {
            String.format("%.1f", downloadsCounter / 1000f).replace(",", ".") + "K"
        }
    }

    /**
     * Exclude keeps likeId from being written as a document field when the object is serialized.
     */
    @get:Exclude
    override val likeId: String
        get() = id

    /**
     * Uses the same formatting as downloadCount, e.g. 1530 gives 1.53, then "1.5", then "1.5K"; a
     * count below 1000 gets a trailing space. The replace turns a comma decimal separator from the
     * default locale into a dot.
     */
    override val likeCount: String
        get() = if (likeCounter < 1000) {
            "$likeCounter "
        } else {
            String.format("%.1f", likeCounter / 1000f).replace(",", ".") + "K"
        }

    override val sharableUrl: String
        get() = "https://www.stickers.example/sticker?id=" + id

    fun hasFileInUserPack(): Boolean {
        // An empty string means the sticker has no file in the user's packs.
        return fileInUserPacks != ""
    }

    override val downloadId: String
        get() = id

    override fun updateDownloadCounter() {
        downloadsCounter++
    }

    /**
     * Declared in the body rather than the constructor, so it is left out of the data class
     * equals, hashCode, toString and copy.
     */
    var loadedTags = ArrayList<Tag>()

    override val tags: List<Tag>
        get() {
            return loadedTags ?: emptyList()
        }

    /**
     * Replaces the contents in place, so the list object returned by tags stays the same.
     */
    fun setTags(list: List<Tag>) {
        loadedTags.clear()
        loadedTags.addAll(list)
    }

    var forSingleExport = false

    var isEmptyForSingleExport = false
    /**
     * JvmName gives this function a different JVM name, so it does not clash with the getter
     * generated for the isEmptyForSingleExport property.
     */
    @JvmName("emptyForSingleExport") fun isEmptyForSingleExport() = isEmptyForSingleExport

    val localFileName: String
        get() = "$id.webp"

    fun setNewTagIds(newTagsIds: List<String>) {
        tagsIds = newTagsIds
    }

    val isMySticker: Boolean get() {
        // When no creator is loaded, the comparison is null against a non-null id, so the result
        // is false.
        return CreatorRepository.instance.myCreator?.id == creatorId
    }

    companion object {
        fun getForLocalImage(id: String, packTimestamp: Double): Sticker {
            return Sticker(id = id, updatedAt = packTimestamp)
        }

        fun initFromLocalFile(emoji: List<String>, id: String, packId: String): Sticker {
            val sticker = Sticker(id = id, emojis = emoji, packId = packId)
            return sticker;
        }

        fun forUploadOnCloud(
            stickerId: String,
            pack: Pack,
            creatorId: String,
            tags: List<Tag>,
        ): Map<String, Any> {
            // Builds the full new document with zeroed counters and blacklist set to false. It
            // stores both the tag ids and the tag maps, and calls the timestamp separately for
            // createdAt and updatedAt.
            return mapOf(
                "blacklist" to false,
                "createdAt" to FirebaseUtility.getUpdatedAtTimestamp(),
                "creatorId" to creatorId,
                "downloadsCounter" to 0,
                "emojis" to listOf("\uD83D\uDE00","\uD83D\uDE00"),
                "id" to stickerId,
                "isInApprovedPack" to pack.approved,
                "likeCounter" to 0,
                "packId" to pack.id,
                "tagsIds" to tags.map { it.id },
                "tags" to createArrayOfMapForCloud(tags),
                "updatedAt" to FirebaseUtility.getUpdatedAtTimestamp()
            )
        }

        fun forUploadEditedOnCloud(
            tags: List<Tag>,
        ): Map<String, Any> {
            // Builds a partial update that touches only the tag fields and updatedAt.
            return mapOf(
                "tagsIds" to tags.map { it.id },
                "tags" to createArrayOfMapForCloud(tags),
                "updatedAt" to FirebaseUtility.getUpdatedAtTimestamp()
            )
        }

        fun createForEmptyImage(sticker: Sticker, packId: String, id:String):Sticker{
            // Builds a fresh sticker that shares only the source's emoji list instance, then flags
            // it as an empty single-export entry.
            val sticker = Sticker(id = id, emojis = sticker.emojis, packId = packId);
            sticker.forSingleExport = true;
            sticker.isEmptyForSingleExport = true;
            return sticker
        }
    }
}
