/*
 * Pairs a room id with a count; both are required, with no defaults.
 */
package com.valtemex.melody.api.restapi.requestbody

data class HotScoreBody(
    val roomId:Long,
    val count:Int
)
