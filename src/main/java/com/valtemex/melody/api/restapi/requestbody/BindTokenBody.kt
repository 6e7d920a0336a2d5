/*
 * Pairs a token string with an integer type; both fields are required and immutable.
 */
package com.valtemex.melody.api.restapi.requestbody

data class BindTokenBody(
    val token: String,
    val type: Int
)
