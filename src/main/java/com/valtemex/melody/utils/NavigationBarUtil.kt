/*
 * Returns the bottom navigation-bar height in pixels for an activity, or 0 when StatusBarCompat
 * reports no bar.
 */
package com.valtemex.melody.utils

import android.app.Activity
import android.os.Build
import android.view.WindowInsets

object NavigationBarUtil {
    fun getNavigationBarHeight(context: Activity): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later, the bottom system-gesture inset is used even while the bars
            // are hidden.
            val wm = context.window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemGestures())
            return wm.bottom
        }
        if (!StatusBarCompat.isHaveNavigationBar()) {
            return 0
        }
        var result = 0
        // Older versions read navigation_bar_height only if the framework declares
        // config_showNavigationBar.
        if (context.resources.getIdentifier("config_showNavigationBar", "bool", "android") != 0) {
            val resourceId: Int = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
}
