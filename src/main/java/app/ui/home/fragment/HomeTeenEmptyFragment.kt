/*
 * Static placeholder screen that inflates a fixed layout under a fixed name and sets up no views
 * or data.
 */
package app.ui.home.fragment

import android.os.Bundle
import app.ui.base.BaseFragment
import com.valtemex.melody.R

class HomeTeenEmptyFragment : BaseFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_teen
    }

    override fun getFragmentName(): String {
        return "HomeTeenEmpty"
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 这里什么都不做
    }
}
