/*
 * Wraps a single Long tab value with data class equality, hashCode and copy.
 */
package com.valtemex.melody.api.restapi.requestbody

data class TabBody(
    val tab: Long
)
