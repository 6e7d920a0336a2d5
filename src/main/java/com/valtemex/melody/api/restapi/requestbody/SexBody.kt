/*
 * Wraps a single Int gender value, with equality and copy supplied by the data class.
 */
package com.valtemex.melody.api.restapi.requestbody

data class SexBody(
    val gender: Int
)
