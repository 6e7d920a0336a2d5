/*
 * An open BaseFragment whose three overrides throw NotImplementedError when called, so subclasses
 * must override them.
 */
package app.bonus

import android.os.Bundle
import app.ui.base.BaseFragment

open class StubFragment : BaseFragment() {
    override fun getLayoutResId(): Int = TODO("Not yet implemented")

    override fun getFragmentName(): String = TODO("Not yet implemented")

    override fun initView(savedInstanceState: Bundle?) {
        TODO("Not yet implemented")
    }
}
