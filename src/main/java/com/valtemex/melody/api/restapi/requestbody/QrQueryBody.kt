/*
 * Wraps a single Long roomId, with equality and copy generated by the data class.
 */
package com.valtemex.melody.api.restapi.requestbody

data class QrQueryBody(val roomId: Long)
