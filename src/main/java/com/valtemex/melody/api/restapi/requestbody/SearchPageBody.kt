/*
 * Pairs a page number with a search keyword that may be null.
 */
package com.valtemex.melody.api.restapi.requestbody

data class SearchPageBody(
    val pageNo: Int,
    val keyword: String?
)
