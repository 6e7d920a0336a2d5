/*
 * A blur view that draws its blurred bitmap stretched over the padded area and clipped to rounded
 * corners, then paints the overlay colour over the same rounded shape. The corner radius starts at
 * 15dp and redraws the view whenever it is set.
 */
package com.valtemex.melody.weiget.ui.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.github.mmin18.widget.RealtimeBlurView
import com.valtemex.melody.utils.DensityUtil

class RoundCornerBlurView: RealtimeBlurView {
    private val bounds = RectF() // 绘制区域
    private val paint = Paint() // 画笔
    /**
     * Used as both the x and y radius of each rounded rectangle drawn.
     */
    var roundCornerRadius = DensityUtil.dip2px(15f).toFloat() // 圆角半径
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    /**
     * Replaces the parent's drawing of the blur result; with no bitmap yet, nothing is drawn.
     */
    override fun drawBlurredBitmap(canvas: Canvas, bitmap: Bitmap?, overlayColor: Int) {
        if (bitmap == null) { return }

        // 设置绘制区域
        bounds.left = paddingLeft.toFloat()
        bounds.top = paddingTop.toFloat()
        bounds.right = width - paddingRight.toFloat()
        bounds.bottom = height - paddingBottom.toFloat()

        // 重置画笔并设置抗锯齿
        paint.reset()
        paint.isAntiAlias = true

        // 创建 BitmapShader 用于图像裁剪
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()
        // 缩放图像以适应视图
        matrix.postScale(bounds.width() / bitmap.width, bounds.height() / bitmap.height)
        shader.setLocalMatrix(matrix)
        paint.shader = shader
        canvas.drawRoundRect(bounds, roundCornerRadius, roundCornerRadius, paint)

        // 绘制覆盖色层
        paint.reset()
        paint.isAntiAlias = true
        paint.color = overlayColor
        canvas.drawRoundRect(bounds, roundCornerRadius, roundCornerRadius, paint)
    }

    /**
     * Lookups by id are cached only when found; clearViewCache forces fresh searches after the
     * view tree changes.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
