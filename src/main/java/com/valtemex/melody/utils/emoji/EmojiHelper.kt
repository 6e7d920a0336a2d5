package com.valtemex.melody.utils.emoji

import android.view.View
import com.vanniktech.emoji.EmojiEditText
import com.valtemex.melody.R
import com.valtemex.melody.utils.emoji.provider.DefaultEmojiProvider
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.EmojiPopup

object EmojiHelper {
  private var mEmojiPop: EmojiPopup? = null

  fun initialize() {
    EmojiManager.install(DefaultEmojiProvider())
  }
  fun toggleEmoji(rootView: View, editText: EmojiEditText) {
    // A new popup is built for the given rootView and editText whenever none is showing,
    // and it is released once dismissed.
    if (mEmojiPop?.isShowing() != true) {
      mEmojiPop = EmojiPopup.Builder.fromRootView(rootView)
        .setBackgroundColor(rootView.context.resources.getColor(R.color.black_70alpha))
        .setIconColor(rootView.context.resources.getColor(R.color.black))
        .setKeyboardAnimationStyle(R.style.PopupWindowAnim)
        .build(editText)
    }

    if (mEmojiPop!!.isShowing()) {
      mEmojiPop?.dismiss()
      mEmojiPop = null
    } else {
      mEmojiPop?.toggle()
    }
  }
  fun isEmojiShowing() {
  }
}
