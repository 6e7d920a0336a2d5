/*
 * Carries the fields for sending a gift; only blindBox and domainType may be omitted.
 */
package com.valtemex.melody.api.restapi.requestbody

data class GiftSendBody(
    val giftId: Long,
    val giftNum: Int,
    val receiverId: Long,
    val roomId: Long,
    val blindBox: Boolean = false,//是否为盲盒礼物，默认false
    val bizType: Int,
    val groupId: String,
    val domainType: Int = 1,//送礼域, 默认1
)
