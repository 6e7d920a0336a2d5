/*
 * Immutable data class grouping a post id, content text and a page number.
 */
package com.valtemex.melody.api.restapi.requestbody

data class TopicCommentListBody(
    val postId: Long,
    val content: String,
    val page: Int
)
