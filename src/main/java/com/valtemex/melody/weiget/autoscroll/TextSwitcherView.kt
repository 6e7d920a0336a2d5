/*
 * Cycles through SwitcherItem entries in a ViewSwitcher with push-up animations, showing each
 * entry's avatar or icon and its text. setData replaces the list and starts the cycle at once.
 * advance fills the hidden view, flips to it and posts a delayed message, and SwitchHandler
 * answers that message by calling advance again. stopAutoScroll removes the pending message, which
 * ends the loop.
 */
package com.valtemex.melody.weiget.autoscroll

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewSwitcher
import app.ui.switcher.SwitcherItem
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.loadAvatar
import com.valtemex.melody.weiget.ui.detail.MentionEmojiTextView
import java.lang.ref.WeakReference

class TextSwitcherView(
    context: Context, attrs: AttributeSet?
) : ViewSwitcher(context, attrs) {
    private val items = mutableListOf<SwitcherItem>()
    /**
     * setData does not reset this, so new data resumes at the old position. It wraps to 0 only
     * when the position is past the new size.
     */
    private var currentIndex = 0
    private val handler = SwitchHandler(this)
    var delayTime: Long = 3000

    init {
        setInAnimation(context, R.anim.push_up_in)
        setOutAnimation(context, R.anim.push_up_out)
        setFactory {
            LayoutInflater.from(context).inflate(R.layout.layout_scroll_item, null)
        }
    }

    // Shows the current item and schedules the next switch after delayTime
    private fun advance() {
        if (items.size <= 0) return
        if (currentIndex >= items.size) {
            currentIndex = 0
        }
        // Clearing queued messages first keeps only one switch scheduled when advanceNow or
        // setData runs while a switch is still pending.
        handler.removeCallbacksAndMessages(null)
        setText(items[currentIndex])
        currentIndex++
        handler.sendEmptyMessageDelayed(0, delayTime)
    }

    private fun setText(item: SwitcherItem) {
        // nextView is the hidden child, so filling it before showNext makes the new content slide
        // in. An item with neither avatar nor icon leaves the image showing whatever that view
        // held before.
        val ivAvatarNext = (nextView as ViewGroup).findViewById<ImageView>(R.id.iv_avatar)
        val tvLabelNext = (nextView as ViewGroup).findViewById<MentionEmojiTextView>(R.id.tv_label)
        val avatar: CharSequence? = item.avatar
        val icon: Int? = item.icon
        if (!avatar.isNullOrEmpty()) {
            ivAvatarNext.loadAvatar(item.avatar)
        } else if (icon != null) {
            ivAvatarNext.setImageResource(icon)
        }
        tvLabelNext.text = item.content
        tvLabelNext.requestLayout()
        showNext()
    }


    companion object {
        class SwitchHandler(view: TextSwitcherView) : Handler() {
            /**
             * The view is held weakly, so a pending message does not keep it alive; once it is
             * collected, the message does nothing.
             */
            val viewRef: WeakReference<TextSwitcherView> = WeakReference(view)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                viewRef.get()?.apply {
                    advance()
                }
            }
        }
    }

    fun advanceNow() {
        advance()
    }

    fun stopAutoScroll() {
        handler.removeCallbacksAndMessages(null)
    }

    fun setData(newData: List<SwitcherItem>) {
        items.clear()
        items.addAll(newData)
        advanceNow()
    }
}
