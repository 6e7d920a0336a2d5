package com.valtemex.melody.api.restapi.requestbody

/**
 * 专辑详情
 */
data class AlbumBody(
    val albumId: Long
)
