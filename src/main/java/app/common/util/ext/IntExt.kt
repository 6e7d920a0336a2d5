package app.common.util.ext

import android.content.res.Resources

/** Whether every bit of [flag] is set in this bit set. */
fun Int.hasBit(flag: Int): Boolean = this and flag == flag

/** This bit set without the bits of [flag]. */
fun Int.clearBit(flag: Int): Int = this and flag.inv()

/** Converts dp to pixels with the system's display density. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
