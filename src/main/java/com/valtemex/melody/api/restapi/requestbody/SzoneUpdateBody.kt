/*
 * Holds five read-only values, four strings and a Long id, compared field by field.
 */
package com.valtemex.melody.api.restapi.requestbody

data class SzoneUpdateBody(
    val bgPic: String,
    val description: String,
    val ext: String,
    val id: Long,
    val topic: String
)
