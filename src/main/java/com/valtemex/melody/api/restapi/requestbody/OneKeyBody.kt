/*
 * Holds token and deviceId strings; openId is nullable and defaults to null.
 */
package com.valtemex.melody.api.restapi.requestbody

data class OneKeyBody(val token: String, val deviceId: String, val openId: String? = null)
