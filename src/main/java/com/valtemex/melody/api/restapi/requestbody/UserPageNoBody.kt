/*
 * Same shape as UserPageBody, but the integer field is named pageNo.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UserPageNoBody(val userId: Long?, val pageNo: Int)
