/*
 * Wraps pageInfo, a nullable String that has no default and must be passed explicitly.
 */
package com.valtemex.melody.api.restapi.requestbody

data class PageInfoBody(val pageInfo: String?)
