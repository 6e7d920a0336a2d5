/*
 * A generic data class that pairs a nullable item list with a hasNext flag.
 */
package com.valtemex.melody.api.restapi.model

data class ListBean<T>(
    var hasNext: Boolean?,
    var list: List<T>?
)
