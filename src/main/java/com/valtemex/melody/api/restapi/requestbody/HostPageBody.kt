/*
 * Declares hostId first, so positional calls pass the id before pageNo.
 */
package com.valtemex.melody.api.restapi.requestbody

data class HostPageBody(
    val hostId: Long,
    val pageNo: Int
    )
