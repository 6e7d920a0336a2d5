/*
 * Pairs a room id with the list of ids to invite.
 */
package com.valtemex.melody.api.restapi.requestbody

data class RoomInviteBody(
    val inviteeIds: List<Long>,
    val roomId: Long
)
