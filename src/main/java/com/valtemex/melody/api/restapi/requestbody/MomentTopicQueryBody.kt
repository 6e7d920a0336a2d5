/*
 * Pairs a Long categoryId with an Int pageNo; both are required.
 */
package com.valtemex.melody.api.restapi.requestbody

data class MomentTopicQueryBody(val categoryId: Long, val pageNo: Int)
