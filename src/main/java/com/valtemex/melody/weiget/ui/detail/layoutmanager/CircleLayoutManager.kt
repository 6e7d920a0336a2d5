/*
 * Places up to eight items on a ring of seats around one centered item, computed from the
 * RecyclerView's half-width and half-height. layoutItems picks which adapter position is the
 * center (the last one when isParty, otherwise position 0) and feeds the others in order to
 * layoutCircleItem with seat indices 0, 1, 2 and so on. computeX and computeY map a seat index to
 * the left and top of the item's margin box. onMeasure then resets the height to fit two item rows
 * plus spacing.
 */
package com.valtemex.melody.weiget.ui.detail.layoutmanager

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valtemex.melody.utils.DensityUtil

class CircleLayoutManager(
    val context: Context,
    val isParty: Boolean = true
) : BaseSpeakerLayoutManager() {

    /**
     * Seats 0 and 5 end just left of center, and seats 1 and 4 start just right of it. Seats 2 and
     * 3 sit one item width further right, and seats 6 and 7 one item width further left. Example:
     * width 1080 and itemWidth 150 put seat 0 at 540 - s10 - 150 and seat 2 at 690 + s24, where sN
     * is DensityUtil.setDensityXByPixels(N). Seats above 7 get 0.
     */
    private fun computeX(index: Int, itemWidth: Int): Int {
        val restWidth = (recyclerView?.width ?: 0) / 2f
        return when (index) {
            0, 5 -> {
                // 左右偏移间距
                restWidth - DensityUtil.setDensityXByPixels(10) - itemWidth
            }
            1, 4 -> {
                // 左右偏移间距
                restWidth + DensityUtil.setDensityXByPixels(10)
            }
            2, 3 -> {
                // 左右偏移间距
                restWidth + DensityUtil.setDensityXByPixels(24) + itemWidth
            }
            6, 7 -> {
                // 左右偏移间距
                restWidth - DensityUtil.setDensityXByPixels(24) - itemWidth * 2
            }
            else -> 0f
        }.toInt()
    }

    /**
     * Seats 0 and 1 end s15 above a centered item (itemHeight / 2 is integer division), and seats
     * 2 and 7 end s10 above the middle. Seats 3 and 6 start s10 below the middle, and seats 4 and
     * 5 start s15 below the centered item, with sN as in computeX. Together with computeX this
     * runs clockwise from the top-left: 0 and 1 on top, 2 and 3 on the right, 4 and 5 at the
     * bottom, 6 and 7 on the left.
     */
    private fun computeY(index: Int, itemHeight: Int): Int {
        val restHeight = (recyclerView?.height ?: 0) / 2f
        return when (index) {
            0, 1 -> {
                // 头像上面的衡量为头像高度 / 2 头像间距高度偏移5 间距高度10dp
                restHeight - itemHeight / 2 - itemHeight - DensityUtil.setDensityXByPixels(15)
            }
            2, 7 -> {
                // 间距高度10dp
                restHeight - itemHeight - DensityUtil.setDensityXByPixels(10)
            }
            3, 6 -> {
                // 间距高度10dp
                restHeight + DensityUtil.setDensityXByPixels(10)
            }
            4, 5 -> {
                // 头像下面的衡量为头像高度 / 2 头像间距高度偏移5 间距高度10dp
                restHeight + itemHeight / 2 + DensityUtil.setDensityXByPixels(15)
            }
            else -> 0f
        }.toInt()
    }

    /**
     * Measures the view, then uses the seat position as the top-left of its margin box, so the
     * view itself is offset by its left and top margins. Returns without laying anything out if
     * recycler is null.
     */
    private fun layoutCircleItem(
        index: Int,
        position: Int,
        recycler: RecyclerView.Recycler?
    ) {
        val view: View = recycler?.getViewForPosition(position) ?: return

        measureChildWithMargins(view, 0, 0)

        val viewWidth = getDecoratedMeasuredWidth(view)
        val viewHeight = getDecoratedMeasuredHeight(view)

        val l: Int = computeX(index, viewWidth)
        val t: Int = computeY(index, viewHeight)

        addView(view)
        layoutDecoratedWithMargins(
            view,
            l,
            t,
            l + viewWidth + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
            t + viewHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        )

        Log.i(
            "TAG",
            "l = $l , t = $t , r = ${l +
                    viewWidth +
                    ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
                    ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)} , b = ${t +
                    viewHeight +
                    ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)}"
        )
    }

    private fun layoutCenterItem(
        position: Int,
        recycler: RecyclerView.Recycler?
    ) {
        val view: View = recycler?.getViewForPosition(position) ?: return

        measureChildWithMargins(view, 0, 0)

        val viewWidth = getDecoratedMeasuredWidth(view)
        val viewHeight = getDecoratedMeasuredHeight(view)

        val viewCenterX = (recyclerView?.width ?: 0) / 2f
        val viewCenterY = (recyclerView?.height ?: 0) / 2f

        val l: Int = (viewCenterX - viewWidth / 2).toInt()
        val t: Int = (viewCenterY - viewHeight / 2).toInt()

        addView(view)
        layoutDecoratedWithMargins(
            view,
            l - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
            t - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
            l + viewWidth + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
            t + viewHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        )
    }

    override fun layoutItems(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ) {
        // Example for 5 items: with isParty, positions 0 to 3 take seats 0 to 3 and position 4 is
        // centered; otherwise positions 1 to 4 take seats 0 to 3 and position 0 is centered. From
        // 10 items on, the extra seats land at the top-left corner.
        val itemCount = state?.itemCount ?: 1

        if (isParty) {

            var index = 0

            (0 until itemCount - 1).forEach {

                layoutCircleItem(
                    index,
                    it,
                    recycler
                )

                index ++

            }

            layoutCenterItem(
                itemCount - 1,
                recycler
            )

        } else {

            var index = 0

            (1 until itemCount).forEach {
                layoutCircleItem(
                    index,
                    it,
                    recycler
                )

                index ++
            }

            layoutCenterItem(
                0,
                recycler
            )
        }
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        // The auto-measured size is replaced: the width is the width spec's size and the height
        // becomes twice the first item's height plus 90 scaled px.
        super.onMeasure(recycler, state, widthSpec, heightSpec)
        // runCatching drops any exception, such as getViewForPosition failing on an empty adapter,
        // which leaves the size from super.onMeasure in place.
        Result.runCatching {
            val view = recycler.getViewForPosition(0)
            measureChildWithMargins(view, 0, 0)
            setMeasuredDimension(
                View.MeasureSpec.getSize(widthSpec),
                getDecoratedMeasuredHeight(view) * 2 + DensityUtil.setDensityXByPixels(90)
            )
        }
    }
}
