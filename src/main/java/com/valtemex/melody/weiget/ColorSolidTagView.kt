/*
 * Builds a text tag from the item_column_tag layout on a filled background with 4dp rounded
 * corners. The constructor sets the text, text color and background color, and onDraw paints the
 * background.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.FrameLayout
import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.utils.DensityUtil

class ColorSolidTagView(
    context: Context,
    text: String,
    color: Int,
    colorBg: Int
) : FrameLayout(context) {
    val paint = Paint()

    init {
        // FrameLayout skips onDraw by default; without this the background would never be painted.
        setWillNotDraw(false)

        paint.style = Paint.Style.FILL
        paint.color = colorBg
        paint.isAntiAlias = true

        inflate(context, R.layout.item_column_tag, this)

        findViewById<TextView>(R.id.tv_tag).apply {
            this.text = text
            setTextColor(color)
        }
    }

    private fun shiftColorHsv(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)

        hsv[1] -= 0.3f
        hsv[2] += 0.3f
        return Color.HSVToColor(hsv)
    }

    override fun onDraw(canvas: Canvas?) {
        // Children are drawn afterwards in dispatchDraw, so the tag text lands on top of this
        // rectangle.
        super.onDraw(canvas)
        canvas?.drawRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(),
            DensityUtil.dp2px(4f), DensityUtil.dp2px(4f), paint
        )
    }
}
