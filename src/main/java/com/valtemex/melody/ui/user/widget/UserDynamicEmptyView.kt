/*
 * An empty or error view for the user dynamic list. It passes its icon, texts, TOP gravity, a
 * false flag and the refresh callback to DefaultEmptyView, then restyles the result in
 * rearrangePos.
 */
package com.valtemex.melody.ui.user.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.weiget.adapter.DefaultEmptyView
import app.ui.base.BaseListFragment3
import com.valtemex.melody.utils.DensityUtil

class UserDynamicEmptyView(
    context: Context,
    type: Int,
    emptyIcon: Int = R.mipmap.empty_page,
    emptyText: CharSequence = context.getString(R.string.no_data),
    errorText: CharSequence = context.getString(R.string.list_net_error),
    var onRefreshClick: () -> Unit = {}
) :
    DefaultEmptyView(
        context,
        type,
        emptyIcon,
        emptyText,
        errorText,
        BaseListFragment3.EmptyGravity.TOP,
        false,
        onRefreshClick
    ) {
    // super runs first so these settings replace the base layout's. They zero the icon and text
    // top margins and center the column horizontally. They also clear the icon tint so the image
    // shows its own colors, and make the text light gray.
    override fun rearrangePos() {
        super.rearrangePos()
        (findViewById<ImageView>(R.id.iv_empty).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            DensityUtil.dp2px(0)
        findViewById<LinearLayout>(R.id.ll_empty_view).gravity = Gravity.CENTER_HORIZONTAL
        (findViewById<TextView>(R.id.tv_empty).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            DensityUtil.dp2px(0)
        findViewById<ImageView>(R.id.iv_empty).imageTintList = null
        findViewById<TextView>(R.id.tv_empty)
            .setTextColor(context.resources.getColor(R.color.text_gray_color_cccccc))
    }
}
