package com.valtemex.melody.api.restapi.requestbody

/**
 * - 礼物分组查询 请求参数
 */
data class GifGroupBody(val groupId: Int, val pageNo: Int)
