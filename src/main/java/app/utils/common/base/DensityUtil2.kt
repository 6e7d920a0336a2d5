package app.utils.common.base

object DensityUtil2 {
    /** Whether value is one of options. */
    fun isOneOf(value: Int, vararg options: Int): Boolean = value in options
}
