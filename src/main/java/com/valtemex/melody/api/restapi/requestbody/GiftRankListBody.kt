/*
 * Plain class, not a data class, so instances compare by identity; roomId defaults to 0.
 */
package com.valtemex.melody.api.restapi.requestbody

class GiftRankListBody(
    val parentTab: Int,
    val subTab: Int,
    val roomId:Long = 0L
)
