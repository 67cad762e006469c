/*
 * Room DAO for the likes table: deletes by id, by packId or everything, looks up likes by id,
 * packId or stickerId, returns the newest like by createdAt, and bulk-inserts lists.
 */
package com.dalberia.whatsticker.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dalberia.whatsticker.core.models.cloud.Like

@Dao
interface LikeDao {

    @Query("DELETE FROM likes where id = :id")
    suspend fun dropBy(id: String)

    /**
     * This is not a suspend function, unlike dropBy, so it runs on the caller's thread.
     */
    @Query("DELETE FROM likes where packId = :packId")
    fun dropByPackId(packId: String)

    @Query("SELECT * FROM likes where id = :id")
    suspend fun getById(id: String): List<Like>?


    @Query("SELECT * FROM likes where packId = :id limit 1")
    suspend fun getPackId(id: String): Like?

    @Query("SELECT * FROM likes where stickerId = :id limit 1")
    suspend fun getStickerId(id: String): Like?

    @Query("SELECT * FROM likes order by createdAt desc limit 1")
    suspend fun lastLike(): Like?

    @Insert
    suspend fun insertAll(images: List<Like>)


    @Query("DELETE FROM likes")
    fun dropAll()


}
