/*
 * Click listeners that let one click per SINGLE_CLICK_INTERVAL milliseconds through. Each listener
 * set on a view keeps its own last-click time in its closure.
 */
package com.valtemex.melody.utils.extension

import android.os.SystemClock
import android.view.View

/** Clicks on one view closer together than this count once. */
const val SINGLE_CLICK_INTERVAL = 500L

fun View.setOnSingleClickListener(l: View.OnClickListener) {
    // Starting one interval back lets the first click through even just after boot: at now=100,
    // the gap is 600.
    var lastClick = -SINGLE_CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SINGLE_CLICK_INTERVAL) {
            lastClick = now
            l.onClick(it)
        }
    }
}

fun View.setOnSingleClickListenerWithAnim(l: View.OnClickListener) {
    setOnSingleClickListener {
        it.clickAnim()
        l.onClick(it)
    }
}
