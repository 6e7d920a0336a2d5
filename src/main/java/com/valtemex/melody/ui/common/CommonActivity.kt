/*
 * A generic host screen that builds a fragment from a class name passed in the intent and shows it
 * under an optional title bar. `initViews` reads the title-bar flag, the title, the class name and
 * the background flag from extras. It then sets up the bar and creates the fragment by reflection.
 * If the fragment cannot be created, the activity finishes.
 */
package com.valtemex.melody.ui.common

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.StatusBarCompat
import com.valtemex.melody.utils.extension.setOnSingleClickListenerWithAnim
import app.codes.ExtraKeys
import app.ui.base.BaseFragment
import kotlinx.android.synthetic.main.activity_common.*

@Route(path = "/app/common")
class CommonActivity : BaseActivity() {
    var showTitleBar = false
    var pageTitle = ""
    var fragmentClassName = ""

    // Returns null if the class cannot be loaded, has no accessible no-argument constructor, or is
    // not a `BaseFragment`. Every `Throwable` is caught, so no failure escapes this method.
    private fun createFragment(): BaseFragment? {
        var fragment: BaseFragment? = null
        try {
            val fragmentClass = classLoader.loadClass(fragmentClassName)
            fragment = fragmentClass.newInstance() as BaseFragment
        } catch (ignored: Throwable) {
        }
        return fragment
    }

    override fun initViews() {
        super.initViews()
        applyStatusBarStyle(false)
        // Pads the title bar by the status bar height, since the screen is immersive and its
        // content would otherwise sit under the status bar.
        title_bar.setPadding(0, StatusBarCompat.getStatusBarHeight(this), 0, 0)
        showTitleBar = intent.getBooleanExtra(ExtraKeys.showTitleKey, false)
        pageTitle = intent.getStringExtra(ExtraKeys.titleKey) ?: ""
        // A missing class name becomes an empty string, which fails to load, so the screen
        // finishes.
        fragmentClassName = intent.getStringExtra(ExtraKeys.fragmentClassKey) ?: ""

        if (!showTitleBar) title_bar.visibility = View.GONE
        tv_page_title.text = pageTitle
        iv_page_back.setOnSingleClickListenerWithAnim {
            finish()
        }

        if (intent.getBooleanExtra(ExtraKeys.transparentTitleKey, false)) {
            v_bg.setBackgroundColor(resources.getColor(R.color.grey_f6f7f9))
            ll_root.setBackgroundColor(resources.getColor(R.color.grey_f6f7f9))
        }

        val fragment = createFragment()
        // `finish` does not return early, so the lines below still run; the null check in `let`
        // keeps them from adding anything.
        if (fragment == null) finish()
        val transaction = supportFragmentManager.beginTransaction()
        fragment?.let {
            // The hosted fragment receives every intent extra, including the keys this activity
            // itself reads.
            it.arguments = intent.extras
            transaction.replace(R.id.content, it).commit()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_common
    }

    override fun isImmersive(): Boolean {
        return true
    }
}
