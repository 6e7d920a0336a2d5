/*
 * Carries a target id, text content, integer command and room id together.
 */
package com.valtemex.melody.api.restapi.requestbody

data class PeerMsgBody(
    val to: Long,
    val content: String,
    val command: Int,
    val roomId: Long
)
