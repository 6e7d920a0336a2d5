/*
 * Data class wrapping a single topic id, compared and copied by value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class TopicIdBody(
    val topicId: Long
)
