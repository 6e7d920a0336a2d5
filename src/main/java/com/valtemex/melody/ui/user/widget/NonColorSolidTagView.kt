/*
 * A tag chip that inflates its item layout and puts the constructor's text into tv_tag during
 * construction. Child lookups go through an id-keyed cache that keeps found views until
 * clearViewCache is called.
 */
package com.valtemex.melody.ui.user.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valtemex.melody.R

class NonColorSolidTagView(context: Context,text:String): FrameLayout(context) {

    /**
     * Declared above init so the map already exists when init calls findCachedView. Kotlin runs
     * initializers and init blocks in source order.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    init {
        // Marks the layout as drawing nothing itself, so its own onDraw is skipped while its
        // children still draw.
        setWillNotDraw(true)
        inflate(context, R.layout.item_mature_user_tag, this)
        findCachedView<TextView>(R.id.tv_tag)!!.text = text
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun <T : View> findCachedView(id: Int): T? {
        val cachedView = viewCache[id] as? T
        if (cachedView != null) {
            return cachedView
        }

        val findViewById = findViewById<T>(id)
        if (findViewById != null) {
            viewCache[id] = findViewById
        }
        return findViewById
    }
}
