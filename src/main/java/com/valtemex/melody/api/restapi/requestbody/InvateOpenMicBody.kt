/*
 * Holds a room id, user id and message text; all three are required.
 */
package com.valtemex.melody.api.restapi.requestbody

data class InvateOpenMicBody(
    val roomId:Long,
    val userId:Long,
    val msg:String
)
