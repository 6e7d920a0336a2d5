package com.valtemex.melody.api.restapi.requestbody

/**
 * AI写作请求体
 */
data class AiWriteBody(
    /** 页面信息 */
    val pageInfo: String,
    /** 标签页 */
    val tab: Long
)
