/*
 * Data class holding an association id plus integer reply and agreement types.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UnionSignStateTypeBody(
    val associationId: Long,
    val replyType: Int,
    val agreementType: Int
)
