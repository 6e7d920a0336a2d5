/*
 * Wraps a room number in a plain class, so equality is by reference and it has no copy or
 * componentN functions.
 */
package com.valtemex.melody.api.restapi.requestbody

class RoomNoBody(val roomNo: Long)
