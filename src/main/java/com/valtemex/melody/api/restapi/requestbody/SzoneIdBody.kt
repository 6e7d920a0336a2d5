/*
 * Wraps one Long id like SzoneId, but as a distinct type, so instances never equal a SzoneId.
 */
package com.valtemex.melody.api.restapi.requestbody

data class SzoneIdBody(
    val id: Long
)
