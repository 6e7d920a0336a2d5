package com.valtemex.melody.api.restapi.requestbody

/**
 * 专辑播客分页请求体
 */
data class AlbumPodcastPageBody(
    val albumId: Long,
    val podcastId: Long,
    val pageNo: Int,
)
