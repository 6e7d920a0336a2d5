/*
 * Pairs a Boolean mute flag with the Long roomId, with no defaults.
 */
package com.valtemex.melody.api.restapi.requestbody

data class MuteBody(val mute: Boolean, val roomId: Long)
