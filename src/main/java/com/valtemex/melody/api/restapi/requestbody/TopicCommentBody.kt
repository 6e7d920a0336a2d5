/*
 * Holds comment values from the constructor plus a replyTo that is set separately.
 */
package com.valtemex.melody.api.restapi.requestbody

data class TopicCommentBody(
    val domainId: Long,
    val postId: Long,
    val content: String,
    val richContent: String,
    val domainType: Int,
) {
    /**
     * Declared outside the constructor, so it starts at 0 and is left out of equals, hashCode,
     * toString and copy.
     */
    var replyTo: Long = 0
}
