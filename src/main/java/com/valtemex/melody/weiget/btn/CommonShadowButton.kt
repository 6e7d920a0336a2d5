/*
 * On each touch-down, animates shadowRadius from its current value to three times that and back
 * over 400 ms with boomerang easing. The event is then passed on to normal touch handling.
 */
package com.valtemex.melody.weiget.btn

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.core.ui.widget.easing.Easing
import app.core.ui.widget.easing.EasingInterpolator
import com.valtemex.melody.weiget.ShadowFrameLayout

class CommonShadowButton : ShadowFrameLayout{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    var originRadius = 0.0f
    private var shadowAnimator: ObjectAnimator? = null

    //动态设置阴影
    private fun animateShadowRadius():Float {
        shadowAnimator?.let {
            if (it.isRunning) {
                it.cancel()
                // Restoring the base radius first stops growth from compounding. For example, with
                // a base of 4, a tap at 10 mid-animation would otherwise animate 10 to 30 instead
                // of 4 to 12.
                shadowRadius = originRadius
            }
        }
        val pre = shadowRadius
        // ObjectAnimator looks up the setter from the property name, so this drives
        // setShadowRadius.
        val animator = ObjectAnimator.ofFloat(this, "shadowRadius", pre, pre * 3f)
        animator.duration = 400
        val easingInterpolator = EasingInterpolator(Easing.BOOMERANG)
        animator.interpolator = easingInterpolator
        animator.start()
        shadowAnimator = animator
        return pre
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
           originRadius = animateShadowRadius()
        }

        return super.onTouchEvent(event)
    }
}
