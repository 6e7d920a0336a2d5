/*
 * Has the same fields as RoomListBody but is a separate type, so the two never compare equal.
 */
package com.valtemex.melody.api.restapi.requestbody

data class RoomPageBody(val roomId: Long, val pageNo: Int) {

}
