/*
 * An immutable room id and rtcUid pair, compared by value as a data class.
 */
package com.valtemex.melody.api.restapi.model

data class RoomUserBody(
    val roomId:Long,
    val rtcUid:Int
)
