/*
 * Lets a view follow system inset animations on Android R and later. prepareToUseWindowInsets
 * first turns off decor fitting on the window, then registers an animation callback on the view.
 * On every animation frame, that callback's onProgress passes the current insets and the running
 * animations to a caller-supplied block. The block's return value becomes the insets dispatched
 * onward, so callers can consume or adjust them. A private helper attaches an apply-insets
 * listener that copies the system window insets into a WindowInfo.
 */
package com.valtemex.melody.utils.insets

import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
object WindowInsetsUtils {
    @JvmStatic
    @Deprecated("no usage")
    private fun getSystemWindowInsetsInfo(view: View): WindowInfo {
        val info = WindowInfo(0,0,0,0)
        view.setOnApplyWindowInsetsListener { _, insets ->
            info.bottom = insets.systemWindowInsetBottom
            info.left = insets.systemWindowInsetLeft
            info.right = insets.systemWindowInsetRight
            info.top = insets.systemWindowInsetTop
            Log.e("TEST", "inner:onApplyWindowInsets: $info")
            insets
        }

        Log.e("TEST", "outer:onApplyWindowInsets: $info")
        return info
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun prepareToUseWindowInsets(
        view: View,
        window: Window,
        block: (WindowInsets, List<WindowInsetsAnimation>) -> WindowInsets
    ) {
        // DISPATCH_MODE_CONTINUE_ON_SUBTREE keeps animation callbacks flowing to this view's
        // descendants as well, instead of stopping dispatch here.
        val cb = object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE){
            override fun onProgress(
                insets: WindowInsets,
                runningAnimations: MutableList<WindowInsetsAnimation>
            ): WindowInsets {
                // The value returned by block is passed on to child views.
                return block.invoke(insets, runningAnimations)
            }
        }
        // Must run before registering the callback; with decor fitting off, the app handles
        // system bar insets itself while animations are reported.
        window.setDecorFitsSystemWindows(false)
        view.setWindowInsetsAnimationCallback(cb)
    }
}
