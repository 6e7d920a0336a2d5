/*
 * Holds a roomId and msg, plus an optional userId that can be assigned after construction.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ReleaseMicBody(val roomId: Long, val msg: String) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it stays null until
     * assigned.
     */
    var userId: Long? = null
}
