/*
 * Lays out a RecyclerView's items as a debate: position 0 is centered in the view, and the
 * remaining positions split into two columns, with odd ones flush against the left padding and
 * even ones flush against the right padding. layoutItems drives the three private helpers. Each
 * column keeps its own running top, fed back from the bottom edge that each helper returns. Width
 * and height come from the recyclerView field the base class sets on attach, so they read as 0
 * before that.
 */
package com.valtemex.melody.weiget.ui.detail.layoutmanager

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ArgueLayoutManager(val context: Context) : BaseSpeakerLayoutManager() {

    /**
     * Centers the decorated view in the RecyclerView, ignoring padding. Subtracting the margins
     * from the passed bounds makes layoutDecoratedWithMargins put the view itself at l, t.
     * Example: width 1080 and decorated width 200 give l = 440.
     */
    private fun layoutCenter(view: View, recycler: RecyclerView.Recycler) {

        measureChildWithMargins(view, 0, 0)

        val viewWidth = getDecoratedMeasuredWidth(view)
        val viewHeight = getDecoratedMeasuredHeight(view)

        val l = ((recyclerView?.width ?: 0) - viewWidth) / 2
        val t = ((recyclerView?.height ?: 0) - viewHeight) / 2

        addView(view)

        layoutDecoratedWithMargins(
            view,
            l - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
            t - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
            l + viewWidth + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
            t + viewHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        )
    }

    /**
     * Places the item with its margin box starting at the left padding and at top, and returns
     * that box's bottom, which the caller uses as the next left item's top. Example: top 0,
     * decorated height 120 and top and bottom margins of 8 each return 136.
     */
    private fun layoutLeftItem(position: Int, top: Int, recycler: RecyclerView.Recycler): Int {
        val view = recycler.getViewForPosition(position)

        measureChildWithMargins(view, 0, 0)

        val viewWidth = getDecoratedMeasuredWidth(view)
        val viewHeight = getDecoratedMeasuredHeight(view)

        val l = paddingLeft

        addView(view)

        layoutDecoratedWithMargins(
            view,
            l,
            top,
            l + viewWidth + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
            top + viewHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        )

        Log.i("TAG", "left l = $l ,t = $top")

        return top + viewHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

    }

    private fun layoutRightItem(position: Int, top: Int, recycler: RecyclerView.Recycler): Int {
        val view = recycler.getViewForPosition(position)

        measureChildWithMargins(view, 0, 0)

        val viewWidth = getDecoratedMeasuredWidth(view)
        val viewHeight = getDecoratedMeasuredHeight(view)

        // Chosen so the margin box ends exactly at width minus paddingRight, since the right bound
        // below works out to l + viewWidth + rightMargin.
        val l = (recyclerView?.width ?: 0) - viewWidth -
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) - paddingRight

        addView(view)

        layoutDecoratedWithMargins(
                view,
                l - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
                top,
                l + viewWidth + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
                top + viewHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        )
        Log.i("TAG", "right l = $l ,t = $top ,recycler=${recyclerView?.width ?: 0}, viewWidth=$viewWidth")

        return top + viewHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    }

    override fun layoutItems(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {

        recycler?.getViewForPosition(0)?.let { view ->
            layoutCenter(view, recycler)
            // These are separate running tops for the right and left columns. Both start at 0, the
            // top of the RecyclerView, regardless of where the centered item sits. With a null
            // state the item count falls back to 1, so only the centered item is laid out.
            var rt = 0
            var lt = 0
            // odd positions stack down the left side, even positions down the right side
            (1 until (state?.itemCount ?: 1)).forEachIndexed { index, i ->
                if (i % 2 == 0) {
                    rt = layoutRightItem(i, rt, recycler)
                } else {
                    lt = layoutLeftItem(i, lt, recycler)
                }
            }
        }
    }

    /**
     * Only logs; sizing is left to auto-measure, which the base class enables.
     */
    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        Log.i("TAG", "layout on Measure")

        super.onMeasure(recycler, state, widthSpec, heightSpec)
    }
}
