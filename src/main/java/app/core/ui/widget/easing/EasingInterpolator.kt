package app.core.ui.widget.easing

import android.view.animation.Interpolator

/**
 * An animation interpolator that follows an [Easing] curve.
 */
class EasingInterpolator(private val easing: Easing) : Interpolator {
    override fun getInterpolation(input: Float): Float = easing.apply(input)
}
