/*
 * Tab title that draws its text with a two-color linear gradient while selected and with the plain
 * paint otherwise. It sits on a rounded dark background that is rebuilt on every setText.
 */
package com.valtemex.melody.weiget.indicator.magic

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import com.valtemex.melody.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HomeRecommendTabTitleView(context: Context?) : SimplePagerTitleView(context) {


    override fun onDeselected(index: Int, totalCount: Int) {
        // Removing the shader returns the text to the paint's plain color. Changing the paint
        // alone does not redraw, hence invalidate.
        paint.shader = null
        invalidate()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        // The gradient spans the padded content box at the view's size when selection happens. It
        // is not rebuilt if the size changes later.
        paint.shader = LinearGradient(
            paddingLeft.toFloat(), paddingTop.toFloat(),width - paddingRight.toFloat(), height - paddingBottom.toFloat(), //画笔范围
            Color.parseColor("#FFBDF8"), Color.parseColor("#97CCFF"),  //起始颜色和终止颜色
            Shader.TileMode.CLAMP
        )
        invalidate()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(ColorStateList.valueOf(context.resources.getColor(R.color.dark_main_color_4f4d64)))
        // The corner radius is half the text size, for example 14px corners for 28px text.
        gradientDrawable.cornerRadius = (textSize / 2)
        background =  gradientDrawable
    }
}
