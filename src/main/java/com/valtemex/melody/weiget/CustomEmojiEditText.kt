/*
 * Emoji text field that keeps the editor action key available on the soft keyboard and holds a
 * caller-supplied showPopSelectFriend callback, a no-op by default.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.vanniktech.emoji.EmojiEditText

class CustomEmojiEditText : EmojiEditText {

    var showPopSelectFriend: () -> Unit = {}

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val conn = super.onCreateInputConnection(outAttrs)
        // Clear IME_FLAG_NO_ENTER_ACTION so the IME can show the editor's action key
        if (conn != null) {
            // Multi-line text fields get this flag so Enter inserts a newline; removing it lets
            // the keyboard send the configured action instead, and it is done only when a
            // connection exists.
            outAttrs.imeOptions = outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        }
        return conn
    }

}
