/*
 * Wraps one integer voiceType in a data class with value equality.
 */
package com.valtemex.melody.api.restapi.requestbody

data class VoiceTypeIdBody(
    val voiceType: Int,
)
