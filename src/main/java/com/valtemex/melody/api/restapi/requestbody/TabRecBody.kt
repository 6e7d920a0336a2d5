/*
 * Pairs an Int pageNo with a Long tab, and copy can change one while keeping the other.
 */
package com.valtemex.melody.api.restapi.requestbody

data class TabRecBody(
    val pageNo: Int,
    val tab: Long
)
