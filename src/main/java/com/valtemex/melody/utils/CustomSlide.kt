/*
 * Slides a view in from beyond the right edge of the screen to its laid-out position. The start
 * capture records the view's hit-rect left plus the screen width, and the end capture records the
 * real left. createAnimator first moves the view to the start left. A 200 ms decelerating
 * ValueAnimator then walks the left edge back to the end value.
 */
package com.valtemex.melody.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat

class CustomSlide: Transition() {

    companion object{

        private const val LEFT = "left"

        private const val WIDTH = "width"
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        val view = transitionValues.view

        val rect = Rect()
        view.getHitRect(rect)

        transitionValues.values.put(LEFT, rect.left)
        transitionValues.values[WIDTH] = rect.width()
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        val view = transitionValues.view


        val rect = Rect()
        view.getHitRect(rect)

        // 起始位置放在屏幕右侧之外
        transitionValues.values[LEFT] = DisplayUtil.getScreenWidth(view.context) + rect.left
        transitionValues.values[WIDTH] = rect.width()
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues,
        endValues: TransitionValues
    ): Animator? {

        val view  = endValues.view
        val startLeft = startValues.values[LEFT] as Int
        val startWidth = startValues.values[WIDTH] as Int
        val endLeft = endValues.values[LEFT] as Int
        val endWidth = endValues.values[WIDTH] as Int

        // Places the view at the start position before the animator runs, so the first frame
        // already shows it off screen.
        ViewCompat.offsetLeftAndRight(view, startLeft - view.left)

        view.layoutParams.width = startWidth
        view.requestLayout()

        val valueAnimator = ValueAnimator.ofInt(startLeft,  endLeft)
        valueAnimator.duration = 200
        valueAnimator.interpolator = DecelerateInterpolator()
        // Each frame offsets the view by the difference from its current left, so the offsets do
        // not add up and the left edge always sits at the animated value.
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            ViewCompat.offsetLeftAndRight(view, value - view.left)
        }

        return valueAnimator
    }
}
