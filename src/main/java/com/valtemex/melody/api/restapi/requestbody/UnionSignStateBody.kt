/*
 * Data class pairing an association id with an integer reply type.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UnionSignStateBody(
    val associationId: Long,
    val replyType: Int
)
