package com.valtemex.melody.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * For full-screen pages, where adjustResize does not work: shrinks the content to the part of the
 * window the soft keyboard leaves visible, and restores it when the keyboard goes.
 */
class AndroidAdjustResizeBugfix private constructor(activity: Activity) {

    private val child: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        child.viewTreeObserver.addOnGlobalLayoutListener { resizeChild() }
    }

    private fun resizeChild() {
        val r = Rect()
        child.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom
        if (usableHeightNow != usableHeightPrevious) {
            val fullHeight = child.rootView.height
            val keyboard = fullHeight - usableHeightNow
            child.layoutParams.height = if (keyboard > fullHeight / 4) usableHeightNow else fullHeight
            child.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidAdjustResizeBugfix(activity)
        }
    }
}
