/*
 * Wraps a read-only list of hxUid strings; an empty list is not rejected.
 */
package com.valtemex.melody.api.restapi.requestbody

data class HxUidListBody(
    val hxUids:List<String>
)
