/*
 * Draws a small marker from four concentric filled circles centred at (mCircleRadius,
 * mCircleRadius). progress scales the two coloured circles. Its setter invalidates the view, so
 * every value set by animateProgress is repainted. animateProgress runs a decelerating
 * ValueAnimator from from to to and calls onEnd when it finishes.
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

class RegisterCircleView : View {

    val mCircleRadius = DensityUtil.dp(6F)
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context?) : super(context) {
        mPaint.color = this.context.resources.getColor(R.color.pink_f6a7d7)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mPaint.color = this.context.resources.getColor(R.color.pink_f6a7d7)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        mPaint.color = this.context.resources.getColor(R.color.pink_f6a7d7)
    }

    fun animateProgress(
        from: Float,
        to: Float,
        duration: Long = 500,
        onEnd: () -> Unit = {},
    ) {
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
                    override fun onAnimationEnd(animator: Animator) = onEnd()
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }
            .start()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The circles are painted in order, each over the last, and the single paint is recoloured
        // before each one, so the colour set in the constructors is replaced here. Take radius r:
        // at progress 0 there is a grey disc with a white centre of r/2. At 0.5 a pink disc of r/2
        // covers the white one, with a light pink centre of r/4. At 1 a full pink disc has a light
        // pink centre of r/2.
        mPaint.color = Color.parseColor("#F3F4F5")
        canvas?.drawCircle(mCircleRadius, mCircleRadius, mCircleRadius, mPaint)
        mPaint.color = Color.WHITE
        canvas?.drawCircle(mCircleRadius, mCircleRadius, mCircleRadius / 2, mPaint)
        mPaint.color = this.context.resources.getColor(R.color.pink_f6a7d7)
        canvas?.drawCircle(mCircleRadius, mCircleRadius, progress * mCircleRadius, mPaint)
        mPaint.color = Color.parseColor("#FEE5F5")
        canvas?.drawCircle(mCircleRadius, mCircleRadius, mCircleRadius / 2 * progress, mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is the diameter plus DensityUtil.dp(3), which leaves extra space to the right
        // of the circle. The radius is truncated to Int before it is doubled.
        setMeasuredDimension(
            mCircleRadius.toInt() * 2 + DensityUtil.dp(3),
            mCircleRadius.toInt() * 2
        )
    }
}
