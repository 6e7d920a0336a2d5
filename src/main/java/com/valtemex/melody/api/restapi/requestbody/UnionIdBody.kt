/*
 * Immutable data class wrapping a single association id as a Long.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UnionIdBody(
    val associationId: Long
)
