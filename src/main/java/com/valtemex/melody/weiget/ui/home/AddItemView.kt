/*
 * Wraps an inflated item layout that holds an image and a text, and exposes both as properties
 * whose setters push the value into the matching child, found through a view cache. The XML
 * constructor inflates first and only then reads the itemText and itemImage attributes, so the
 * setters can find the children. The one-argument constructor reads no attributes and keeps the
 * layout's own content.
 */
package com.valtemex.melody.weiget.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.valtemex.melody.R

class AddItemView : FrameLayout {
    var mImage: Int = 0
        set(value) {
            field = value
            (findCachedView(R.id.image) as ImageFilterView).setImageResource(field)
        }
    var mText: String = ""
        set(value) {
            field = value
            (findCachedView(R.id.text) as TextView).text = field
        }

    constructor(context: Context) : super(context) {
        addView(inflate(getContext(), R.layout.layout_add_item_view, null))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(inflate(getContext(), R.layout.layout_add_item_view, null))
        readAttributes(context, attrs)
    }


    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AddItemView)
        mText = ta.getString(R.styleable.AddItemView_itemText) ?: ""
        mImage = ta.getResourceId(R.styleable.AddItemView_itemImage, 0)
        ta.recycle()
    }

    // viewCache
    val viewCache = mutableMapOf<Int, View>()

    fun clearViews() {
        viewCache.clear()
    }

    fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // The non-local return skips getOrPut's insert, so a missing id is not cached and is
            // looked up again on the next call.
            findViewById(viewId) ?: return null
        }
    }
}
