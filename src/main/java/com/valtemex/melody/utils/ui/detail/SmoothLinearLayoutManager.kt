/*
 * Lays out a RecyclerView linearly and replaces its smooth scroll with a scroller whose speed
 * comes from percent.
 */
package com.valtemex.melody.utils.ui.detail

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager whose smooth scroll speed is set by [percent]
 * (milliseconds per inch; a larger value scrolls more slowly).
 */
class SmoothLinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    var percent: Float = 200f
) : LinearLayoutManager(
    context, orientation, reverseLayout
) {
    /**
     * Created on the first smooth scroll and reused for every later one.
     */
    private var linearSmoothScroller: LinearSmoothScroller? = null
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        if (linearSmoothScroller == null) {
            linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // This returns milliseconds per pixel: with percent 200 on a 400 dpi screen it
                    // gives 0.5, so scrolling 1000 pixels takes about 500 ms.
                    return percent / displayMetrics.densityDpi
                }
            }
        }
        linearSmoothScroller!!.targetPosition = position
        // A position of -1 (RecyclerView.NO_POSITION) starts no scroll.
        if (linearSmoothScroller!!.targetPosition == -1) {
            return
        }
        startSmoothScroll(linearSmoothScroller)
    }
}
