/*
 * Holds two required, non-null Long ids: userId and roomId.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UserRoomBody(val userId: Long, val roomId: Long)
