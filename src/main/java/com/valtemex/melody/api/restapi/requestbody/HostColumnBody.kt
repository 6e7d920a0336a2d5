/*
 * Pairs a page number with a host id; both must be supplied.
 */
package com.valtemex.melody.api.restapi.requestbody

data class HostColumnBody(
    val pageNo: Int,
    val hostId: Long,
)
