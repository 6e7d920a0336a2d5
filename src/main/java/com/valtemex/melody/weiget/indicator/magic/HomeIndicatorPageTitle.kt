/*
 * Text tab title that keeps the base class's color transition. It scales from 1 toward scaleSize
 * as its page enters and back as the page leaves. It switches between bold and regular typeface on
 * selection and deselection. Opacity is never changed.
 */
package com.valtemex.melody.weiget.indicator.magic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class HomeIndicatorPageTitle(context: Context?) : ColorTransitionPagerTitleView(context) {


    init {
        // The title starts bold. The first onDeselected call switches it to the regular typeface.
        setTypeface(null, Typeface.BOLD)
    }

    /**
     * The default 1.0 turns scaling off. With 1.3, enterPercent 0.5 gives a scale of 1.15, and
     * leavePercent 0.5 gives the same.
     */
    var scaleSize : Float = 1.0f
    val rect: Rect = Rect()

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = Typeface.DEFAULT
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        scaleX = 1 + enterPercent * (scaleSize - 1)
        scaleY = 1 + enterPercent * (scaleSize - 1)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        scaleX = scaleSize - (scaleSize - 1) * leavePercent
        scaleY = scaleSize - (scaleSize - 1) * leavePercent
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        pivotX = width / 2F
        // pivotY is height divided by scaleSize. Height 40 and scaleSize 1.0 gives the bottom
        // edge; scaleSize 2.0 gives 20.
        pivotY = height / scaleSize
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measured width is the text's bounds times 1.1 plus both paddings, whatever the width
        // spec says. The height spec's size is kept.
        paint.getTextBounds(text.toString(), 0, text.length, rect)
        setMeasuredDimension(
            (rect.width() * 1.1F + 1 * this.paddingLeft + 1 * this.paddingRight).toInt(), MeasureSpec.getSize(
                heightMeasureSpec)
        )
    }
}
