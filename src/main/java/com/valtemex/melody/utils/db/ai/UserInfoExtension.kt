/*
 * Copies the shared profile fields between UserInfo and RecentChatAiBean in both directions.
 * toRecentChatAi leaves the response, hasNew and time fields at their defaults.
 */
package com.valtemex.melody.utils.db.ai

import com.valtemex.melody.account.UserInfo

fun UserInfo.toRecentChatAi() : RecentChatAiBean {
    val recentChatAiBean = RecentChatAiBean()
    recentChatAiBean.userId = this.userId
    recentChatAiBean.authDetail = this.authDetail
    recentChatAiBean.nickname = this.nickname
    recentChatAiBean.resume = this.resume
    recentChatAiBean.gender = this.gender
    // A null avatar becomes an empty string, since the entity column is non-null.
    recentChatAiBean.avatar = this.avatar ?: ""
    return recentChatAiBean
}

fun RecentChatAiBean.toUserInfo() : UserInfo {
    val userInfo = UserInfo()
    userInfo.userId = this.userId
    userInfo.authDetail = this.authDetail
    userInfo.nickname = this.nickname
    userInfo.resume = this.resume
    userInfo.gender = this.gender
    userInfo.avatar = this.avatar
    return userInfo
}
