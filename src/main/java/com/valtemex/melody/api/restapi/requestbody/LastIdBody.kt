/*
 * Carries one Long, lastId, which defaults to 0 when omitted.
 */
package com.valtemex.melody.api.restapi.requestbody

data class LastIdBody(val lastId:Long=0)
