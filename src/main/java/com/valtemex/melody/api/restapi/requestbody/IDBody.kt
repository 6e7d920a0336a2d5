/*
 * Wraps one Long id; zero or negative values are not rejected here.
 */
package com.valtemex.melody.api.restapi.requestbody

data class IDBody(
    val id: Long
)
