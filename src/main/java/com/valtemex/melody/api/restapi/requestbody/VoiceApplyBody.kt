/*
 * Only voiceId is required; coin and hostId default to null when omitted.
 */
package com.valtemex.melody.api.restapi.requestbody

data class VoiceApplyBody(val coin: Long? = null, val voiceId: Long, val hostId: Long? = null)
