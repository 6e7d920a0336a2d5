/*
 * Each extension builds one or two ObjectAnimators on a named View property (scaleX, scaleY,
 * rotation, alpha or translationY), sets a duration and interpolator, and starts them at once.
 * None of them waits for or cancels an animation already running on the same view. The scale
 * helpers start separate X and Y animators back to back, so both axes move together. The listeners
 * in hide, showInBottom and hideInBottom act only in onAnimationEnd, where they set the view GONE
 * or run a callback. Only hide returns its Animator, so it is the only one a caller can cancel.
 */
package com.valtemex.melody.utils.extension

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * Shrinks the view to 80% and back to full size over 300 ms.
 */
fun View.clickAnim() {
    val scaleXAnimator =
        ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.8f, 1f)
    scaleXAnimator.duration = 300
    scaleXAnimator.interpolator = DecelerateInterpolator()
    scaleXAnimator.start()

    val scaleYAnimator =
        ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.8f, 1f)
    scaleYAnimator.duration = 300
    scaleYAnimator.interpolator = DecelerateInterpolator()
    scaleYAnimator.start()
}

/**
 * Unlike scaleOnce, the view stays at scaleTo when the animation ends. Both axes start from
 * scaleFrom whatever the current scale is, so a view at 0.5 that uses the default scaleFrom of 1
 * first jumps to full size.
 */
fun View.scaleTo(durationTime: Long = 300, scaleFrom: Float = 1f, scaleTo: Float) {
    val scaleXAnimator =
        ObjectAnimator.ofFloat(this, "scaleX", scaleFrom, scaleTo)
    scaleXAnimator.duration = durationTime
    scaleXAnimator.interpolator = DecelerateInterpolator()
    scaleXAnimator.start()

    val scaleYAnimator =
        ObjectAnimator.ofFloat(this, "scaleY", scaleFrom, scaleTo)
    scaleYAnimator.duration = durationTime
    scaleYAnimator.interpolator = DecelerateInterpolator()
    scaleYAnimator.start()
}

/**
 * The scale runs 1 → scale → 1, so the view always ends at its normal size.
 */
fun View.scaleOnce(scale: Float, dur: Long = 300) {
    val scaleXAnimator =
        ObjectAnimator.ofFloat(this, "scaleX", 1.0f, scale, 1f)
    scaleXAnimator.duration = dur
    scaleXAnimator.interpolator = DecelerateInterpolator()
    scaleXAnimator.start()

    val scaleYAnimator =
        ObjectAnimator.ofFloat(this, "scaleY", 1.0f, scale, 1f)
    scaleYAnimator.duration = dur
    scaleYAnimator.interpolator = DecelerateInterpolator()
    scaleYAnimator.start()
}

/**
 * The offsets are added to the rotation read at call time. A view at 30° swings between 45° and
 * 15°, with ever smaller swings, and settles back at 30°.
 */
fun View.shake() {
    val animator = ObjectAnimator.ofFloat(
        this, "rotation",
        rotation + 0f,
        rotation + 15f,
        rotation - 15f,
        rotation + 10f,
        rotation - 10f,
        rotation + 5f,
        rotation - 5f,
        rotation + 1f,
        rotation - 1f,
        rotation + 0f
    )
    animator.duration = 1000
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.start()
}

fun View.doRotation() {
    // This always starts from 0, whatever the current rotation is.
    val animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
    animator.duration = 300
    animator.interpolator = DecelerateInterpolator()
    animator.start()
}

fun View.show(durationTime: Long = 300) {
    // Visibility is set before the fade starts. Alpha starts from 0 even if the view was already
    // shown.
    visibility = View.VISIBLE
    val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    animator.duration = durationTime
    animator.interpolator = DecelerateInterpolator()
    animator.start()
}

fun View.hide(durationTime: Long = 300, goneInEnd: Boolean = false): Animator {
    // A GONE or INVISIBLE view is made visible first, so that the fade-out can be seen.
    visibility = View.VISIBLE
    val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    animator.duration = durationTime
    animator.interpolator = DecelerateInterpolator()
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {
            // The view only becomes GONE when the caller asks for it. Otherwise it is left visible
            // at alpha 0.
            if (goneInEnd) {
                visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animator: Animator) {

        }
    })
    animator.start()
    return animator
}

fun View.showInBottom(
    l: Long = 300,
    i: Int = 0,
    onDone: () -> Unit = {}
) {
    visibility = View.VISIBLE
    // When i is 0, the view starts one full height below its place. For example, a height of 400
    // starts at translationY 400. Any other i is used as the start offset directly. A view that
    // has not been laid out has a height of 0 and does not move.
    val animator = ObjectAnimator.ofFloat(
        this,
        "translationY",
        if (i == 0) {
            height.toFloat()
        } else {
            i.toFloat()
        },
        0f
    )
    animator.duration = l
    animator.interpolator = DecelerateInterpolator()
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {
            onDone()
        }

        override fun onAnimationCancel(animator: Animator) {

        }
    })
    animator.start()
}

fun View.hideInBottom(
    l: Long = 300,
    goneInEnd: Boolean = false,
    onDone: () -> Unit = {}
) {
    visibility = View.VISIBLE
    // The height is read once, at call time, as the end offset.
    val animator = ObjectAnimator.ofFloat(this, "translationY", 0F, height.toFloat())
    animator.duration = l
    animator.interpolator = DecelerateInterpolator()
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {
            // The view is set GONE before onDone runs, so the callback sees the final visibility.
            if (goneInEnd) {
                visibility = View.GONE
            }
            onDone()
        }

        override fun onAnimationCancel(animator: Animator) {

        }
    })
    animator.start()
}
