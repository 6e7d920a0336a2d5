package com.valtemex.melody.api.restapi.requestbody

/**
 * 专辑分页请求体
 */
data class AlbumPageBody(
    val albumId: Long,
    val pageNo: Int,
)
