package com.valtemex.melody.utils.insets

/** The system window insets of a view, side by side. */
data class WindowInfo(var left: Int, var top: Int, var right: Int, var bottom: Int)
