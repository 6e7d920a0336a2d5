/*
 * A RecyclerView that grows one item to scaleFa times a base height and lets the user drag it back
 * down. When scrolling stops and the first visible item is within 1 px of the base height, a
 * runnable posted on the main-thread handler expands that item one second later. A new drag or
 * settle removes that runnable. expandItem animates the item's layout height and records the item
 * in expandedView. A touch-down on that item while it is taller than the base starts a drag: moves
 * resize it through applyDragHeight, and on release it either re-expands or collapses, depending
 * on whether it is past half the extra height. normalHeight is only read on attach.
 */
package com.valtemex.melody.weiget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtemex.melody.R
import kotlin.math.absoluteValue

class ExpendRecyclerView : RecyclerView {
    private var animator: ValueAnimator? = null
    private var expandedView: View? = null
    private var normalHeight = 0 // 不点击 item默认高度
    private var isDragging = false
    private var touchStartY = 0f
    private var dragStartHeight = 0
    /**
     * Only the most recently posted runnable is kept here, so only that one can be removed from
     * the handler.
     */
    var runnable: Runnable? = null

    var scaleFa: Int = 2 // 放大系数
        set(value) {
            field = value
        }

    private val handler = Handler(Looper.getMainLooper())

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Until the view is attached, normalHeight is 0, so all the height comparisons use 0.
        normalHeight = resources.getDimension(R.dimen.home_card_normal_height).toInt()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // 点击时打断动画并允许后续的拖拽行为（不阻止基类处理）
                animator?.takeIf { it.isRunning }?.cancel()
                // This checks the layout-params height, not the measured height; a missing view or
                // missing params counts as 0.
                val currH = expandedView?.layoutParams?.height ?: 0
                if (expandedView != null && currH > normalHeight) {
                    isDragging = true
                    touchStartY = e.y
                    dragStartHeight = currH
                    // 不在父级拦截，让 child 也能收到事件（某些情况下需要）
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) return super.onTouchEvent(e)
                // The value is positive when the finger moves up, which shrinks the item in
                // applyDragHeight.
                val deltaY = touchStartY - e.y
                applyDragHeight(expandedView, deltaY)
                // 如果已经完全收缩，按正常点击处理
                val curH: Number = expandedView?.layoutParams?.height ?: 0f
                // applyDragHeight clamps the height to exactly normalHeight, so this becomes true
                // once the user drags the item fully closed.
                if (curH == normalHeight) {
                    animator?.cancel()
                    isDragging = false
                    expandedView = null
                    // 之后的 MOVE/ACTION_UP 走正常流程
                    e.action = MotionEvent.ACTION_DOWN
                    return super.onTouchEvent(e)
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    expandedView?.let { v ->
                        if (v.layoutParams.height - normalHeight >= (normalHeight * scaleFa - normalHeight) / 2) {
                            expandItem(expandedView)
                        } else {
                            animateCollapse(expandedView)
                        }
                    }
                }
            }
        }
        // While a drag is active the base class never sees the event, so the list does not scroll.
        return if (isDragging) false else super.onTouchEvent(e)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val manager = layoutManager as? LinearLayoutManager
                // If there is no LinearLayoutManager, the code falls back to position 0.
                val firstVisibleItemPosition = manager?.findFirstVisibleItemPosition() ?: 0

                var h = 0

                h = findViewHolderForAdapterPosition(firstVisibleItemPosition)?.itemView?.layoutParams?.height
                    ?: 0
                // Together with the check below, only heights from normalHeight-1 to
                // normalHeight+1 (199 to 201 for 200) schedule the delayed expansion.
                if (h >= normalHeight - 1) {
                    h = findViewHolderForAdapterPosition(firstVisibleItemPosition)?.itemView?.layoutParams?.height ?: 0
                    if (h <= normalHeight + 1) {
                        runnable =
                            Runnable {
                                expandItemDelayed(
                                    this, firstVisibleItemPosition
                                )
                            }
                        handler.postDelayed(runnable!!, 1000)
                    }
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                // Cancels a pending delayed expansion, so it never fires while the list is moving.
                runnable?.let { handler.removeCallbacks(it) }
            }
        }
    }

    companion object {
        /**
         * The holder is looked up when the runnable runs; if that position has been scrolled away,
         * the holder is null and expandItem returns early.
         */
        private fun expandItemDelayed(
            recycler: ExpendRecyclerView, firstVisibleItemPosition: Int
        ) {
            val holder = recycler.findViewHolderForAdapterPosition(firstVisibleItemPosition)
            val view = holder?.itemView
            recycler.expandItem(view)
        }

        /**
         * Both helpers copy each animated Int frame into the layout height and request a layout;
         * setExpandHeight is identical.
         */
        private fun setCollapseHeight(view: View, it: ValueAnimator) {
            val value = it.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = value
            view.requestLayout()
        }

        private fun setExpandHeight(view: View, it: ValueAnimator) {
            val value = it.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = value
            view.requestLayout()
        }
    }

    private fun expandItem(t3: View?) {
        val view = t3 ?: return

        // An item whose measured height already reaches the target is only recorded as expanded,
        // with no animation.
        if (view.height >= normalHeight * scaleFa) {
            expandedView = view
            return
        }

        // The animation runs from the current layout height to the target, for example 200 to 400
        // over 400 ms.
        val animator = ValueAnimator.ofInt(view.layoutParams.height, normalHeight * scaleFa).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                setExpandHeight(view, this)
            }
        }
        animator.start()

        // The animator is kept so that the next ACTION_DOWN can cancel it mid-expansion.
        this.animator = animator

        // Scrolls by the item's top offset so the expanding item moves to the top of the list.
        smoothScrollBy(0, view.y.toInt())

        expandedView = view
    }

    private fun applyDragHeight(view: View?, deltaY: Float) {
        val v = view ?: return
        val lp = v.layoutParams

        // Worked example: with a drag start of 400, normalHeight 200 and scaleFa 2, a deltaY of
        // 150 gives 250, 250 clamps to 200, and -50 clamps to 400.
        val tempHeight =
            when {
                // The clamp checks and the height that is applied both keep the sign of the delta.
                dragStartHeight - deltaY <= normalHeight -> normalHeight
                dragStartHeight - deltaY > normalHeight * scaleFa -> normalHeight * scaleFa
                else -> (dragStartHeight - deltaY).toInt()
            }

        lp.height = tempHeight
        v.requestLayout()
    }

    private fun animateCollapse(view: View?) {
        val v = view ?: return
        // An item within 1 px of the base is treated as already collapsed, and the drag state is
        // just cleared.
        if (v.height <= normalHeight + 1) {
            isDragging = false
            expandedView = null
            return
        }

        val animator = ValueAnimator.ofInt(v.layoutParams.height, normalHeight).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { setCollapseHeight(v, it) }
        }
        // This collapse animator is not stored in the animator field, so a touch-down cannot
        // cancel it.
        animator.start()
        // The drag state is cleared at once, while the collapse animation is still running.
        isDragging = false
        expandedView = null
    }
}
