/*
 * Four read-only fields: three Long ids plus an Int domain type.
 */
package com.valtemex.melody.api.restapi.requestbody

data class DeleteTopicCommentBody(
    val domainId: Long,
    val postId: Long,
    val commentId: Long,
    val domainType: Int
)
