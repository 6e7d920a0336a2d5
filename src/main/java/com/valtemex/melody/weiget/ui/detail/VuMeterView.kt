package com.valtemex.melody.weiget.ui.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * Level meter of the voice recorder: a row of bars that jump while it runs and settle low while
 * it is paused. resume/pause take whether the change is animated (bars ease to their new heights).
 */
class VuMeterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF694BFF.toInt() }
    private val levels = FloatArray(5) { 0.2f }
    private var running = false
    private var animated = true

    fun resume(animate: Boolean) { animated = animate; running = true; postInvalidateOnAnimation() }

    fun pause(animate: Boolean) { animated = animate; running = false; postInvalidateOnAnimation() }

    override fun onDraw(canvas: Canvas) {
        val barWidth = width / (levels.size * 2f - 1)
        for (i in levels.indices) {
            val target = if (running) Random.nextFloat() * 0.8f + 0.2f else 0.2f
            levels[i] = if (animated) levels[i] + (target - levels[i]) * 0.3f else target
            val left = i * 2 * barWidth
            canvas.drawRect(left, height * (1 - levels[i]), left + barWidth, height.toFloat(), paint)
        }
        if (running || levels.any { it > 0.201f }) postInvalidateDelayed(80)
    }
}
