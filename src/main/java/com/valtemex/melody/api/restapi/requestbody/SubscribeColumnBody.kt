/*
 * Holds one mutable columnId that still feeds equals and hashCode, so changing it changes the
 * hash.
 */
package com.valtemex.melody.api.restapi.requestbody

data class SubscribeColumnBody(
    var columnId: Long
)
