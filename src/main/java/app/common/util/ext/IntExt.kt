package app.common.util.ext

/** Whether every bit of [flag] is set in this bit set. */
fun Int.hasBit(flag: Int): Boolean = this and flag == flag

/** This bit set without the bits of [flag]. */
fun Int.clearBit(flag: Int): Int = this and flag.inv()
