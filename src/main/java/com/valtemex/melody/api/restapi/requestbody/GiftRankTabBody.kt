/*
 * Plain class pairing a required scope with a roomId that defaults to 0L.
 */
package com.valtemex.melody.api.restapi.requestbody

class GiftRankTabBody(
    val scope: Int, // 范围
    val roomId:Long = 0L
)
