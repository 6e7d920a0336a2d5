/*
 * Attached popup on the layout_ai_chat_more_action layout whose copy row is turned into a play
 * row. Taps on the play, delete and share rows go to onPlay, onDel and onShare.
 */
package com.valtemex.melody.weiget.home

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class MoreActionAudioPopup(context: Context) : AttachPopupView(context) {
    /**
     * The click listeners read these properties at tap time, so a callback assigned after the
     * popup is built still runs.
     */
    var onPlay: () -> Unit = {}
    var onShare: () -> Unit = {}
    var onDel: () -> Unit = {}


    override fun getImplLayoutId(): Int = R.layout.layout_ai_chat_more_action

    override fun onCreate() {
        super.onCreate()

        // The copy row's text and icon are replaced here, so this popup shows play where
        // MoreActionPopup shows copy.
        findViewById<TextView>(R.id.tv_copy).text = context.getString(R.string.play)
        findViewById<ImageView>(R.id.iv_copy).setImageResource(R.mipmap.ic_play)
        findViewById<LinearLayout>(R.id.ll_copy).setOnSingleClickListener {
            // Each callback runs before dismiss(). Callbacks default to empty lambdas, so rows that are
            // never assigned do nothing else.
            onPlay()
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_del).setOnSingleClickListener {
            onDel()
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_share).setOnSingleClickListener {
            onShare()
            dismiss()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
