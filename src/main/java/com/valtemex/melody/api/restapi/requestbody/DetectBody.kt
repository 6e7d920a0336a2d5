/*
 * Wraps one detectId string in a data class with value equality.
 */
package com.valtemex.melody.api.restapi.requestbody

data class DetectBody(val detectId: String)
