/*
 * Reads and writes recent_ai_chat rows, with list queries sorted by updateTime newest first;
 * insert replaces any row with the same userId.
 */
package com.valtemex.melody.utils.db.ai

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentChatAiDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentChatAiBean: RecentChatAiBean)

    @Query("select * from recent_ai_chat order by updateTime desc")
    fun queryAll(): List<RecentChatAiBean>

    /**
     * page is a row offset, not a page number: page 30 skips 30 rows and returns up to the next
     * 30.
     */
    @Query("select * from recent_ai_chat order by updateTime desc limit :page,${DEFAULT_PAGE_SIZE} ")
    fun queryPage(page: Int): List<RecentChatAiBean>

    @Query("select * from recent_ai_chat where userId=:userId")
    fun query(userId: Long): List<RecentChatAiBean>

    @Query("select * from recent_ai_chat order by updateTime desc limit 0,4 ")
    fun queryTopFour(): List<RecentChatAiBean>

    @Query("delete from recent_ai_chat where userId=:userId")
    fun delete(userId: Long)

    companion object {
        const val DEFAULT_PAGE_SIZE: Int = 30
    }
}
