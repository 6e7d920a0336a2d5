/*
 * Immutable data class pairing a room id with a page number.
 */
package com.valtemex.melody.api.restapi.requestbody

data class TopicListBody(
    val roomId: Long,
    val page: Int
)
