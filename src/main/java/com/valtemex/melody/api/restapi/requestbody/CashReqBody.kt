/*
 * Wraps a single integer platform value, which has no default and must be passed.
 */
package com.valtemex.melody.api.restapi.requestbody

data class CashReqBody(
    val platform: Int
)
