/*
 * Wraps a single integer listType as an immutable value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class RankListBody(val listType: Int)
