package com.valtemex.melody.api.restapi.requestbody

/**
 * AI图谱类型请求体
 */
data class AiGraphTypeBody(
    // 图谱类型
    val aiGraphType: Int
)
