package com.valtemex.melody.api.restapi.requestbody

/**
 * AI角色id请求体
 */
data class AiUserIdBody(
    /**
     * AI角色唯一id
     */
    val aiUserId: Long
)
