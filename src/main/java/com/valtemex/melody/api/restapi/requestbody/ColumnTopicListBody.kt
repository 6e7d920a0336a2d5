/*
 * columnId and pageNo are required; audioId may be null but has no default, so null must be passed
 * explicitly.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ColumnTopicListBody(
    val columnId:Long,
    val audioId: Long?,
    val pageNo:Int
)
