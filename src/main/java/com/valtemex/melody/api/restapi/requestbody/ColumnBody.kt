/*
 * Holds a single non-null columnId; it has no default, so callers must always supply it.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ColumnBody(
    val columnId:Long
)
