/*
 * Holds a nullable pageInfo string and a Long tab, both var so callers can change them in place.
 */
package com.valtemex.melody.api.restapi.requestbody

data class RecommendListBody(var pageInfo:String?, var tab: Long)
