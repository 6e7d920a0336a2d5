/*
 * Holds domainId, postId and domainType as read-only values compared field by field.
 */
package com.valtemex.melody.api.restapi.requestbody

data class TopicBody(
    val domainId: Long,
    val postId: Long,
    val domainType: Int,
)
