package com.valtemex.melody.utils.emoji.provider

import com.valtemex.melody.utils.emoji.category.DefaultEmojiCategory

import i.e0.a.j_2
import i.e0.a.y.c

/**
 * Supplies a single category, so the emoji picker built from this provider shows only the default
 * set.
 */
class DefaultEmojiProvider : j_2 {

    override fun getCategories(): Array<c> {
        return arrayOf(DefaultEmojiCategory())
    }
}
