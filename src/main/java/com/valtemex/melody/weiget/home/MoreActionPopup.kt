/*
 * Attached popup on the layout_ai_chat_more_action layout that routes taps on its copy, delete and
 * share rows to onCopy, onDel and onShare.
 */
package com.valtemex.melody.weiget.home

import android.content.Context
import android.widget.LinearLayout
import com.lxj.xpopup.core.AttachPopupView
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class MoreActionPopup(context: Context) : AttachPopupView(context) {
    /**
     * The listeners call these properties when a row is tapped, so a callback assigned after
     * onCreate still runs.
     */
    var onCopy: () -> Unit = {}
    var onDel: () -> Unit = {}
    var onShare: () -> Unit = {}


    override fun getImplLayoutId(): Int = R.layout.layout_ai_chat_more_action

    override fun onCreate() {
        super.onCreate()
        // Each row runs its callback and then dismiss(). Unassigned callbacks stay as empty lambdas, so
        // tapping those rows only reaches dismiss().
        findViewById<LinearLayout>(R.id.ll_copy).setOnSingleClickListener {
            onCopy()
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
