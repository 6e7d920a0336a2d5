/*
 * Pairs an Int tab with a pageInfo string, both fixed at construction.
 */
package com.valtemex.melody.api.restapi.requestbody

data class DynamicListV3Body (
    val tab: Int,
    val pageInfo: String
)
