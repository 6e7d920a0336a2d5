/*
 * Pairs an Int platform with a Long id, both fixed after construction.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ShareFinishBody(
    val platform: Int,
    val id: Long
)
