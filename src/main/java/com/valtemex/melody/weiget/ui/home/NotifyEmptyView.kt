/*
 * Shows a message card that fades in and bobs up and down, and fades out and collapses to GONE
 * when its click area is tapped. showWithText cancels any pending fade-out, sets the text, fades
 * fl_content in and restarts the float. hide fades fl_content out and, when done, hides the view
 * and drops the float animator. The two animator fields carry this state between calls.
 */
package com.valtemex.melody.weiget.ui.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.DensityUtil

class NotifyEmptyView : FrameLayout {
    constructor(context: Context,attrs: AttributeSet?): super(context,attrs){
        // The layout is inflated without a parent, so its root layout params are dropped and
        // addView applies the FrameLayout defaults.
        addView(inflate(context, R.layout.layout_notify_empty_view,null))
        setupClickListener()
    }
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int): super(context,attrs,defStyleAttr){
        addView(inflate(context, R.layout.layout_notify_empty_view,null))
        setupClickListener()
    }

    // 设置点击事件
    private fun setupClickListener() {
        // The layout must contain v_click, otherwise the !! throws during construction.
        getCachedView(R.id.v_click)!!.setOnSingleClickListener {
            // 隐藏执行动画
            hide()
        }
    }

    // 开始浮动动画
    private fun startFloatAnimation() {
        // Cancelling first keeps repeated calls from stacking two animators on the same
        // translationY.
        runningFloatAnimator?.cancel()
        // 上下浮动动画
        val floatAnimator = ObjectAnimator.ofFloat(getCachedView(R.id.fl_content) as FrameLayout, "translationY", 0f, DensityUtil.dp(-10f), 0f,DensityUtil.dp(-10f))
        // Four keyframes over 4000 ms with REVERSE, so the content bobs between 0 and -10dp
        // until it is replaced or the view is hidden; it is paused while detached.
        floatAnimator.duration = 4000
        floatAnimator.interpolator = AccelerateDecelerateInterpolator()
        floatAnimator.repeatCount = ObjectAnimator.INFINITE
        floatAnimator.repeatMode = ObjectAnimator.REVERSE
        floatAnimator.start()
        runningFloatAnimator = floatAnimator
    }

    // 隐藏动画
    fun hide() {
        // 隐藏动画
        val hideAnimator = ObjectAnimator.ofFloat(getCachedView(R.id.fl_content) as FrameLayout, "alpha", 1f, 0f)
        hideAnimator.duration = 500
        pendingHideAnimator = hideAnimator
        hideAnimator.start()

        hideAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {
            }

            // Only fl_content's alpha reached 0, so the view itself is collapsed here and the
            // float is stopped while hidden.
            override fun onAnimationEnd(animator: Animator) {
                visibility = View.GONE
                runningFloatAnimator?.cancel()
                runningFloatAnimator = null
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
    }

    /**
     * Alpha is reset to 0 before fading in, so calling this after hide() starts from invisible.
     * Each call replaces the running float animator.
     */
    fun showWithText(tv: String){
        // cancel() on a running animator also fires onAnimationEnd, so listeners are removed first
        // to keep an earlier hide from setting GONE after this show.
        pendingHideAnimator?.removeAllListeners()
        pendingHideAnimator?.cancel()
        visibility = View.VISIBLE
        (getCachedView(R.id.tv_notify) as TextView).text = tv
        (getCachedView(R.id.fl_content) as FrameLayout).alpha = 0f

        // 淡入动画
        val fadeInAnimator = ObjectAnimator.ofFloat(getCachedView(R.id.fl_content)as FrameLayout, "alpha", 0f, 1f)
        fadeInAnimator.duration = 500
        fadeInAnimator.start()

        startFloatAnimation()
    }
    /**
     * Null until the first showWithText and again after a finished hide; the lifecycle hooks read
     * it.
     */
    private var runningFloatAnimator: ObjectAnimator? = null
    private var pendingHideAnimator: ObjectAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runningFloatAnimator?.resume()
    }

    override fun onDetachedFromWindow() {
        runningFloatAnimator?.pause()
        super.onDetachedFromWindow()
    }

    private val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() = viewCache.clear()
    /**
     * Only non-null lookups are stored, so a missing id is searched again on each call;
     * clearViewCache is needed if children are replaced.
     */
    fun getCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
