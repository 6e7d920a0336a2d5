package com.valtemex.melody.api.restapi.requestbody

/**
 * AI聊天请求体
 */
data class AiChatBody(
    /** AI角色id */
    val aiUserId: Long,
    /** 内容 */
    val content: String,
)
