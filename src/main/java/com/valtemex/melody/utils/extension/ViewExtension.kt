package com.valtemex.melody.utils.extension

import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The distance from a text line's vertical centre down to its baseline, so that text drawn at
 * centreY + baseline is centred.
 */
val Paint.baseline: Float
    get() = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent

/**
 * The text cut with an ellipsis to what fits in [maxLines] lines of [width] pixels in this view's
 * paint, less the offsets taken at the start and the end.
 */
fun TextView.ellipsizeString(
    text: String?,
    maxLines: Int,
    width: Int,
    widthLeftOffset: Int,
    widthRightOffset: Int
): String {
    val avail = (width * maxLines - widthLeftOffset - widthRightOffset).toFloat()
    return TextUtils.ellipsize(text ?: "", paint, avail, TextUtils.TruncateAt.END).toString()
}

fun RecyclerView.scrollToBottom() {
    val count = adapter?.itemCount ?: 0
    if (count > 0) scrollToPosition(count - 1)
}
