package com.valtemex.melody.api.restapi.requestbody

/**
 * 生成图片请求体
 */
data class AiImageBody(
    /** 页面信息 */
    val pageInfo: String
)
