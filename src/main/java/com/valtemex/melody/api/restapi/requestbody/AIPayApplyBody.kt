package com.valtemex.melody.api.restapi.requestbody

/**
 * AI付费申请请求体
 */
data class AIPayApplyBody(
    // 商品ID
    val mdseId: Long,
    // 商品类型
    val mdseType: Int,
    // 价格
    val price: Long,
)
