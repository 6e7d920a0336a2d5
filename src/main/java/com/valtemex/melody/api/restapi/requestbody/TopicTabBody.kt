/*
 * Data class carrying a page info string, a topic id and a tab number.
 */
package com.valtemex.melody.api.restapi.requestbody

data class TopicTabBody(
    val pageInfo: String,
    val topicId: Long,
    val tab: Int
)
