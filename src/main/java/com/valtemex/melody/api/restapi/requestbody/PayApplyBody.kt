/*
 * Bundles a Long coinMdseId with integer coin and price values.
 */
package com.valtemex.melody.api.restapi.requestbody

data class PayApplyBody(val coinMdseId:Long, val coin: Int, val price: Int)
