/*
 * Holds one deepLink string as an immutable value with generated equality.
 */
package com.valtemex.melody.api.restapi.requestbody

data class BindDeeplinkBody(
    val deepLink: String
)
