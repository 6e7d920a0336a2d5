/*
 * Builds a full-size placeholder for lists that switches between an empty state and an error
 * state, each pairing a text with an image. Construction inflates the layout, applies the empty
 * text and image, and wires both refresh buttons to the same onRefreshClick. It also sets the
 * alignment and bottom text visibility once, from emptyPos and showBottomText. After that, the
 * IEmpty methods swap text, image and button visibility, reading the mutable fields at call time,
 * so changes to those fields apply on the next showEmpty or showError.
 */
package com.valtemex.melody.weiget.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.base.BaseListFragment3
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

open class DefaultEmptyView(
    context: Context,
    var emptyDrawableRes: Int,
    var errorDrawableRes: Int = R.mipmap.empty_light,
    var emptyText: CharSequence = context.getString(R.string.no_data),
    var errorText: CharSequence = context.getString(R.string.list_net_error),
    var emptyPos:BaseListFragment3.EmptyGravity = BaseListFragment3.EmptyGravity.CENTER,
    var showBottomText: Boolean = false,
    onRefreshClick: () -> Unit = {}

    ) : FrameLayout(context), IEmpty {

    init {
        // Fills the parent in both directions, so the gravity set below positions the content
        // within the whole list area.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        inflate(context, R.layout.view_empty, this)
        findViewById<ImageView>(R.id.iv_empty).setImageResource(emptyDrawableRes)
        findViewById<TextView>(R.id.tv_empty).setText(emptyText)
        findViewById<TextView>(R.id.tv_refresh_btn).setOnSingleClickListener {
            onRefreshClick.invoke()
        }
        findViewById<TextView>(R.id.tv_refresh_small_btn).setOnSingleClickListener {
            onRefreshClick.invoke()
        }
        // Lets clickable spans inside emptyText respond to taps.
        findViewById<TextView>(R.id.tv_empty).movementMethod = LinkMovementMethod()

        // Any value other than CENTER centers only horizontally; the safe call skips alignment if
        // the layout has no ll_empty_view.
        if (emptyPos == BaseListFragment3.EmptyGravity.CENTER) {
            findViewById<LinearLayout>(R.id.ll_empty_view)?.gravity = Gravity.CENTER
        } else {
            findViewById<LinearLayout>(R.id.ll_empty_view)?.gravity = Gravity.CENTER_HORIZONTAL
        }
        if (showBottomText){
            findViewById<LinearLayout>(R.id.ll_bottom_text).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_bottom_text).visibility = View.GONE
        }

    }

    // Intentionally empty, so this view ignores position rearranging.
    override fun rearrangePos() {
    }

    fun setEmptyText(text: String) {
        // Stored as well as shown, so later showEmpty calls keep the new text instead of the
        // constructor value.
        emptyText = text
        findViewById<TextView>(R.id.tv_empty).text = text
    }

    fun setEmptyThemeColor(textColor: Int, imgTintColor: Int) {
        findViewById<TextView>(R.id.tv_empty).setTextColor(textColor)
        // The tint stays on the ImageView, so it also applies to images set later by showEmpty or
        // showError.
        findViewById<ImageView>(R.id.iv_empty).setImageTintList(ColorStateList.valueOf(imgTintColor))
    }


    override fun showEmpty() {
        findViewById<TextView>(R.id.tv_empty).text = emptyText
        // showEmpty hides both refresh buttons, while showError leaves their visibility unchanged;
        // callers show them through showRefreshBtn or showRefreshSmallBtn.
        findViewById<TextView>(R.id.tv_refresh_btn).visibility = View.GONE
        findViewById<TextView>(R.id.tv_refresh_small_btn).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_empty).setImageResource(emptyDrawableRes)
    }

    override fun showEmptyText(show: Boolean) {
        if (show)
            findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        else
            findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
    }

    override fun showError() {
        findViewById<TextView>(R.id.tv_empty).text = errorText
        findViewById<ImageView>(R.id.iv_empty).setImageResource(errorDrawableRes)
    }

    override fun showRefreshBtn(show: Boolean) {
        if (show)
            findViewById<TextView>(R.id.tv_refresh_btn).apply {
                visibility = View.VISIBLE
            }
        else
            findViewById<TextView>(R.id.tv_refresh_btn).apply {
                visibility = View.GONE
            }
    }

    override fun showRefreshSmallBtn(show: Boolean) {
        if (show)
            findViewById<TextView>(R.id.tv_refresh_small_btn).apply {
                visibility = View.VISIBLE
            }
        else
            findViewById<TextView>(R.id.tv_refresh_small_btn).apply {
                visibility = View.GONE
            }
    }
}
