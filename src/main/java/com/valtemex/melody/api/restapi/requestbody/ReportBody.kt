/*
 * Pairs an integer reason with a userId that is allowed to be null.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ReportBody(
    val userId: Long?,
    val reason: Int,
)
