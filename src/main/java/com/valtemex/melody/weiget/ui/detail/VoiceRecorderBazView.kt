/*
 * Draws the backdrop of a voice-recording area as a huge circle whose centre sits below the view,
 * so only its top arc shows inside the bounds, with a 36 dp icon centred on it. The circle is
 * light grey normally and dark grey while canceling is shown. setShowCanceling flips that flag and
 * invalidates the view, and onDraw picks the colour from the flag on every frame.
 */
package com.valtemex.melody.weiget.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.toColorInt
import com.valtemex.melody.R
import com.valtemex.melody.utils.DensityUtil

class VoiceRecorderBazView : View {
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Read on each draw to choose the fill colour; changed only through setShowCanceling.
     */
    private var showCanceling = false

    private val backgroundColor = "#f6f7f9".toColorInt()
    private val cancelingColor = "#595A5B".toColorInt()
    /**
     * Size in pixels of the square the icon bitmap is scaled to, and the size used to centre it.
     */
    private val iconSize = DensityUtil.dp2px(36)

    /**
     * Decoded once, when the view is built, into an iconSize-by-iconSize bitmap that every draw
     * reuses.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private val icon =
        context.resources.getDrawable(R.mipmap.ic_voice_recoreder).toBitmap(iconSize, iconSize)

    constructor(context: Context?) : super(context) {
        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.FILL_AND_STROKE

        circlePaint.style = Paint.Style.FILL_AND_STROKE

        iconPaint.color = "#aeaeae".toColorInt()
        iconPaint.isFilterBitmap = true
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.FILL_AND_STROKE

        circlePaint.style = Paint.Style.FILL_AND_STROKE

        iconPaint.color = "#aeaeae".toColorInt()
        iconPaint.isFilterBitmap = true
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.FILL_AND_STROKE

        circlePaint.style = Paint.Style.FILL_AND_STROKE

        iconPaint.color = "#aeaeae".toColorInt()
        iconPaint.isFilterBitmap = true
    }

    /**
     * Redraws right away so the colour change shows without waiting for another layout pass.
     */
    fun setShowCanceling(value: Boolean) {
        showCanceling = value
        invalidate()
    }

    fun isShowCanceling() = showCanceling

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        backgroundPaint.color = if (showCanceling) {
            cancelingColor
        } else {
            backgroundColor
        }
        // Centre is 300 dp below the bottom edge and the radius is 400 dp, so the top of the
        // circle lies 100 dp above the bottom. In a 150 dp tall view, the arc covers the lower two
        // thirds.
        canvas?.drawCircle(
            width / 2f,
            height + DensityUtil.dp2px(300f),
            DensityUtil.dp2px(400f),
            backgroundPaint
        )

        // Both branches place the bitmap's top-left corner half an icon left of and above the
        // view's centre, which centres the icon without a paint.
        if (showCanceling) {
            canvas?.drawBitmap(
                icon,
                width / 2f - iconSize / 2f,
                height / 2f - iconSize / 2f,
                null
            )
        } else {
            canvas?.drawBitmap(
                icon,
                width / 2f - iconSize / 2f,
                height / 2f - iconSize / 2f,
                null
            )
        }
    }
}
