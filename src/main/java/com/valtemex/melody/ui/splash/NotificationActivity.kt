/*
 * Turns a tapped push into a PushParser.parseNotificationClick call tagged with the push tracking
 * source. The push arrives as JSON text under the push extra.
 */
package com.valtemex.melody.ui.splash

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.codes.ExtraKeys.TrackingSource2
import com.valtemex.melody.utils.push.PushParser
import org.json.JSONObject

class NotificationActivity : AppCompatActivity() {
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the tapped push on to PushParser and closes at once, so it never shows a layout
        // and its view cache stays empty.
        intent.getStringExtra(KEY_PUSH)?.let {
            // The extra must be JSON object text, or the JSONObject constructor throws
            // JSONException. Missing keys read as empty strings through optString.
            val push = JSONObject(it)
            // params is itself JSON text. An empty or absent value gives null rather than an empty
            // object.
            val params = push.optString("params").takeIf { p -> p.isNotEmpty() }?.let { p -> JSONObject(p) }
            // A missing or non-numeric eventType is passed as null by toIntOrNull.
            PushParser.parseNotificationClick(push.optString("scheme"), push.optString("h5Url"),
                push.optString("eventType").toIntOrNull(), params, TrackingSource2.push)
        }
        finish()
    }

    companion object {
        const val KEY_PUSH = "push"
    }

    fun clearViewCache() {
        this.viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        val view = viewCache[id] ?: findViewById(id)
        if (view != null) {
            viewCache[id] = view
            return view
        }
        return null
    }
}
