/*
 * Carries fromPosition, toPosition and roomId; all three are required and cannot be null.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ChangePosBody(
    val fromPosition: Int,
    val toPosition: Int,
    val roomId: Long
)
