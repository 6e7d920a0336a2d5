/*
 * Data class whose last three fields are vars, so changing freeMic, defaultMute or tagId changes
 * its equality and hash.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UpdateRoomInfoBody(
    val roomId: Long,
    val materialId: Long,
    val topic: String,
    val notice: String,
    var freeMic: Boolean,
    var defaultMute: Boolean,
    var tagId: Long
)
