package com.valtemex.melody.ui.splash

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class NotificationActivity : AppCompatActivity() {
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes immediately after creation, so it never shows a layout and its view cache stays
        // empty.
        finish()
    }

    fun clearViewCache() {
        this.viewCache.clear()
    }

    /**
     * Looked-up views are kept until clearViewCache; a missing id returns null and is not cached.
     */
    fun findCachedView(id: Int): View? {
        val view = viewCache[id] ?: findViewById(id)
        if (view != null) {
            viewCache[id] = view
            return view
        }
        return null
    }
}
