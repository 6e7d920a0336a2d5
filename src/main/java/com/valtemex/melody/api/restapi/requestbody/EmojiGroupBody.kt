/*
 * An Int id and version pair, held in EmojiGroupVersionBody's groups list.
 */
package com.valtemex.melody.api.restapi.requestbody

data class EmojiGroupBody(val id: Int, val version: Int)
