/*
 * Inflates layout_seek_bar into itself at construction and keeps a cache of findViewById results,
 * keyed by resource id.
 */
package com.valtemex.melody.weiget.ui.replay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valtemex.melody.R

class ReplaySeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val views = mutableMapOf<Int, View>()

    private val layoutView by lazy {
        FrameLayout.inflate(context, R.layout.layout_seek_bar, null)
    }

    init {
        addView(layoutView)
    }

    /**
     * Drops every cached reference, so later lookups search the view tree again.
     */
    fun clearViews() = views.clear()

    fun getCachedView(resId: Int): View? {
        return when(val cachedView = views[resId]) {
            // A miss searches the tree and caches the result. A lookup that finds nothing is not
            // cached, so it is searched again on the next call.
            null -> findViewById<View>(resId)?.also { views[resId] = it }
            else -> cachedView
        }
    }
}
