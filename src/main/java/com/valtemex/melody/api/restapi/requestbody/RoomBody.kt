/*
 * Wraps a single room id; as a data class it compares by value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class RoomBody(val roomId: Long)
