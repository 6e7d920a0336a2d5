/*
 * Holds two Ints named Status and Page, capitalized as they stand.
 */
package com.valtemex.melody.api.restapi.requestbody

data class LiveRoomListBody(val Status:Int,val Page:Int)
