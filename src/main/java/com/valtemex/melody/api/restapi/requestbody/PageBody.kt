/*
 * Wraps a single Int pageNo with no default, so callers must pass it.
 */
package com.valtemex.melody.api.restapi.requestbody

data class PageBody(val pageNo: Int)
