/*
 * Holds four constructor values; data class equality compares domainId, content, richContent and
 * domainType.
 */
package com.valtemex.melody.api.restapi.requestbody

data class SendTopicBody(
    val domainId: Long,
    val content: String,
    val richContent: String,
    val domainType: Int
)
