package com.valtemex.melody.api.restapi.requestbody

/**
 * 增加专辑播放量
 */
data class ColumnAddNumBody(
    val liveRoomAudioId: Long
)
