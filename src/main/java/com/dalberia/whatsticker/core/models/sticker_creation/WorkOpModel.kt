/*
 * Records one editing step on a sticker image: its kind, target rectangle, optional bitmap or
 * path, status and group id. Steps start as DRAFT, and finalizeStatus moves them to FINAL once
 * while stamping a group. The base image comes from fromBaseBitmapOperation already final. Its
 * bitmap can be dropped with clearBitmap and is reloaded from originalUri by the next
 * getDrawableBitmap call.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import java.util.Date

data class WorkOpModel(
    val operation: WorkOperation = WorkOperation.OVERLAY,
    val rect: RectF,
    var bitmap: Bitmap?,
    var status: OperationStatus = OperationStatus.DRAFT,
    var groupId: String = "",
    var path: Path? = null,
    var pathRadius: Float = 0f,
    var scale: Float = 1.0f,
    var isLasso: Boolean = false,
    var detectionId: String = "",
    var originalUri: Uri? = null,
    val timestamp: Date = Date()
) {

    companion object {
        /**
         * It starts FINAL, so finalizeStatus never replaces its groupId, which is the creation
         * time in milliseconds.
         */
        fun fromBaseBitmapOperation(bitmap: Bitmap, originalUri: Uri): WorkOpModel {
            return WorkOpModel(
                operation = WorkOperation.BASE_BITMAP,
                rect = RectF(),
                bitmap = bitmap,
                status = OperationStatus.FINAL,
                groupId = Date().time.toString(),
                originalUri = originalUri
            )
        }
    }

    /**
     * Drawing steps always report an origin of 0,0, while other steps use the rectangle's top-left
     * corner.
     */
    val x: Float get() = if (isDrawing()) 0f else rect.left
    val y: Float get() = if (isDrawing()) 0f else rect.top

    fun hasBitmap(): Boolean {
        return bitmap != null
    }

    fun isDetection(): Boolean {
        return detectionId != ""
    }

    /**
     * Reloading a released base bitmap needs a non-null originalUri that has a path, or the !!
     * calls throw. A missing bitmap on any other step yields a new 1x1 placeholder.
     */
    fun getDrawableBitmap(requiringOriginal: Boolean = false): Bitmap {
        if (isBaseBitmap && !hasBitmap()) {
            // Base bitmap was released; reload it from the original file
            bitmap = ImageUtility.loadBaseBitmap(originalUri!!.path!!)
            return bitmap!!
        }
        return bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    fun isDraft(): Boolean {
        return status == OperationStatus.DRAFT
    }

    /**
     * Only the first finalization sets the group, so calling it again on a FINAL step keeps the
     * earlier groupId.
     */
    fun finalizeStatus(groupId: String) {
        if (status != OperationStatus.FINAL) {
            this.status = OperationStatus.FINAL
            this.groupId = groupId
        }
    }

    val isFinal: Boolean get() {
        return status == OperationStatus.FINAL
    }

    fun isDrawing(): Boolean {
        return operation == WorkOperation.DRAWING
    }

    fun isBlender(): Boolean {
        return operation == WorkOperation.BLENDER
    }

    /**
     * True once more than 1000 ms have passed since the step was created: 1500 ms after creation
     * gives true, and 800 ms gives false.
     */
    fun isEarlyThanDoubleTap(): Boolean {
        val first = timestamp
        val second = Date()

        val difference = second.time - first.time
        LogUtility.log(this, "difference is -> $difference")
        return difference > 1000
    }

    val isBaseBitmap: Boolean get() {
        return operation == WorkOperation.BASE_BITMAP
    }

    fun clearBitmap() {
        this.bitmap = null
    }
}
