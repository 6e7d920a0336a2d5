/*
 * Recommend screen that inflates the common layout, applies the status bar style, sets its title
 * and closes through the exit transition on back.
 */
package com.valtemex.melody.ui.home

import android.os.Bundle
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_common.*

open class RecommendActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle(true)
        title_bar.setTitle(R.string.recommend)

    }

    override fun getPageName(): String {
        return "RecommendActivity"
    }
    override fun getLayoutRes(): Int {
        return R.layout.activity_common
    }

    override fun onBackPressed() {
        // finishAfterTransition lets any return transition play before the activity finishes.
        finishAfterTransition()
    }

    override fun shouldInflateBase(): Boolean {
        return true
    }
}
