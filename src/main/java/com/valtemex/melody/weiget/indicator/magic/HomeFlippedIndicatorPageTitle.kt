/*
 * Tab title for the magic indicator navigator. It adds to the base class's color transition: it
 * scales between 1 and scaleSize as its page enters or leaves. It is bold at full opacity when
 * selected and regular at half opacity when deselected. onMeasure sizes the width to the text, and
 * onDraw places the scale pivot at the horizontal center.
 */
package com.valtemex.melody.weiget.indicator.magic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class HomeFlippedIndicatorPageTitle(context: Context?) : ColorTransitionPagerTitleView(context) {


    init {
        setTypeface(null, Typeface.BOLD)
    }

    /**
     * Scale reached at full entry. At the default 1.0 both formulas stay at 1. With 1.2 and
     * enterPercent 0.5 the scale is 1.1.
     */
    var scaleSize : Float = 1.0f
    val rect: Rect = Rect()

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = Typeface.DEFAULT
        alpha = 0.5F
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        scaleX = 1 + enterPercent * (scaleSize - 1)
        scaleY = 1 + enterPercent * (scaleSize - 1)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        typeface = Typeface.DEFAULT_BOLD
        alpha = 1F
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // Mirror of onEnter: leavePercent 0 keeps scaleSize and 1 brings the scale back to 1.
        scaleX = scaleSize - (scaleSize - 1) * leavePercent
        scaleY = scaleSize - (scaleSize - 1) * leavePercent
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        pivotX = width / 2F
        // The pivot is set after drawing, so it takes effect on later transforms. At scaleSize 1
        // it is the bottom edge. For example, height 40 with scaleSize 1.25 puts it at 32.
        pivotY = height / scaleSize
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width comes from the text's pixel bounds plus 10% plus padding, and ignores the
        // width spec. The height keeps the spec's size. rect is reused on each pass.
        paint.getTextBounds(text.toString(), 0, text.length, rect)
        setMeasuredDimension(
            (rect.width() * 1.1F + 1 * this.paddingLeft + 1 * this.paddingRight).toInt(), MeasureSpec.getSize(
                heightMeasureSpec)
        )
    }
}
