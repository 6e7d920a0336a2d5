/*
 * Carries two immutable integers, pageNo and pageNoOrDefault, compared by value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class PageNoDefaultBody(val pageNo:Int, val pageNoOrDefault: Int)
