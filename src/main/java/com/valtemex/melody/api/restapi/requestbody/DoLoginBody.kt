/*
 * Login fields; region defaults to "+86" and openId to null when omitted.
 */
package com.valtemex.melody.api.restapi.requestbody

data class DoLoginBody(
    val phone: String,
    val verificationCode: String,
    val deviceId: String,
    val region: String = "+86",
    val openId: String? = null
)
