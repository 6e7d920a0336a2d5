/*
 * Draws a touch-driven circular progress indicator: idle, a centred dot inside a translucent halo;
 * pressed, a faint full ring under a solid arc whose sweep follows progress. Pressing sets
 * isProgressing and calls onStart; lifting or cancelling clears it and calls onEnd. The progress
 * setter clamps and requests a redraw, and a map caches lookups by id.
 */
package com.example.myapplication

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.valtemex.melody.utils.DensityUtil
import kotlin.math.max
import kotlin.math.min

class SimpleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {
    var isProgressing = false
    var progress : Long = 500
        set(value) {
            field = value
            // Clamps to 0..1000, the scale onDraw divides by; 1500 is stored as 1000, -5 as 0.
            field = min(max(value, 0L) , 1000L)
            postInvalidate()
        }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val haloPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var strokeWidth = DensityUtil.dp2px(3f)

    private val dotRadius: Float
    private val haloRadius: Float

    init {
        progressPaint.color = 0xFFFFFFFF.toInt()
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth
        progressPaint.isAntiAlias = true
        progressPaint.strokeCap = Paint.Cap.ROUND
        dotPaint.color = Color.parseColor("#F6A7D7")
        dotPaint.style = Paint.Style.FILL_AND_STROKE
        haloPaint.color = Color.parseColor("#1fF6A7D7")
        haloPaint.style = Paint.Style.FILL_AND_STROKE
        dotRadius = DensityUtil.dp2px(5f)
        haloRadius = DensityUtil.dp2px(28f)
    }

    interface ProgressListener {
        fun onStart()
        fun onEnd()
    }

    var onProgress: ProgressListener? = null

    override fun onDraw(canvas: Canvas?) {
        if (!isProgressing) {
            canvas?.drawCircle(width.toFloat() / 2, height.toFloat() / 2, haloRadius, haloPaint)
            canvas?.drawCircle(width.toFloat() / 2, height.toFloat() / 2, dotRadius, dotPaint)
        } else {
            val viewW = width.toFloat()
            val viewH = height.toFloat()
            // A stroke is centred on its path, so insetting by half its width keeps the ring
            // inside the view bounds.
            val offset = strokeWidth / 2
            // Ring and arc share one paint, so the faint colour is set first and opaque white
            // restored before the arc.
            progressPaint.color = 0x66FFFFFF
            canvas?.drawCircle(viewW / 2, viewH / 2, viewW / 2 - offset, progressPaint)
            progressPaint.color = 0xFFFFFFFF.toInt()
            // Starts at the top (-90 degrees); progress 500 gives a 180 degree sweep, a half
            // circle.
            canvas?.drawArc(
                offset, offset,
                viewW - offset, viewH - offset,
                -90f, progress.toFloat() * 360 / 1000, false, progressPaint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onProgress?.onStart()
                isProgressing = true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                onProgress?.onEnd()
                isProgressing = false
            }
        }
        // Claiming the gesture makes ACTION_UP and ACTION_CANCEL arrive here as well.
        return true
    }

    ///////////---------这是另一部分代码，是findViewById的内存缓存优化逻辑-----/////////////////////


    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap() // findViewById缓存map

    fun clearViews() {
        viewCache.clear()
    }

    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // 缓存map内没有
        if (view == null) {
            // 真实的寻找该view，找到才放入缓存
            view = findViewById(id)
            // Only found views are stored, so an absent id is searched again on each call.
            if (view != null) {
                viewCache[id] = view
            }
        }

        // 返回缓存值或新找到的view
        return view
    }
}
