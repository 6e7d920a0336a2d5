/*
 * Pairs an integer position with a room id.
 */
package com.valtemex.melody.api.restapi.requestbody

data class SelfHelpBody(
    val position: Int,
    val roomId: Long
)
