/*
 * Builds a pill-shaped text tag from the item_column_tag layout, outlined in color and optionally
 * filled; textColor defaults to the outline color.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.FrameLayout
import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.utils.DensityUtil

class ColorTagView(
    context: Context,
    text: String,
    color: Int,
    textColor: Int = color

) : FrameLayout(context) {
    val paint = Paint()
    val strokeWidth = DensityUtil.dp2px(1f)
    /**
     * Read on every draw to choose fill or outline; setting it does not redraw, so a tag already
     * on screen needs invalidate.
     */
    var isFill = false

    init {
        // Without this the FrameLayout would never call onDraw and no outline would appear.
        setWillNotDraw(false)

        paint.style = Paint.Style.STROKE
        paint.color = color
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth

        inflate(context, R.layout.item_column_tag, this)

        findViewById<TextView>(R.id.tv_tag).apply {
            this.text = text
            setTextColor(textColor)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isFill) {
            paint.style = Paint.Style.FILL_AND_STROKE
        } else {
            paint.style = Paint.Style.STROKE
        }
        // A corner radius of half the height makes the ends fully round, e.g. a 24px-high tag gets
        // 12px corners.
        canvas?.drawRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(),
            height / 2F, height / 2F, paint
        )
    }
}
