/*
 * Immutable data class pairing an association id with an integer agreement type.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UnionTypeIdBody(
    val associationId: Long,
    val agreementType: Int
)
