/*
 * Represents a like on either a sticker or a pack. The same object is a Room row and a Firestore
 * document, and several Room column names differ from the Firestore property names. The companion
 * builds a like from a likeable model and the creator who liked it, stamped with the current
 * timestamp.
 */
package com.dalberia.whatsticker.core.models.cloud

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalberia.whatsticker.core.interfaces.LikeableModel
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.google.firebase.firestore.PropertyName

import java.util.UUID

@Entity(tableName = "likes")
data class Like(
    @PrimaryKey @set:PropertyName("id") var id: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "stickerId") @set:PropertyName("likedStickerId") var likedStickerId: String? = null,
    @ColumnInfo(name = "packId") @set:PropertyName("likedPackId") var likedPackId: String? = null,
    @set:PropertyName("likedFromId") var likedFromId: String = "",
    @ColumnInfo(name = "createdAt") @set:PropertyName("likedAt") var likedAt: Double = FirebaseUtility.getUpdatedAtTimestamp()
) {

    /**
     * A like counts as a pack like only when a pack id is set; likes built from a Sticker leave it
     * null.
     */
    val isForPack get() = likedPackId != null

    companion object {
        fun getFromModel(model: LikeableModel, creator: Creator): Like {
            // Only Sticker and Pack are checked, so any other LikeableModel gives a like with both
            // ids null and isForPack false.
            val likedStickerId = if (model is Sticker) model.likeId else null
            val likedPackId = if (model is Pack) model.likeId else null
            val likedAt = FirebaseUtility.getUpdatedAtTimestamp()
            val likedFromId = creator.id
            return Like(
                likedStickerId = likedStickerId,
                likedPackId = likedPackId,
                likedFromId = likedFromId,
                likedAt = likedAt
            )
        }
    }
}
