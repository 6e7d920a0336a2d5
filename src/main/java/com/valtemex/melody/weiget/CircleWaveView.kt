/*
 * Draws one stroked circle whose size follows the latest volume and then shrinks back over time.
 * setVolume sets level, a fraction from 0 to 1. Once scheduleNextFrame is called, run repaints,
 * lowers level by 0.1 every 50 ms and reposts itself until stopAnimation removes it.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.valtemex.melody.R
import com.valtemex.melody.utils.DensityUtil

class CircleWaveView : View, Runnable {
    private val tagName = CircleWaveView::class.java.simpleName

    var mMaxVolume = 30 // 定义一个最大音量

    private var sideLength: Int = 0

    private var level: Float = 0f

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var mMinRadius = DensityUtil.dp2px(60f)

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    init {
        strokePaint.color = context.resources.getColor(R.color.pink_f6a7d7)
        strokePaint.strokeWidth = DensityUtil.dp2px(2f)
        strokePaint.style = Paint.Style.STROKE
    }

    fun scheduleNextFrame() {
        postDelayed(this, 50)
    }

    fun stopAnimation() {
        removeCallbacks(this)
    }

    fun setVolume(volume: Int) {
        var vol = volume
        // Clamps into 0..mMaxVolume so level stays within 0..1; with the default max of 30, a
        // volume of 15 gives 0.5 and 45 gives 1.
        vol = if (vol < 0) 0 else if (vol > mMaxVolume) mMaxVolume else vol
        level = vol.toFloat() / mMaxVolume
    }

    override fun onDraw(canvas: Canvas?) {
        sideLength = Math.min(width, height)
        // Nothing is drawn while level is 0 or below, so the circle vanishes once decay passes
        // zero; from 0.5 that takes about five frames.
        if (level > 0 && canvas != null) {
            // Centered in the padded area; the diameter grows from mMinRadius at level 0 to the
            // shorter side at level 1 and is halved into a radius, e.g. side 400px, mMinRadius
            // 180px, level 0.5 gives (180 + 220*0.5)/2 = 145px.
            canvas.drawCircle(
                paddingLeft + (width - paddingLeft - paddingRight) / 2F,
                paddingTop + (height - paddingTop - paddingBottom) / 2F,
                (mMinRadius + ((sideLength - mMinRadius) * level)) / 2F,
                strokePaint
            )
        }
    }

    override fun run() {
        // invalidate only schedules the draw, which runs after this method returns, so the frame
        // shows the already lowered level.
        invalidate()

        // Stops level from sinking further: once negative it is reset to 0 and lowered to -0.1
        // again each frame.
        if (level < 0) {
            level = 0f
        }
        level -= 0.1f

        // Reposting makes the loop endless until stopAnimation; calling scheduleNextFrame again
        // while running adds a second loop that decays twice as fast.
        scheduleNextFrame()
    }
}
