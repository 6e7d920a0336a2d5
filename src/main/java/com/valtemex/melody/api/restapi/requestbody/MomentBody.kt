/*
 * Wraps a single Long momentId, and equality compares that value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class MomentBody(val momentId: Long)
