/*
 * Pairs a room id with an integer widget id.
 */
package com.valtemex.melody.api.restapi.requestbody

data class RoomWidgetBody(val roomId: Long, val widgetId: Int)
