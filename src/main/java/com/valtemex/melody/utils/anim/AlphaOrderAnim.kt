/*
 * Fades a list of views in or out one after another with a single AnimatorSet. The bind methods
 * append views to a shared list, the chainable setters store timing and direction, and doAlphaAnim
 * starts the fade. Each view's start is staggered by duration minus overlap, and the onEnd
 * callback runs once the whole set ends.
 */
package com.valtemex.melody.utils.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

class AlphaOrderAnim {

    private val mViews = arrayListOf<View>()
    private var mOverlapTime: Long = 200
    private var mDuration: Long = 400
    private var mDelayTime: Long = 0
    private var isDoShowAnim = true
    private var onEnd = fun() {}

    fun bindGroup(group: ViewGroup) : AlphaOrderAnim {
        // Children are appended after any views already bound, in child index order.
        for (i in 0 until group.childCount) {
            mViews.add(group.getChildAt(i))
        }
        return this
    }

    fun bindViews(vararg view: View) : AlphaOrderAnim {
        mViews.addAll(view)
        return this
    }

    /** Sets how much each view's animation overlaps the previous one. */
    fun d(overlap: Long) : AlphaOrderAnim {
        mOverlapTime = overlap
        return this
    }

    fun delay(delayTime: Long) : AlphaOrderAnim {
        mDelayTime = delayTime
        return this
    }

    fun doAlphaAnim() {
        // A delay of zero or less runs the animation at once on the calling thread; otherwise it
        // is posted to the main looper.
        if (mDelayTime > 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                runAlphaAnim()
            }, mDelayTime)
        } else {
            runAlphaAnim()
        }
    }

    fun duration(duration: Long) : AlphaOrderAnim {
        mDuration = duration
        return this
    }

    fun isDoShowAnim(isShow: Boolean) : AlphaOrderAnim {
        isDoShowAnim = isShow
        return this
    }

    fun onEnd(onEnd: () -> Unit) : AlphaOrderAnim {
        this.onEnd = onEnd
        return this
    }

    private fun runAlphaAnim() {
        val animatorList: MutableList<Animator> = arrayListOf()
        val animatorSet = AnimatorSet()
        var animDelayTime: Long = 0
        mViews.forEach {
            val objectAnimator = ObjectAnimator.ofFloat(
                it,
                "alpha",
                if (isDoShowAnim) 0f else 1f,
                if (isDoShowAnim) 1f else 0f
            )
            objectAnimator.duration = mDuration
            objectAnimator.startDelay = animDelayTime

            objectAnimator.interpolator = AccelerateDecelerateInterpolator()
            // With the defaults of 400 ms duration and 200 ms overlap, views start at 0, 200 and
            // 400 ms and so on; an overlap equal to the duration starts every view together.
            animDelayTime = animDelayTime + mDuration - mOverlapTime

            animatorList.add(objectAnimator)
        }

        animatorSet.playTogether(animatorList)
        // The listener is added before start(), as an empty set ends inside start(); onEnd fires
        // on end, not on cancel.
        animatorSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                onEnd.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }
}
