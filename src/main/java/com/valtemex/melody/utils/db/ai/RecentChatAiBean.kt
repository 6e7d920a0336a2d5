/*
 * Room entity for recent_ai_chat, one row per userId, with profile fields, the latest response, an
 * unread flag and timestamps.
 */
package com.valtemex.melody.utils.db.ai

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_ai_chat")
class RecentChatAiBean {

    @PrimaryKey
    @ColumnInfo
    var userId: Long = 0

    /** 认证信息 */
    @ColumnInfo
    var authDetail: String? = null

    /** 昵称 */
    @ColumnInfo
    var nickname: String? = null

    /** 简介 */
    @ColumnInfo
    var resume: String? = null

    @ColumnInfo
    var gender: Int = 0

    /**
     * Non-null; the UserInfo conversion stores an empty string for a null avatar.
     */
    @ColumnInfo
    var avatar: String = ""

    @ColumnInfo
    var lastResponse: String? = null

    @ColumnInfo
    var lastResponseId: Long? = null

    @ColumnInfo
    var hasNew: Boolean = false

    /**
     * Every list query in RecentChatAiDao sorts on this, newest first.
     */
    @ColumnInfo
    var updateTime: Long = 0

    @ColumnInfo
    var updateMsgTime: Long = 0
}
