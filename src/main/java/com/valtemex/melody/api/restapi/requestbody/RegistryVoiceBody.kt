/*
 * Wraps one voicePath string as an immutable value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class RegistryVoiceBody(val voicePath: String)
