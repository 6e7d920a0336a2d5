/*
 * Groups a domain id, a comment id and an integer domain type, all required.
 */
package com.valtemex.melody.api.restapi.requestbody

data class LikeTopicCommentBody(val domainId: Long, val commentId: Long, val domainType: Int)
