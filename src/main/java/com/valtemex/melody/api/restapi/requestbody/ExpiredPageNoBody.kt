/*
 * Pairs a Boolean expired flag with an Int pageNo, both read-only.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ExpiredPageNoBody(val expired: Boolean, val pageNo: Int)
