/*
 * Wraps one non-null hxUid string; data-class equality compares only that string.
 */
package com.valtemex.melody.api.restapi.requestbody

data class HxUidBody(
    val hxUid: String
)
