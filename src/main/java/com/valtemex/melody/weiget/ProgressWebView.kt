package com.valtemex.melody.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.valtemex.melody.R

/**
 * A WebView with a thin loading bar along its top edge while a page loads.
 */
class ProgressWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private val progressPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.pink_color_fd7dcb)
    }
    private var progress = 0

    /** newProgress runs 0..100; the bar hides at 100. */
    fun updateProgress(newProgress: Int) {
        progress = newProgress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress in 1..99) {
            val left = scrollX.toFloat()
            val top = scrollY.toFloat()
            canvas.drawRect(left, top, left + width * progress / 100f, top + 2 * resources.displayMetrics.density, progressPaint)
        }
    }
}
