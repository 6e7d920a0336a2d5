/*
 * Builds a tabbed pager with one AiWriteFragment page per category returned by
 * SilentZoneViewModel. initView creates the view model, observes the category list and calls
 * loadData. onCategoriesResult later fills the pager and picks the starting page: either the
 * category marked main or the one whose id was passed as the anchor. A failed load gives a single
 * page without arguments plus a toast. The isVisibleToUser flag, set by setPageVisible, gates
 * every onSelectedChanged(true) sent to PageSelectListener pages.
 */
package ai.image.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.codes.ExtraKeys
import app.flutter.bridge.FlutterManager
import app.ui.home.fragment.BaseTabFragment
import app.ui.home.fragment.PageSelectListener
import app.ui.indicator.IndicatorBinder
import ai.viewmodel.coroutines.SilentZoneViewModel
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.HomeCategoryListBean
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.showToast

class AiWriteTabFragment : BaseTabFragment() {

    override fun getFragmentName() = "AiWriteFragment"
    private var viewModel: SilentZoneViewModel? = null
    private var categoryList: HomeCategoryListBean? = null
    private var categoriesLoaded = false
    private var isVisibleToUser = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A value of -1 means no anchor was passed, and onCategoriesResult then selects the main
        // category.
        val anchorTabCategoryId = arguments?.getInt(ExtraKeys.anchorTabKey, -1) ?: -1
        viewModel = ViewModelProvider(this).get(SilentZoneViewModel::class.java)
        setupViewModel()
        setupTabs()
        // The observer is tied to the view lifecycle. Each successful category result rebuilds
        // every page through onCategoriesResult.
        viewModel?.homeCategoryList?.observe(viewLifecycleOwner) { result ->
            onCategoriesResult(anchorTabCategoryId, result)

        }
        loadData()
        val tabRoot =requireView().findViewById<ConstraintLayout>(R.id.tab_root);
        // attachToRoot is true, so the button layout becomes a child of tab_root and the lookups
        // below can find its views through requireView().
        layoutInflater.inflate(R.layout.btn_ai_write, tabRoot, true)

        requireView().findViewById<LinearLayout>(R.id.ll_).setOnSingleClickListener { }
        requireView().findViewById<TextView>(R.id.tv_top).setOnSingleClickListener { FlutterManager.openWriteSearch(requireActivity()) }
        requireView().findViewById<ImageView>(R.id.iv_top).setOnSingleClickListener { FlutterManager.openWriteSearch(requireActivity()) }
        requireView().findViewById<TextView>(R.id.tv_bottom).setOnSingleClickListener { FlutterManager.openWriteHistory(requireActivity()) }
        requireView().findViewById<ImageView>(R.id.iv_bottom).setOnSingleClickListener { FlutterManager.openWriteHistory(requireActivity()) }
    }

    private fun setupViewModel() {
    }

    private fun setupTabs() {
    }

    private fun onCategoriesResult(anchorTabCategoryId: Int, result: WrapResult<HomeCategoryListBean>) {
        if (result.isSuccess && result.result != null) {
            categoryList = result.result
            categoriesLoaded = true
            val fragments = ArrayList<Fragment>()
            if (categoryList != null && categoryList!!.list != null) {
                // 遍历分类列表创建对应的Fragment
                for (bean in categoryList!!.list!!) {
                    val fragment = AiWriteFragment()
                    fragment.arguments = Bundle()
                    // Each page gets its category id and name, which AiWriteFragment reads in
                    // initView().
                    fragment.arguments!!.putLong(ExtraKeys.categoryIdKey, bean.id)
                    fragment.arguments!!.putString(ExtraKeys.categoryNameKey, bean.name)
                    fragment.arguments!!.putBoolean(ExtraKeys.enterFromHomeKey, true)
                    fragments.add(fragment)
                }
            }
            setFragments(fragments, false)
            if (anchorTabCategoryId == -1) {
                var mainIndex = 0
                if (categoryList?.list != null) {
                    // With categories [A, B(main), C], this gives 1. With no main category,
                    // firstOrNull returns null, indexOf returns -1 and no page is selected. If the
                    // list itself is null, mainIndex stays 0.
                    mainIndex = categoryList!!.list!!.indexOf(categoryList?.list?.firstOrNull { it.main })
                }
                if (mainIndex != -1) {
                    val vp = view?.findViewById<ViewPager>(R.id.vp)
                    vp?.setCurrentItem(mainIndex)
                    // Posted so the notice runs on a later main-thread message, after setFragments
                    // and setCurrentItem in this one. It still does nothing unless the tab is
                    // visible and the index exists.
                    vp?.post { notifyPageShown(mainIndex) }
                }
            } else {
                // An anchor id that is not in the list gives -1, and the pager keeps its current
                // page.
                val anchorIndex = findCategoryIndex(anchorTabCategoryId)
                if (anchorIndex != -1) {
                    val vp = view?.findViewById<ViewPager>(R.id.vp)
                    vp?.setCurrentItem(anchorIndex)
                    vp?.post { notifyPageShownAt(anchorIndex) }
                }
            }
        } else {
            // Categories failed to load: show a single fallback page
            val fragments = ArrayList<Fragment>()
            // This page is created without arguments, so it requests category 0 with an empty
            // name.
            val firstPageFragment: AiWriteFragment = AiWriteFragment()
            val vp: ViewPager? = view?.findViewById(R.id.vp)
            // If the pager view is missing, this delayed finishRefresh never runs.
            vp?.postDelayed({
                retryFirstPage(firstPageFragment)
            }, 300)

            fragments.add(firstPageFragment)
            setFragments(fragments, false)
            var message: String? = null
            // The exception's message is preferred. With no exception, or a null message, the
            // generic network error string is shown.
            if (result.exception != null) {
                message = result.exception!!.message
            }
            if (message == null) {
                message = getString(R.string.net_error)
            }
            showToast(message)
        }
    }

    private fun notifyPageShown(index: Int) {
        if (isVisibleToUser && fragments.size > index) {
            if (fragments[index] is PageSelectListener) {
                (fragments[index] as PageSelectListener).onSelectedChanged(true)
            }
        }
    }

    private fun notifyPageShownAt(index: Int) {
        if (isVisibleToUser && fragments.size > index) {
            if (fragments[index] is PageSelectListener) {
                (fragments[index] as PageSelectListener).onSelectedChanged(true)
            }
        }
    }

    private fun retryFirstPage(firstPageFragment: AiWriteFragment) {
        firstPageFragment.finishRefresh()
    }

    private fun findCategoryIndex(anchorTabCategoryId: Int): Int {
        // Ids are compared as Long. For ids [5, 9, 12] and anchor 9, the result is 1. A null list
        // yields -1.
        val categoryIds = categoryList?.list?.map { it.id }
        return categoryIds?.indexOf(anchorTabCategoryId.toLong()) ?: -1
    }

    override fun createNavigator(): net.lucode.hackware.magicindicator.abs.IPagerNavigator {
        // categoryList is still null if the navigator is created before the first successful load.
        return IndicatorBinder.createHomeNavigator(context, requireView().findViewById(R.id.vp), categoryList)
    }

    override fun loadData() {
        viewModel?.loadSzoneTabList()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Marks the categories as not loaded after a restore, until the next successful
        // onCategoriesResult sets the flag again.
        categoriesLoaded = false
    }

    override fun getLayoutResId() = R.layout.fragment_ai_write_tab

    fun setPageVisible(visible: Boolean) {
        isVisibleToUser = visible
        if (visible) {
            // Only the pager's current page is told it was selected. Nothing is sent if the pager
            // view is missing.
            for (i in fragments.indices) {
                if (fragments[i] is PageSelectListener) {
                    val vp = view?.findViewById<ViewPager>(R.id.vp)
                    if (vp != null && i == vp.currentItem) {
                        (fragments[i] as PageSelectListener).onSelectedChanged(true)
                    }
                }
            }
        } else {
            // Hiding deselects every page, not only the current one.
            for (fragment in fragments) {
                if (fragment is PageSelectListener) {
                    (fragment as PageSelectListener).onSelectedChanged(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
