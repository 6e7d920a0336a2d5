package com.valtemex.melody.utils.extension

/**
 * Example: 0xFF112233 with alpha 0.5 gives 127 shifted to 0x7F112233; the alpha is clamped to
 * 0..255.
 */
fun Int.genColorWithAlpha(alpha: Float): Int {
    // calculate percent * 255
    val alphaValue = (255 * alpha).toInt()
    // limit alpha value between 0 and 255
    val alphaNormalized = alphaValue.coerceAtLeast(0).coerceAtMost(255)
    // shl is shift left
    val finalColor: Int = this
    val startingAlpha = finalColor and 0x00FFFFFF
    return startingAlpha + (alphaNormalized shl 24)
}

@JvmName("genColorWithAlphaOf")
fun genColorWithAlpha(color: Int, alpha: Float): Int = color.genColorWithAlpha(alpha)
