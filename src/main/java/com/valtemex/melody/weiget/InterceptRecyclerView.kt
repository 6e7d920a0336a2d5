/*
 * A RecyclerView that calls onIntercept at the start of every touch gesture it sees, then leaves
 * the intercept decision to the base class.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class InterceptRecyclerView : RecyclerView {

    /**
     * Defaults to a no-op until a caller assigns a handler.
     */
    var onIntercept: () -> Unit = {}

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle)


    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_DOWN) {
            onIntercept()
        }
        return super.onInterceptTouchEvent(e)
    }
}
