/*
 * Holds the same single Long roomId field as QrQueryBody, but as a distinct type.
 */
package com.valtemex.melody.api.restapi.requestbody

data class QrQueryBodyNew(val roomId: Long)
