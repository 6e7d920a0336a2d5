/*
 * Payload keyed by clubOwnerId; pageNo starts at 0 and roomId may stay null.
 */
package com.valtemex.melody.api.restapi.requestbody

data class FansClubOwnerBody(
    val clubOwnerId: Long, //粉丝团主人id
    val pageNo: Int = 0,
    val roomId: Long? = null,
)
