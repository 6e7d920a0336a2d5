/*
 * Holds a Long id and an Int type, both required.
 */
package com.valtemex.melody.api.restapi.requestbody

data class NotificationDeleteBody(val id: Long, val type: Int)
