/*
 * Holds a SpannableStringBuilder that starts with either a TextView's current text or a given
 * string. It records the source in textView or text, and the other field stays null.
 */
package com.valtemex.melody.utils.extension

import android.text.SpannableStringBuilder
import android.widget.TextView

class Appendable {

    var textView: TextView? = null
    var text: CharSequence? = null
    lateinit var ssb: SpannableStringBuilder

    constructor(tv: TextView) {
        this.textView = tv
        this.ssb = SpannableStringBuilder(tv.text)
    }

    constructor(str: CharSequence) {
        this.text = str
        this.ssb = SpannableStringBuilder(str)
    }
}
