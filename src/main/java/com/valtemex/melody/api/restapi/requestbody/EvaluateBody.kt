/*
 * Pairs a Long id with an Int score, both read-only.
 */
package com.valtemex.melody.api.restapi.requestbody

data class EvaluateBody(
    val id: Long,
    val score: Int
)
