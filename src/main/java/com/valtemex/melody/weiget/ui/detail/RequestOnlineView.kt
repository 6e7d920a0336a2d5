/*
 * A FrameLayout that inflates the request-online layout once at construction and shows two avatars
 * in it. loadAvatars looks up the two avatar image views through an id cache and loads each URL
 * into its view.
 */
package com.valtemex.melody.weiget.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.loadAvatar

/**
 * 申请连麦布局
 */

class RequestOnlineView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    init {
        // No parent is passed to inflate, so the layout's root layout_ attributes are not applied
        // and addView gives it the FrameLayout defaults.
        val rootView = View.inflate(context, R.layout.layout_request_online, null)
        addView(rootView)
    }

    fun loadAvatars(myAvatar: String, hostAvatar: String) {
        // Both ids must exist in the inflated layout as ImageViews, otherwise the cast throws.
        val myAvatarIv = findCachedViewById(R.id.iv_my_avatar) as ImageView
        myAvatarIv.loadAvatar(myAvatar)
        val hostAvatarIv = findCachedViewById(R.id.iv_host_avatar) as ImageView
        hostAvatarIv.loadAvatar(hostAvatar)
    }


    /**
     * Stores only non-null lookups by id; clearViewCache drops them so the next call searches the
     * view tree again.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
