package com.valtemex.melody.api.restapi.requestbody

/**
 * 广告检查请求体
 */
data class AdCheckBody(
    val location: Int // 广告位置
)
