/*
 * A routed screen that relaunches the app through the package's launcher intent and then closes.
 * It keeps the same cached view lookup as the other screens but never reads from it.
 */
package com.valtemex.melody.ui.splash

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity

/**
 * 启动页Activity
 */
@Route(path = "/app/splash")
class SplashActivity : BaseActivity() {
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun getLayoutRes(): Int {
        return R.layout.activity_splash
    }

    /** Starts the app over as at launch: the launcher screen runs the splash, sign-in and home. */
    override fun initViews() {
        startActivity(packageManager.getLaunchIntentForPackage(packageName))
        // Finishing here keeps this screen off the back stack behind the relaunched one.
        finish()
    }

    override fun clearViewCache() {
        this.viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        val view = viewCache[id] ?: findViewById(id)
        if (view != null) {
            viewCache[id] = view
            return view
        }
        return null
    }
}
