package com.valtemex.melody.utils.emoji

import android.view.View
import com.vanniktech.emoji.EmojiEditText
import com.valtemex.melody.R
import com.valtemex.melody.utils.emoji.provider.DefaultEmojiProvider
import i.e0.a.g_2
import i.e0.a.i_2

object EmojiHelper {
  private var mEmojiPop: i_2? = null

  fun initialize() {
    g_2.g(DefaultEmojiProvider())
  }
  fun toggleEmoji(rootView: View, editText: EmojiEditText) {
    // The popup is built once and stays bound to the first rootView and editText. Later calls
    // reuse it, even if they pass other views.
    if (mEmojiPop == null) {
      mEmojiPop = i_2.h_2.b(rootView)
        .e(rootView.context.resources.getColor(R.color.black_70alpha))
        .p(rootView.context.resources.getColor(R.color.black))
        .f(R.style.PopupWindowAnim)
        .a(editText)
    }

    if (mEmojiPop!!.c()) {
      mEmojiPop?.j()
    } else {
      mEmojiPop?.e()
    }
  }
  fun isEmojiShowing() {
  }
}
