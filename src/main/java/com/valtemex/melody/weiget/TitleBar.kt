/*
 * A FrameLayout that builds its children in code: a square back button at the start edge and a
 * title centred over the full width. Callers set the title text, title colour and bar background
 * through the setters.
 */
package com.valtemex.melody.weiget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.valtemex.melody.R

/**
 * A screen's top bar: a back button that closes the screen and a centred title.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val titleView = TextView(context).apply {
        textSize = 17f
        setTextColor(ContextCompat.getColor(context, R.color.purple_a366ff))
    }

    init {
        // 44dp converted to pixels, for example 132 at density 3. It is both the button's square
        // size and the bar's minimum height.
        val size = (44 * resources.displayMetrics.density).toInt()
        minimumHeight = size
        addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_title_back)
            scaleType = ImageView.ScaleType.CENTER
            // The tap works only when the view's context is an Activity itself. With a wrapped
            // context the cast yields null and nothing happens.
            setOnClickListener { (context as? Activity)?.onBackPressed() }
        }, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(@StringRes title: Int) {
        titleView.setText(title)
    }

    fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }

    /**
     * Takes a colour resource id and resolves it, unlike setTitleColor, which takes a colour
     * value. Passing a resolved colour here fails the resource lookup.
     */
    fun setBackGroundColor(@ColorRes color: Int) {
        setBackgroundColor(ContextCompat.getColor(context, color))
    }
}
