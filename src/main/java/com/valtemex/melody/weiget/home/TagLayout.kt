package com.valtemex.melody.weiget.home

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.valtemex.melody.R

/**
 * A tag pill: its name in the tag colour on a pale background of the same colour.
 */
class TagLayout(context: Context) : FrameLayout(context) {

    init {
        inflate(context, R.layout.item_column_tag, this)
    }

    fun setTagName(name: String) {
        findViewById<TextView>(R.id.tv_tag).text = name
    }

    fun setTagColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.tv_tag).setTextColor(color)
        background = GradientDrawable().apply {
            cornerRadius = 9 * resources.displayMetrics.density
            setColor(ColorUtils.setAlphaComponent(color, 0x26))
        }
    }
}
