/*
 * Room DAO for the follows table: deletes rows by id, by creatorId or all at once, reads follows
 * matching a creatorId, and bulk-inserts lists.
 */
package com.dalberia.whatsticker.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dalberia.whatsticker.core.models.cloud.Follow

@Dao
interface FollowDao {

    @Query("DELETE FROM follows where id = :id")
    suspend fun dropBy(id: String)

    @Query("DELETE FROM follows where creatorId = :creatorId")
    suspend fun removeMyFollowing(creatorId: String)

    @Query("SELECT * FROM follows where creatorId = :id")
    suspend fun getById(id: String): List<Follow>

    /**
     * Returns only the first row whose creatorId matches, or null when no row matches.
     */
    @Query("SELECT * FROM follows where creatorId = :followId limit 1")
    suspend fun getByFollowedId(followId: String): Follow?

    @Insert
    suspend fun insertAll(list: List<Follow>)

    @Query("DELETE FROM follows")
    fun dropAll()

}
