/*
 * Pairs a room id with a page number; the empty class body adds no members.
 */
package com.valtemex.melody.api.restapi.requestbody

data class RoomListBody(val roomId: Long, val pageNo: Int) {

}
