/*
 * Lets the user drag a panel downward to dismiss it, moving the whole layout with
 * offsetTopAndBottom while still passing every event on to its children. On each move,
 * dispatchTouchEvent asks shouldHandleDrag, adds the move to offsetY and reports it to
 * onCommentPanelSlideListener; once a drag starts, onInterceptTouchEvent takes the rest of the
 * gesture from the children. On release the panel is dismissed when offsetY reaches
 * dismissDistance, otherwise it snaps back. A downward drag over the inner RecyclerView begins
 * only when that list is scrolled to its top.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.valtemex.melody.utils.DisplayUtil

class CommentPanelFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : FrameLayout(context, attributeSet, defAttrStyle) {

    companion object {
        private const val MIN_SWIPE_DISTANCE = 20
    }

    var onCommentPanelSlideListener: SlideListener? = null

    /**
     * offsetY divided by this is the reported fraction, e.g. 150px of a 300px distance gives 0.5,
     * and reaching 1 dismisses on release.
     */
    private val dismissDistance = DisplayUtil.dp2px(100f)
    /**
     * Pixels the panel sits below its laid-out position; clamped so it never goes below 0.
     */
    private var offsetY = 0
    private var downY = 0f
    private var downX = 0f
    private var dragging = false
    private var downEvent: MotionEvent? = null
    var childRecyclerView: RecyclerView? = null
    var enableDrag: Boolean = true

    private fun shouldHandleDrag(event: MotionEvent): Boolean {
        if (!enableDrag) {
            return false
        }
        val y = event.y
        val xDiff = event.x - downX
        val yDiff = y - downY
        if (!dragging) {
            val abXDiff = Math.abs(xDiff)
            val absYDiff = Math.abs(yDiff)
            // Before a drag starts, the move must be more vertical than horizontal and the finger
            // more than 20px below the original down point, so upward or sideways starts are
            // refused.
            if (absYDiff <= abXDiff || y - (downEvent?.y ?: 0f) <= MIN_SWIPE_DISTANCE) {
                return false
            }
        }

        if (yDiff > 0) {// 向下
            // When the finger is over the list and the list can still scroll up, the move is left
            // to the list; otherwise a downward move drags the panel. A null list fails
            // isPointInView, so the && stops before the !!.
            val recyclerView = childRecyclerView ?: findChildRecyclerView(this)
            return !(isPointInView(recyclerView, event.rawX, event.rawY)
                    && recyclerView?.canScrollVertically(-1)!!)

        }

        // Upward moves are taken only while the panel is pulled down, so it can be pushed back but
        // not above its start.
        if (yDiff <= 0 && offsetY <= 0) {
            return false
        }

        return true
    }

    /**
     * Depth-first search that caches the first visible RecyclerView; it descends only into the
     * first visible ViewGroup child and returns that branch's result, so later siblings are not
     * searched.
     */
    private fun findChildRecyclerView(root: ViewGroup): RecyclerView? {
        val childCount = root.childCount
        for (index in 0 until childCount) {
            val childView = root.getChildAt(index)
            if (childView is RecyclerView && childView.visibility == VISIBLE) {
                childRecyclerView = childView
                return childRecyclerView
            }
            if (childView is ViewGroup && childView.visibility == VISIBLE) {
                return findChildRecyclerView(childView)
            }
        }
        return null
    }

    private fun isPointInView(view: View?, x: Float, y: Float): Boolean {
        val view = view ?: return false
        val location = intArrayOf(0, 0)
        // Screen coordinates, matching the rawX and rawY passed in.
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        // point is inside view bounds
        return x >= viewX && x <= viewX + view.measuredWidth &&
                y >= viewY && y <= viewY + view.measuredHeight
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A copy is kept because the framework reuses the event object it dispatches.
                downEvent = MotionEvent.obtain(event)
                downY = event.y
                downX = event.x
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (shouldHandleDrag(event)) {
                    // event.y is local to this layout, which has already moved with the finger, so
                    // the difference is only the new movement: with downY 100, a 30px move reads
                    // 130 and shifts 30; a further 10px reads 110 and shifts 10.
                    val deltaY = (event.y - downY).toInt()
                    // Clamps so offsetY never goes negative: with offsetY 15 and deltaY -40 the
                    // panel moves up 15 and stops at 0.
                    val actualDelta = if (offsetY + deltaY < 0) -offsetY else deltaY
                    offsetY += actualDelta
                    offsetTopAndBottom(actualDelta)
                    onCommentPanelSlideListener?.onSlideOffset(actualDelta, offsetY / dismissDistance.toFloat())

                    if (!dragging) {
                        dragging = true
                        onCommentPanelSlideListener?.onDragStart()
                    }
                } else {
                    // Resetting the reference point on refused moves makes the next check measure
                    // from the latest position.
                    downY = event.y
                    downX = event.x
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val lastOffset = offsetY
                // On dismiss the offset is left in place until resetOffset; otherwise any release,
                // even a plain tap at offset 0, reports a zero-fraction offset and onSlideCancel.
                if (lastOffset >= dismissDistance) {
                    onCommentPanelSlideListener?.onDismiss()
                } else {
                    resetOffset()
                    onCommentPanelSlideListener?.onSlideOffset(-lastOffset, 0f)
                    onCommentPanelSlideListener?.onSlideCancel()
                }
            }
        }
        // Children always receive the event; intercepting is left to onInterceptTouchEvent.
        return super.dispatchTouchEvent(event)
    }

    fun resetOffset() {
        offsetTopAndBottom(-offsetY)
        offsetY = 0
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Taking events while dragging sends children a cancel, so a list or button under the
        // finger stops reacting.
        return if (dragging) true else super.onInterceptTouchEvent(ev)
    }

    interface SlideListener {
        fun onDragStart()
        fun onSlideOffset(y: Int, fraction: Float)
        fun onSlideCancel()
        fun onDismiss()
    }
}
