/*
 * A tab item showing an avatar and a label, with a ring that marks the selected tab. setTextColors
 * stores the colors so onSelectChanged can repaint the label later. The selected field lets
 * setTextColors apply the right color at once.
 */
package com.valtemex.melody.weiget.ui.home

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.config.layout.tab.common.TabItemView
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.loadAvatar

class HomeMineTabView : LinearLayout, TabItemView {

    val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Stores findViewById results by id. Missing ids are not stored and are searched for again
     * each time.
     */
    fun getCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        addView(inflate(context, R.layout.layout_home_mine_tab_view, null))
    }

    override fun setTextColors(selectedTextColor: Int, unselectedTextColor: Int) {
        selectedColor = selectedTextColor
        unselectedColor = unselectedTextColor

        // The field this reads is separate from View.isSelected; onSelectChanged keeps it
        // up to date.
        if (selected) {
            (getCachedView(R.id.tv_tab) as TextView).setTextColor(selectedTextColor)
        } else {
            (getCachedView(R.id.tv_tab) as TextView).setTextColor(unselectedTextColor)
        }
    }

    /**
     * Hiding is not supported, so the call does nothing.
     */
    override fun setTabHidden(gone: Boolean) {
    }

    /**
     * Until setTextColors runs, both colors are 0, which is fully transparent text.
     */
    override fun onSelectChanged(selected: Boolean) {
        this.selected = selected
        if (selected) {
            (getCachedView(R.id.tv_tab) as TextView).setTextColor(selectedColor)
            (getCachedView(R.id.v_ring) as View).visibility = VISIBLE
        } else {
            (getCachedView(R.id.tv_tab) as TextView).setTextColor(unselectedColor)
            (getCachedView(R.id.v_ring) as View).visibility = GONE
        }
    }

    private var selectedColor: Int = 0
    private var unselectedColor: Int = 0
    private var selected: Boolean = false

    /**
     * Changes only the avatar and label, leaving the selection state and colors as they were.
     */
    fun bindTab(avatarUrl: String, text: String) {
        (getCachedView(R.id.iv_header) as ImageView).loadAvatar(avatarUrl)
        (getCachedView(R.id.tv_tab) as TextView).text = text
    }
}
