/*
 * Toolbar that lets touches pass through to whatever lies beneath it.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Toolbar

class CustomToolbar :Toolbar{
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    /**
     * super still runs its handling, but returning false means the toolbar never consumes a touch,
     * so after a refused down event the rest of the gesture goes elsewhere.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        super.onTouchEvent(ev)
        return false
    }
}
