/*
 * Hosts a list of child fragments in a ViewPager bound to a tab indicator, and tells children that
 * implement PageSelectListener whether they are the selected page. Subclasses supply the navigator
 * and call setFragments once the view exists; if there is no view yet, the pager setup is skipped,
 * although the list is still replaced. The fragments list is shared by PageAdapter and
 * onPageSelected, so each setFragments call installs a fresh adapter over the new contents.
 */
package app.ui.home.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseFragment
import com.valtemex.melody.R
import com.valtemex.melody.weiget.adapter.DefaultEmptyView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

abstract class BaseTabFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    /**
     * Backing list read by PageAdapter and onPageSelected; setFragments replaces its contents in
     * place instead of swapping the reference.
     */
    val fragments = ArrayList<Fragment>()
    private var emptyView: DefaultEmptyView? = null

    override fun initView(savedInstanceState: Bundle?) {
        // No-op
    }

    abstract fun createNavigator(): IPagerNavigator

    abstract fun loadData()

    open fun onLazyInit() {
        // No-op
    }

    override fun getLayoutResId(): Int  = R.layout.fragment_base_tab

    fun setFragments(fragments: List<Fragment>, selectFirstFragment: Boolean) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
        setupViewPager(selectFirstFragment)
    }

    private fun setupViewPager(selectFirstFragment: Boolean) {
        // Returns silently when called before the view is created or after it is destroyed.
        val viewpager = view?.findViewById<ViewPager>(R.id.vp) ?: return
        // A new adapter on each call makes the pager read the current list again.
        val adapter = PageAdapter()

        viewpager.adapter = adapter
        val indicatorView = view!!.findViewById<MagicIndicator>(R.id.mi_indicator)
        indicatorView.navigator = createNavigator()
        viewpager.offscreenPageLimit = 3
        // Removes the listener added by an earlier setFragments call, so this fragment is not
        // registered twice; it also removes any other listener on the pager.
        viewpager.clearOnPageChangeListeners()

        // Binding and adding this listener after the clear keeps them registered.
        ViewPagerHelper.bind(indicatorView, viewpager)
        viewpager.addOnPageChangeListener(this)

        // 当viewpager完成初始化并准备展示首个tab时
        if (selectFirstFragment) {

            // ViewPager does not report its initial page as selected, so the first child is
            // notified from a posted runnable instead.
            viewpager.post {
                notifyFirstFragmentSelected(this)
            }
        }
    }

    private fun notifyFirstFragmentSelected(fragment: BaseTabFragment) {
        // Only index 0 is notified, with true; the other children hear nothing until the page
        // changes.
        if (fragment.fragments.size > 0 && fragment.fragments[0] is PageSelectListener) {
            val pageSelectListener = fragment.fragments[0] as PageSelectListener
            pageSelectListener.onSelectedChanged(true)
        }
    }

    override fun onPageSelected(position: Int) {
        // An exception from any child is swallowed, and the children after the one that threw are
        // skipped.
        runCatching {
            // With three children and position 1, they receive false, true, false.
            for ((index, fragment) in fragments.withIndex()) {
                if (fragment is PageSelectListener) {
                    // 回调当前页面被选中，其余页面未被选中
                    fragment.onSelectedChanged(index == position)
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * getItem hands back the existing instances from the list rather than building new ones.
     */
    inner class PageAdapter : FragmentStatePagerAdapter(childFragmentManager) {
        override fun getItem(position: Int): Fragment {

            return fragments[position]
        }

        override fun getCount(): Int  = fragments.size

        /**
         * Clears the per-page fragment states that the base adapter stores under "states", so only
         * the rest of the adapter state is saved.
         */
        override fun saveState(): Parcelable? {
            val bundle = super.saveState() as? Bundle
            bundle?.putParcelableArray("states", null)
            return bundle
        }

    }

    companion object {
        const val ARG_CATEGORY_NAME = "categoryName"
        const val ARG_CATEGORY_ID = "categoryId"
    }
}
