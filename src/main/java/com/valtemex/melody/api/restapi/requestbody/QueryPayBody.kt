package com.valtemex.melody.api.restapi.requestbody

/**
 * 类描述：查询支付结果
 */
data class QueryPayBody(val orderId: Long, val prepayId: String)
