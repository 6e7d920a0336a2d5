/*
 * Carries a type and version with a list of EmojiGroupBody id/version pairs.
 */
package com.valtemex.melody.api.restapi.requestbody

data class EmojiGroupVersionBody(val type: Int, val version: Int, val groups: List<EmojiGroupBody>)
