/*
 * Room entity for the em_user_info table, one row per hxUid, holding a nickname and avatar.
 */
package com.valtemex.melody.utils.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "em_user_info")
data class LocalEmUserBean(
    @PrimaryKey
    @ColumnInfo()
    var hxUid: String,

    @ColumnInfo()
    var nickname: String,

    @ColumnInfo()
    var avatar: String
)
