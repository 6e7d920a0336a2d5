/*
 * Pairs a nullable userId with a required, non-null integer pageIndex.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UserPageBody(val userId: Long?, val pageIndex: Int)
