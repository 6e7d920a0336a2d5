/*
 * Holds a single integer page number as an immutable value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class PageNoBody(val pageNo:Int)
