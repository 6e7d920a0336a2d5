/*
 * Immutable payload with gender code, openId and deviceId, all required.
 */
package com.valtemex.melody.api.restapi.requestbody

data class GenderOpenIdBody(
    val gender: Int,
    val openId: String,
    val deviceId: String
)
