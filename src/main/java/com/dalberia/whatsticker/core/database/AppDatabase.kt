package com.dalberia.whatsticker.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dalberia.whatsticker.core.database.dao.FollowDao
import com.dalberia.whatsticker.core.database.dao.LikeDao
import com.dalberia.whatsticker.core.models.cloud.Follow
import com.dalberia.whatsticker.core.models.cloud.Like

/**
 * Local copy of the user's follows and likes, so the follow and like buttons show their state
 * without a cloud read.
 */
@Database(entities = [Follow::class, Like::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun followDao(): FollowDao

    abstract fun likesDao(): LikeDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "whatsticker.db")
                    .build().also { instance = it }
            }
    }
}
