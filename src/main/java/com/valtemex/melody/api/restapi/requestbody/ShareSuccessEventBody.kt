/*
 * Pairs an Int platform with a Long roomId, compared by value through data class equality.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ShareSuccessEventBody(
    val platform: Int,
    val roomId: Long
)
