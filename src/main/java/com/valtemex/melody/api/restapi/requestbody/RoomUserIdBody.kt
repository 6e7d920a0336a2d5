/*
 * Pairs a room id with a single user id.
 */
package com.valtemex.melody.api.restapi.requestbody

data class RoomUserIdBody(val roomId: Long, val userId: Long)
