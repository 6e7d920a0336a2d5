package com.valtemex.melody.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

object CustomLinkMovementMethod : LinkMovementMethod() {

    /**
     * Takes a touch only where it lands on a link, so touches elsewhere reach the parent view.
     */
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val layout = widget.layout ?: return false
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        if (buffer.getSpans(offset, offset, ClickableSpan::class.java).isEmpty()) return false
        return super.onTouchEvent(widget, buffer, event)
    }
}
