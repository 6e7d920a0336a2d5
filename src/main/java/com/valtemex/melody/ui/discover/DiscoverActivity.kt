/*
 * Screen whose only change to the base activity is inflating the discover layout.
 */
package com.valtemex.melody.ui.discover

import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity

class DiscoverActivity : BaseActivity() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_discover
    }

    override fun initViews() {
        super.initViews()
    }

}
