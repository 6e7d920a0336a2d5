/*
 * Places the first two adapter items on one row, mirrored about the RecyclerView's horizontal
 * center: item 0 ends 16dp left of the center and item 1 begins 16dp right of it, both at the top
 * padding. layoutItems lays out the start view, then the end view. Each step fetches its view from
 * the recycler, measures it, adds it and positions it with its margins. If a position has no item,
 * that step is skipped.
 */
package com.valtemex.melody.weiget.ui.detail.layoutmanager

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valtemex.melody.utils.DensityUtil

/**
 * 陪聊的LayoutManager
 */
class CompanionLayoutManager(val context: Context) : BaseSpeakerLayoutManager() {
    override fun layoutItems(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        layoutStartView(recycler, state)
        layoutEndView(recycler, state)
    }

    private fun layoutStartView(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // getViewForPosition throws for a position the adapter lacks, and runCatching turns that
        // into null, so with no items nothing is laid out.
        val startView = runCatching { recycler?.getViewForPosition(0) }.getOrNull() ?: return
        measureChildWithMargins(startView, 0, 0)
        val speakingWidth = getDecoratedMeasuredWidth(startView)
        val speakingHeight = getDecoratedMeasuredHeight(startView)
        // The width is 0 while no RecyclerView is set, which puts the center at 0 and pushes this
        // view off the left edge.
        val totalSize = recyclerView?.let {
            it.width
        } ?: 0
        val centerSize = (totalSize / 2).toFloat()
        val speakingSpanSize = DensityUtil.dp2px(16).toFloat()
        // The right edge sits 16dp left of the center: with a width of 1080, 16dp as 48px and a
        // 200px view, left = 540 - 48 - 200 = 292 and right = 492.
        val left = (centerSize - speakingSpanSize - speakingWidth).toInt()
        val top: Int = paddingTop
        val right = left + speakingWidth
        val bottom = top + speakingHeight
        addView(startView)
        // The margins widen the rect passed in, so the whole box shifts right and down by the
        // left and top margins rather than shrinking.
        val startParams = startView.layoutParams as? ViewGroup.MarginLayoutParams
        layoutDecoratedWithMargins(
            startView,
            left,
            top,
            right + (startParams?.leftMargin ?: 0) + (startParams?.rightMargin ?: 0),
            bottom + (startParams?.topMargin ?: 0) + (startParams?.bottomMargin ?: 0)
        )
    }

    private fun layoutEndView(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        runCatching { recycler?.getViewForPosition(1) }.getOrNull()?.let { endView ->
            measureChildWithMargins(endView, 0, 0)

            val waitingWidth = getDecoratedMeasuredWidth(endView)
            val waitingHeight = getDecoratedMeasuredHeight(endView)
            val totalSize = recyclerView?.let {
                it.width
            } ?: 0
            val centerSize = (totalSize / 2).toFloat()
            val waitingSpaceSize = DensityUtil.dp2px(16).toFloat()
            // This mirrors the start view: with a width of 1080 and 16dp as 48px, left = 540 + 48
            // = 588, and the view extends rightward from there by its measured width.
            val left = (centerSize + waitingSpaceSize).toInt()
            val top: Int = paddingTop
            val right: Int = left + waitingWidth
            val bottom: Int = top + waitingHeight
            addView(endView)
            val endParams = endView.layoutParams as? ViewGroup.MarginLayoutParams
            layoutDecoratedWithMargins(
                endView,
                left,
                top,
                right + (endParams?.leftMargin ?: 0) + (endParams?.rightMargin ?: 0),
                bottom + (endParams?.topMargin ?: 0) + (endParams?.bottomMargin ?: 0)
            )
        }
    }
}
