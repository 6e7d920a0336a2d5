/*
 * Immutable payload; every field, including blindBox and pageNo, must be given explicitly.
 */
package com.valtemex.melody.api.restapi.requestbody

data class GiftRankUserBody(val blindBox: Boolean, val userId: Long, val giftId: Long, val pageNo: Int)
