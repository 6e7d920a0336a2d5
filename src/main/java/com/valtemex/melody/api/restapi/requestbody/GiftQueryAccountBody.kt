/*
 * queryAccount defaults to true; roomId and domainType are var and can change after construction.
 */
package com.valtemex.melody.api.restapi.requestbody

data class GiftQueryAccountBody(
    val queryAccount:Boolean = true,
    // 目标房间id
    var roomId:Long = 0L,
    // 房间类型
    var domainType: Int = 1
)
