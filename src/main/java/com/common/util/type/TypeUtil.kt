package com.common.util.type

import app.common.util.ext.hasBit

/** Content types are bit sets: 1 text, 4 audio (5 is both). */
object TypeUtil {
    fun isType(type: Int, flag: Int): Boolean = type.hasBit(flag)
}
