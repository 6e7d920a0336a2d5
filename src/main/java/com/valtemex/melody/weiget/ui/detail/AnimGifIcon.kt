/*
 * Draws a face-like icon entirely in code: an outer ring, two dots and a mouth arc, all with one
 * shared Paint. Attaching to a window starts a main-thread coroutine that, after a delay, plays
 * one of four randomly chosen animations at each interval. Each animation runs a ValueAnimator
 * that writes one progress field and invalidates, and onDraw reads all four fields every frame.
 * Each draw helper changes the Paint's width or style and then restores the STROKE style and base
 * width. Detaching cancels the loop, but an animator that has already started runs to its end.
 */
package com.valtemex.melody.weiget.ui.detail

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.valtemex.melody.utils.DensityUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * 自定义绘制实现
 * 无资源依赖
 */
class AnimGifIcon : View {

    /**======================== Properties ================================== */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    // 动画任务
    private var animJob: Job? = null
    // 用于动画插值的变量
    // 球震动动画
    private var pulseProgress = 0f
    // 左右球移动动画
    private var dotProgress = 0f
    // 嘴巴动画
    private var mouthProgress = 0f
    // 翻转动画
    private var flipProgress = 0f
    // 画笔
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 线宽
    var strokeWidth  = DensityUtil.dpToPx(1.0f)
    // 嘴巴尺寸配置
    var mouthStartAngel = 95f
    /**
     * This value is passed to drawArc as the sweep, not as an end angle, so -60 draws 60 degrees
     * counterclockwise from the start angle.
     */
    var mouthEndAngel = -60f
    /**
     * Insets the mouth oval on every side, beyond half the stroke width.
     */
    var mouthShrink   = DensityUtil.dpToPx(4f)
    // 翻转用的3D变换
    private val camera: Camera = Camera()
    /**
     * Reused on every frame because camera.getMatrix overwrites it.
     */
    private val matrix: Matrix = Matrix()

    /**======================== Constructor ================================== */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after the property initializers, so strokeWidth already holds its 1dp value here.
     */
    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
    }
    /**======================== Methods And Events ================================== */

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoAnim(5000, 5000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the random loop so it does not keep running after the view is gone.
        animJob?.cancel();
    }

    /**
     * 绘制可沿Y轴翻转的外圈
     * */
    private fun drawRotatingRing(canvas: Canvas) {
        val centerX   = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val centerY   = paddingTop + (height - paddingBottom - paddingTop) / 2f
        // Uses the content width; the height limit is applied where the circle is drawn.
        val maxRadius = (width - paddingLeft - paddingRight) / 2f - (strokeWidth)

        // 执行动画变换
        canvas.save()
        // Saving and restoring the camera keeps each frame's rotation from adding onto the
        // previous one.
        camera.save()
        camera.rotateY(180f * flipProgress)
        camera.getMatrix(matrix)
        camera.restore()
        // 以图标中心为动画中心，执行图形变换
        matrix.preTranslate(-centerX, -centerY)
        // Moves the pivot from the origin to the ring centre, so the flip turns about the icon's
        // middle.
        matrix.postTranslate(centerX, centerY)
        canvas.concat(matrix)

        // 绘制轮廓
        paint.strokeWidth = strokeWidth * 1.5f
        // Uses the smaller side so the ring fits. For example, 40x30 content with a stroke of 2
        // gives min(18, 13) = 13.
        canvas.drawCircle(centerX, centerY, minOf(maxRadius, (height - paddingTop - paddingBottom) / 2f - strokeWidth), paint)
        paint.strokeWidth = strokeWidth
        // 恢复状态
        canvas.restore()

    }

    /**
     * 左边的小球，随dotProgress左右移动
     */
    private fun drawLeftDot(canvas: Canvas) {
        // 通过pulseProgress控制半径和线宽
        val dotRadius = DensityUtil.dpToPx(1.0f) - strokeWidth / 2f * pulseProgress
        // With the default 1dp strokeWidth, a full pulse halves both the radius and the stroke.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = strokeWidth - strokeWidth / 2f * pulseProgress
        // Sits one fifth of the content width left of centre and one sixth of the height above it.
        // For 60px content this is (18, 20), shifted up to 3dp sideways by dotProgress.
        canvas.drawCircle(
            (paddingLeft + (width - paddingLeft - paddingRight) / 2f) - (width - paddingLeft - paddingRight) / 5f + DensityUtil.dpToPx(3) * dotProgress,
            (paddingTop + (height - paddingBottom - paddingTop) / 2f) - (height - paddingBottom - paddingTop) / 6f,
            dotRadius,
            paint
        )
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
    }

    /**
     * 绘制嘴
     * 起始角度随mouthProgress偏移
     */
    private fun drawMouth(canvas: Canvas) {
        paint.strokeWidth = 2 * strokeWidth
        // The start angle moves from 95 to 155 as mouthProgress goes from 0 to 1.
        canvas.drawArc(paddingLeft + strokeWidth / 2 + mouthShrink, paddingTop + strokeWidth / 2 + mouthShrink, width - paddingRight - strokeWidth / 2 - mouthShrink, height - paddingBottom - strokeWidth / 2 - mouthShrink, mouthStartAngel + 60 * mouthProgress, mouthEndAngel, false, paint)
        paint.strokeWidth = strokeWidth
    }

    /**
     * 右边的小球，随dotProgress左右移动
     */
    private fun drawRightDot(canvas: Canvas) {
        // 通过pulseProgress控制半径和线宽
        val dotRadius = DensityUtil.dpToPx(1.0f) - strokeWidth / 2f * pulseProgress
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = strokeWidth - strokeWidth / 2f * pulseProgress
        canvas.drawCircle(
            (paddingLeft + (width - paddingLeft - paddingRight) / 2f) + (width - paddingLeft - paddingRight) / 5f + DensityUtil.dpToPx(3) * dotProgress,
            (paddingTop + (height - paddingBottom - paddingTop) / 2f) - (height - paddingBottom - paddingTop) / 6f,
            dotRadius,
            paint
        )
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
    }

    fun startAutoAnim(delayMillis: Long, intervalMillis: Long) {
        // Cancels any earlier loop, so re-attaching does not run two loops at once.
        animJob?.cancel()

        // Runs on the main thread because the animators below must start on a Looper thread.
        animJob = CoroutineScope(Dispatchers.Main).launch {
            delay(delayMillis)
            while (isActive) {
                // Picks a value from 0 to 3, so each branch has an equal chance.
                when (Random.nextInt(0, 4)) {
                    0 -> startMouthAndDot()
                    1 -> startDot(0L, Random.nextBoolean())
                    2 -> startFlip()
                    else -> startPulse()
                }
                // This delay is measured from when an animation starts. With the 5000ms default it
                // outlasts the longest animation (1600ms), so animations do not overlap.
                delay(intervalMillis)
            }
        }
    }

    fun startPulse() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300
        animator.addUpdateListener {
            pulseProgress = it.animatedValue as Float
            invalidate()
        }
        animator.interpolator = DecelerateInterpolator()
        // Three reversing repeats give four 300ms legs (up, down, up, down), so the pulse ends
        // back at 0.
        animator.repeatCount = 3
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
    }

    fun startMouthAndDot() {
        startMouth()
        // The dot starts 400ms after the mouth begins moving and always moves in the positive
        // direction.
        startDot(400L, false)
    }

    fun startDot(startDelay: Long, isAntiClock: Boolean) {
        // Animates to -1 or 1, which sets whether the dots move left or right.
        val animator = ValueAnimator.ofFloat(0f, if (isAntiClock) -1f else 1f)
        animator.duration = 500
        animator.addUpdateListener {
            dotProgress = it.animatedValue as Float
            invalidate()
        }
        animator.interpolator = DecelerateInterpolator()
        // A single reversing repeat brings dotProgress back to 0 after 1000ms.
        animator.repeatCount = 1
        animator.repeatMode = ValueAnimator.REVERSE
        animator.startDelay = startDelay
        animator.start()
    }

    fun startMouth() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 800
        animator.addUpdateListener {
            mouthProgress = it.animatedValue as Float
            invalidate()
        }
        animator.interpolator = DecelerateInterpolator()
        // The mouth opens over 800ms and returns to its start angle over the next 800ms.
        animator.repeatCount = 1
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
    }

    fun startFlip() {
        // Over 1600ms the rotation goes -180, 180, -180 and finally 0, so the ring ends unflipped.
        val animator = ValueAnimator.ofFloat(-1f, 1f, -1f, 0f)
        animator.duration = 1600
        animator.addUpdateListener {
            flipProgress = it.animatedValue as Float
            invalidate()
        }
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制可翻转的大圆
        drawRotatingRing(canvas)
        // 绘制左边的小球
        drawLeftDot(canvas)
        // 绘制右边的小球
        drawRightDot(canvas)
        // 绘制嘴巴
        drawMouth(canvas)
    }

    private fun clearViews() {
        viewCache.clear()
    }

    /**
     * Caches only the views it finds, so an id that is missing is looked up again on every call.
     */
    internal fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        var view: T? = viewCache[id] as T?
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
