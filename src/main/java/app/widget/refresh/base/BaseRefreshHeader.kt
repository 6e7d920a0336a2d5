package app.widget.refresh.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.liaoinstan.springview.widget.SpringView

/**
 * A pull-to-refresh header told each step of a pull: the drag starts, the content is pulled, the
 * trigger height is crossed, the drag ends, the refresh starts and finishes, the header resets.
 */
abstract class BaseRefreshHeader : SpringView.DragHander {
    private var dragging = false

    abstract fun createView(inflater: LayoutInflater, viewGroup: ViewGroup): View

    /** How far the content must be pulled to refresh. */
    abstract fun getTriggerHeight(rootView: View?): Int

    /** How far the content may be pulled at most; 0 for no bound. */
    open fun getMaxDragHeight(): Int = 0

    open fun onDragStart(rootView: View?) {}

    open fun onPulling(rootView: View, offset: Int) {}

    /** The pull crossed the trigger height: isDragging is true going past it, false coming back. */
    open fun onLimitCrossed(rootView: View?, isDragging: Boolean) {}

    open fun onLimitReached() {}

    open fun onDragEnd(rootView: View?) {}

    open fun onRefreshStart() {}

    open fun onRefreshFinish() {}

    open fun onReset() {}

    override fun getView(inflater: LayoutInflater, viewGroup: ViewGroup): View = createView(inflater, viewGroup)

    override fun getDragLimitHeight(rootView: View): Int = getTriggerHeight(rootView)

    override fun getDragMaxHeight(rootView: View): Int = getMaxDragHeight()

    override fun onPreDrag(rootView: View) {
        dragging = true
        onDragStart(rootView)
    }

    override fun onDropAnim(rootView: View, dy: Int) = onPulling(rootView, dy)

    override fun onLimitDes(rootView: View, upORdown: Boolean) {
        onLimitCrossed(rootView, upORdown)
        if (upORdown) onLimitReached()
    }

    override fun onStartAnim() {
        endDrag()
        onRefreshStart()
    }

    override fun onFinishAnim() = onRefreshFinish()

    override fun onResetAnim() {
        endDrag()
        onReset()
    }

    private fun endDrag() {
        if (dragging) {
            dragging = false
            onDragEnd(null)
        }
    }
}
