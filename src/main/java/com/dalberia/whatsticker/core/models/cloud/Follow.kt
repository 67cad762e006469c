/*
 * Maps a follow relation to a Room row in the follows table and to a Firestore document.
 */
package com.dalberia.whatsticker.core.models.cloud

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalberia.whatsticker.core.interfaces.FollowableModel
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.google.firebase.firestore.PropertyName
import java.util.UUID

@Entity(tableName = "follows")
data class Follow(
    @PrimaryKey @set:PropertyName("id") var id : String = UUID.randomUUID().toString(),
    @set:PropertyName("followerId") var followerId : String? = null,
    @ColumnInfo(name = "creatorId") @set:PropertyName("followedId") var followedId : String? = null,
    @set:PropertyName("followedAt") var followedAt : Double = FirebaseUtility.updatedAtTimestamp
) {
    companion object {

        /**
         * The creator becomes the follower, and the model's followId becomes the followed side.
         */
        fun getFromModel(model: FollowableModel, it: Creator) : Follow {
            return Follow(followerId = it.id, followedId = model.followId)
        }
    }
}
