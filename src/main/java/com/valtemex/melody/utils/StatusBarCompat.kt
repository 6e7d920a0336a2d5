/*
 * Status bar helpers: they read framework values by resource name from the android package, and
 * they colour an activity's status bar.
 */
package com.valtemex.melody.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.WindowManager

object StatusBarCompat {

    fun getStatusBarHeight(context: Context): Int {
        // An id of 0 means the resource is absent, and then the height is 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        // statusBarColor only shows once the window draws the system bar backgrounds.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    /**
     * Whether the system shows an on-screen navigation bar, as the framework is configured.
     */
    fun isHaveNavigationBar(): Boolean {
        val res = Resources.getSystem()
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        return id != 0 && res.getBoolean(id)
    }
}
