/*
 * Holds an attachment url with an integer type; as a data class it compares by value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ReportAttachment(
    val url: String,
    val type: Int
)
