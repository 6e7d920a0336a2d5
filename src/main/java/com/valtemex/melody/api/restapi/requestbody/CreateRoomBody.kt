/*
 * Data holder whose first six fields are read-only, while the last six can be reassigned after
 * construction.
 */
package com.valtemex.melody.api.restapi.requestbody

data class CreateRoomBody(
    val columnId: Long,
    val topic: String,
    val materialId: Long,
    val beginTime: Long,
    val guestIds: List<Long>,
    val ext: String,

    var mode: Int,
    var notice: String,
    var freeMic: Boolean,
    var defaultMute: Boolean,
    var micStyle: Int,
    var tagId: Long
)
