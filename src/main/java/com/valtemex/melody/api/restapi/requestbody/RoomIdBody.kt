/*
 * Wraps a room id like RoomBody but is its own type, so a RoomIdBody never equals a RoomBody.
 */
package com.valtemex.melody.api.restapi.requestbody

data class RoomIdBody(val roomId: Long)
