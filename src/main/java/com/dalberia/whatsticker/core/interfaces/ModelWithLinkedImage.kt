/*
 * Base for Firestore-mapped models tied to a local image file; the @get:Exclude fields stay local.
 * shouldSkipAssetDownload decides whether to refetch the image, and resourceReady is an observable
 * flag for UI binding.
 */
package com.dalberia.whatsticker.core.interfaces

import androidx.databinding.ObservableField
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.core.utility.readMetadata
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
abstract class ModelWithLinkedImage(
    @get:Exclude
    var fileName: String = "",
) {

    abstract val cloudImageDirectory: String

    abstract val cloudImageName: String


    abstract val updatedAtTimestamp: Double

    @get:Exclude
    var createdFromNotification: Boolean = false

    @get:Exclude
    val resourceReady: ObservableField<Boolean?> = ObservableField(false)


    fun notifyResourceReady() {
        resourceReady.set(true)
    }

    fun resetResourceReady() {
        resourceReady.set(false)
    }

    fun fileExists(): Boolean {
        return getFile(fileName).exists()
    }

    /**
     * Skips the download when the file exists and either came from a notification or its metadata
     * timestamp is at least updatedAtTimestamp. For example, 100.0 against 99.5 skips, but against
     * 100.5 it downloads.
     */
    fun shouldSkipAssetDownload(): Boolean {
        if (fileExists()) {
            if (createdFromNotification) return true

                return readMetadata(getFile(fileName)) >= updatedAtTimestamp


        }
        return false
    }

}
