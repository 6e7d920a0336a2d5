/*
 * Holds a nullable aiUserId and a nullable pageInfo string.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UserPageInfoBody(val aiUserId: Long?, val pageInfo: String?)
