/*
 * Pairs a tab number with a voiceType number; neither has a default.
 */
package com.valtemex.melody.api.restapi.requestbody

data class HomeVoiceTypeIdBody(
    val tab: Int,
    val voiceType: Int
)
