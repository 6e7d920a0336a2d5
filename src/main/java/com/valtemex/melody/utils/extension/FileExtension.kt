/*
 * Returns the text after the file name's last dot, or the whole name when it has no dot.
 */
package com.valtemex.melody.utils.extension

import java.io.File

fun File.getSuffix(): String {
    if (name.isEmpty()) return ""
    return runCatching { name.substring(name.lastIndexOf(".") + 1) }.getOrDefault("")
}

@JvmName("getSuffixOf")
fun getSuffix(file: File): String = file.getSuffix()
