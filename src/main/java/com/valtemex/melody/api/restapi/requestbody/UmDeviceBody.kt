/*
 * Data class holding one device token string, fixed once constructed.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UmDeviceBody(
    val umengDeviceToken: String
)
