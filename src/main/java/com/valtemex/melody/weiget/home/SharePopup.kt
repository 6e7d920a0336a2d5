/*
 * Attached popup with two share actions. Each row, when tapped, calls a lambda the caller has
 * assigned and then closes the popup. The lambdas are read when the tap happens, so assigning them
 * any time before that takes effect. Until they are assigned they do nothing.
 */
package com.valtemex.melody.weiget.home

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class SharePopup(context: Context) : AttachPopupView(context) {

    var onShareLongShot: () -> Unit = {}

    var onShareBot: () -> Unit = {}

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The base class inflates this layout. It must contain tv_share_long_shot and tv_share_bot,
     * because onCreate looks them up and attaches listeners without checking for null.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.share_popup
    }

    override fun onCreate() {
        super.onCreate()

        // The callback runs before dismiss(), so the handler sees the popup still attached when it
        // starts its share.
        findViewById<TextView>(R.id.tv_share_long_shot).setOnSingleClickListener {
            onShareLongShot.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_share_bot).setOnSingleClickListener {
            onShareBot.invoke()
            dismiss()
        }
    }
}
