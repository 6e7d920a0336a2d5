/*
 * Pairs a Long roomId with a msg string as immutable fields.
 */
package com.valtemex.melody.api.restapi.requestbody

data class RTMRoomBody(val roomId: Long, val msg: String)
