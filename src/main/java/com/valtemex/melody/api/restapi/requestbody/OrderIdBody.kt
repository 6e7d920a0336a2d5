/*
 * Wraps a single Long orderId, and equality compares that value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class OrderIdBody(val orderId: Long)
