/*
 * A Lottie animation view that hides itself once roughly two seconds pass without a volume above
 * 10. startCountdown posts the view itself as a Runnable one second later. Each run lowers
 * remainingSeconds, hides the view at zero or below, and posts itself again, so the tick repeats
 * every second once started. updateVolume shows the view and resets the count. The starting flag
 * stops a second tick from being queued while one is pending.
 */
package com.valtemex.melody.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

class CountDownLottie : LottieAnimationView, Runnable {
    /**
     * Reset to 2 means the view hides on the second tick after a loud update: 2 → 1 → 0.
     */
    private var remainingSeconds = 2
    /**
     * True only while a tick is queued; run clears it before posting the next one.
     */
    var starting = false
    var mMaxVolume = 30

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    fun startCountdown() {
        if (!starting) {
            starting = true
            // The view itself is the Runnable, so this queues run().
            postDelayed(this, 1_000)
        }
    }

    // Shows the animation again; a volume above 10 restarts the countdown
    fun updateVolume(volume: Int) {
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }
        if (volume > 10) {
            remainingSeconds = 2
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes any queued tick so the self-posting loop stops once the view leaves the window.
        removeCallbacks(this)
    }

    override fun run() {
        // Cleared first so the startCountdown call below can queue the next tick.
        starting = false
        remainingSeconds -= 1
        // Ticks keep coming after hiding, so the count keeps falling below zero and GONE is set
        // again each second until updateVolume resets it.
        if (remainingSeconds <= 0) {
            visibility = View.GONE
        }
        startCountdown()
    }

    public override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("com.airbnb.lottie", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The condition is never true, so measuring always goes to the superclass
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
