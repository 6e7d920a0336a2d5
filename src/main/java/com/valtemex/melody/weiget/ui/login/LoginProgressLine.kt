/*
 * Draws a thin horizontal progress bar: a light grey track across the view with a pink segment
 * over it whose length follows progress. The progress setter invalidates the view, so onDraw
 * repaints with each new value. animateProgress drives that setter frame by frame from a
 * ValueAnimator and runs a callback when the animation ends. The measured size is fixed, whatever
 * the parent asks.
 */
package com.valtemex.melody.weiget.ui.login

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.valtemex.melody.R
import com.valtemex.melody.utils.DensityUtil

class LoginProgressLine : View {

    val mPinkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val mBackPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Fraction of the width covered by the pink segment: 0 draws none of it and 1 reaches the end
     * of the track. Every assignment triggers a redraw.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * All three constructors repeat the same paint setup, so a change to colour or stroke width
     * must be made in each of them.
     */
    constructor(context: Context?) : super(context) {
        mPinkPaint.color = this.context.resources.getColor(R.color.pink_f6a7d7)
        mPinkPaint.strokeWidth = DensityUtil.dp(2F)

        mBackPaint.color = Color.parseColor("#F3F4F5")
        mBackPaint.strokeWidth = DensityUtil.dp(2F)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mPinkPaint.color = this.context.resources.getColor(R.color.pink_f6a7d7)
        mPinkPaint.strokeWidth = DensityUtil.dp(2F)

        mBackPaint.color = Color.parseColor("#F3F4F5")
        mBackPaint.strokeWidth = DensityUtil.dp(2F)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        mPinkPaint.color = this.context.resources.getColor(R.color.pink_f6a7d7)
        mPinkPaint.strokeWidth = DensityUtil.dp(2F)

        mBackPaint.color = Color.parseColor("#F3F4F5")
        mBackPaint.strokeWidth = DensityUtil.dp(2F)
    }

    /**
     * Both lines sit at half the height and start at x = 0. paddingRight is subtracted from both
     * end points, so at progress 1 the pink end meets the track end. For example, width 200,
     * paddingRight 0 and progress 0.25 give a pink line from 0 to 50.
     */
    private fun drawProgress(canvas: Canvas?) {
        canvas?.drawLine(
            0f,
            height / 2f,
            width.toFloat() - paddingRight,
            height / 2f,
            mBackPaint
        )
        canvas?.drawLine(
            0f,
            height / 2f,
            width * progress - paddingRight,
            height / 2f,
            mPinkPaint
        )
    }

    fun animateProgress(
        from: Float,
        to: Float,
        duration: Long = 500,
        onEnd: () -> Unit = {},
    ) {
        // Setting from first means the view shows the start value before the first animation frame
        // arrives.
        progress = from
        ValueAnimator
            .ofFloat(from, to)
            .apply {
                this.duration = duration
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    progress = it.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    // The platform also calls onAnimationEnd after a cancel, so onEnd runs in that
                    // case too.
                    override fun onAnimationEnd(animator: Animator) = onEnd()
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }
            .start()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the size computed by super, so layout params do not change the measured width
        // or height.
        setMeasuredDimension(DensityUtil.dp(63), DensityUtil.dp(2))
    }
}
