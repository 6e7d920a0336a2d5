/*
 * Declares the Room database for the three entity tables and hands out their DAOs through one
 * lazily created, process-wide instance. getDatabase uses double-checked locking on the volatile
 * field, so concurrent first callers build only one database.
 */
package com.valtemex.melody.utils.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valtemex.melody.utils.db.ai.AudioReadBean
import com.valtemex.melody.utils.db.ai.AudioReadDao
import com.valtemex.melody.utils.db.ai.RecentChatAiBean
import com.valtemex.melody.utils.db.ai.RecentChatAiDao
import com.valtemex.melody.utils.db.em_user.EmUserInfoDao

@Database(
    entities = [
        LocalEmUserBean::class,
        RecentChatAiBean::class,
        AudioReadBean::class,
    ],
    version = 29,
    exportSchema = false
)
abstract class CommonDatabase : RoomDatabase() {

    abstract fun emUserInfoDao() : EmUserInfoDao

    abstract fun recentChatAiDao() : RecentChatAiDao

    abstract fun audioReadDao() : AudioReadDao

    companion object {

        val DB_NAME = "common_database8"

        @Volatile
        private var INSTANCE: CommonDatabase? = null

        fun getDatabase(context: Context): CommonDatabase {
            return INSTANCE ?: synchronized(this) {
                // The application context is passed so no activity is held. A version change
                // without a migration drops and recreates the tables, losing stored rows, and
                // queries are allowed on the main thread.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    CommonDatabase::class.java,
                    DB_NAME
                )
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build().also { INSTANCE = it }
            }
        }
    }
}
