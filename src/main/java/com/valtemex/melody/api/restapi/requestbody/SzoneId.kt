/*
 * Wraps one Long id and equals another SzoneId only when the ids match.
 */
package com.valtemex.melody.api.restapi.requestbody

data class SzoneId(
    val id: Long
)
