/*
 * Room data access for the em_user_info table, whose rows are looked up, updated and replaced by
 * hxUid.
 */
package com.valtemex.melody.utils.db.em_user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valtemex.melody.utils.db.LocalEmUserBean

@Dao
interface EmUserInfoDao {

    /**
     * Not suspending, so it blocks the calling thread; it returns null when no row matches.
     */
    @Query("select * from em_user_info where hxUid = :name")
    fun getEmUserBean(name: String): LocalEmUserBean?


    @Query("select hxUid from em_user_info")
    suspend fun queryAllHxUids() : List<String>


    @Query("select hxUid from em_user_info where hxUid = :hxUid")
    suspend fun queryHxUid(hxUid: String) : String

    /**
     * Changes only nickname and avatar; with no matching row nothing is written.
     */
    @Query("update em_user_info set nickname = :nickName , avatar = :avatarUrl where hxUid = :hxUid")
    suspend fun update( hxUid: String,  nickName: String,  avatarUrl: String)


    /**
     * A row whose key conflicts is replaced as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(classInfo: LocalEmUserBean)
}
