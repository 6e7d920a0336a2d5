/*
 * Data class wrapping one url string, with value-based equality and copy.
 */
package com.valtemex.melody.api.restapi.requestbody

data class URLBody(
    val url: String
)
