package com.valtemex.melody.api.restapi.requestbody

/**
 * AgoraToken请求体
 */
data class AgoraTokenBody(
    /** 频道名称 */
    val channelName: String,
    /** 用户rtcUid */
    val rtcUid: Long,
    /** 用户rtmUid */
    val rtmUid: String,
    /** RTC角色 */
    val rtcRole: Int,
)
