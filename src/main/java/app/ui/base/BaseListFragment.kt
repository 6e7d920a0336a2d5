/*
 * Drives a paged list built from a grid RecyclerView, a SpringView pull-to-refresh wrapper and a
 * quick adapter with load-more and empty/error views. Subclasses supply the adapter and the
 * request, then call handleSuccess or onRequestFailed with each response. The shared refreshMode
 * and page fields decide whether new data replaces or extends the list, and which page is
 * requested next. View wiring waits until the first onResume, so a Bundle that arrives earlier in
 * onViewStateRestored is parked in pendingRestoreState until the adapter exists. When getBeanClass
 * returns a class, the list is saved to the instance-state Bundle as JSON and rebuilt from it.
 */
package app.ui.base

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.refresh.header.RefreshHeader
import com.liaoinstan.springview.widget.SpringView
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import com.valtemex.melody.weiget.adapter.DefaultEmptyView
import com.valtemex.melody.weiget.adapter.IEmpty
import com.valtemex.melody.weiget.adapter.loadmore.DefaultLoadMoreView
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.android.synthetic.main.fragment_ai_home_list.*

abstract class BaseListFragment<BEAN : Any> : BaseFragment() {

    // Created by createAdapter in initView(). Save and restore check it with isInitialized because
    // it does not exist until the first onResume.
    lateinit var adapter: BaseQuickAdapter<BEAN, BaseQuickViewHolder>

    // Stays null until initView() runs. onResume treats that null as its signal to build the views
    // the first time.
    private var emptyView: IEmpty? = null

    /**
     * 是否刷新模式, 当前页为true.
     * 是否刷新模式: false-> 加载更多 true-> 刷新页面
     */
    private var refreshMode = true

    // 当前页码
    private var page: Int = 1

    // 多列布局数量或者网格布局数量，默认一列
    private var spanCount: Int = 1

    private val saveDataKey = "key_save_data"

    private val scrollPosKey = "key_pos"

    // Holds a Bundle received in onViewStateRestored before the adapter exists. onResume consumes
    // it once, after initView, and clears it so it is not applied again.
    private var pendingRestoreState: Bundle? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_ai_home_list
    }

    // Only loads data here. The adapter, empty view and listeners are built later in onResume, so
    // touching the lateinit adapter from initData would throw.
    override fun initView(savedInstanceState: Bundle?) {
        initData()
    }


    // 上拉加载更多
    open fun isFooterEnabled() = true

    // 下拉刷新
    open fun isHeaderEnabled() = true


    /**
     * 上拉时候在加载更多一行底部展示内容文字颜色设置
     */
    open fun getLoadMoreTextColor(): Int {
        return resources.getColor(R.color.text_color_grey_8F92A1)
    }

    /**
     * 当前列表所绑定的bean类，用于保存与恢复列表数据，返回 null 时不保存
     */
    open fun getBeanClass(): Class<BEAN>? {
        return null
    }

    /**
     * 对列表数据进行过滤，默认原样返回
     */
    open fun filterList(list: List<BEAN>): List<BEAN> {
        return list
    }


    /**
     * 是否在重建时保存并恢复列表数据
     */
    open fun isDataCacheEnabled(): Boolean = true

    /**
     * 首次可见并初始化后是否重置为刷新状态
     */
    open fun shouldAutoRefresh() = true


    /**
     * 没有更多数据时传给 loadMoreEnd 的参数，true 隐藏加载完毕的底部视图
     */
    open fun isLoadMoreEndGone() = false


    /**
     * @param originList 原始List
     * @param hasMore  是否还有更多数据，为null时根据 originList 是否为空判断
     */
    open fun handleSuccess(originList: List<BEAN>, hasMore: Boolean? = null) {
        // Delegates with specialPage 0, so the page counter advances by one.
        handleSuccess(originList, hasMore, 0)
    }

    /**
     * @param originList 原始List
     * @param specialPage 特殊页,设置此值后会在加载成功后将页码设置为 specialPage + 1
     */
    open fun handleSuccess(originList: List<BEAN>, hasMore: Boolean? = null, specialPage: Int = 0) {

        // resetToRefresh disables the header while a request is pending; this turns it back on so
        // the user can pull again.
        if (isHeaderEnabled()) { // header 表示 SpringView 的 header, 下拉刷新
            requireView().findViewById<SpringView>(R.id.refresh_srl).setEnableHeader(true)
        }
        if (isFooterEnabled()) { // footer 表示 SpringView 的 footer, 上拉更多
            // The SpringView footer stays off here. Paging is driven by the adapter's load-more
            // listener set up in initView.
            requireView().findViewById<SpringView>(R.id.refresh_srl).setEnableFooter(false)
        }
        requireView().findViewById<SpringView>(R.id.refresh_srl).onFinishFreshAndLoad()

        // Example: hasMore=null with three items gives false, and with no items gives true; an
        // explicit hasMore wins. It is computed from the unfiltered list, so filterList removing
        // every item does not by itself end paging.
        val noMoreData = hasMore?.not() ?: originList.isEmpty()

        val list = filterList(originList)

        if (refreshMode) {
            /*
            1. 刷新页面列表是空的, 并且已经没有更多数据
               展示空页面
            2. 否则设置新数据, 没有更多数据时结束加载更多
            */
            if (list.isEmpty() && noMoreData) {
                showEmptyState()
            } else {
                adapter.setNewData(list)
                if (noMoreData) {
                    adapter.loadMoreEnd(false)
                    // Posted so the RecyclerView has laid out the new items before the visibility
                    // of the first and last rows is checked.
                    rv?.post {
                        updateLoadMoreEnd()
                    }
                }
            }
        } else {
            //加载更多
            adapter.addData(list)
            if (noMoreData) {
                adapter.loadMoreEnd(isLoadMoreEndGone())
            } else {
                adapter.loadMoreComplete()
            }
        }

        // Example: with specialPage 0, page 2 becomes 3. With specialPage 5, page becomes 6
        // whatever its old value was.
        if (specialPage == 0) {
            page++
        } else {
            page = specialPage + 1
        }

    }

    // Sets the end-of-list footer after a refresh that returned everything. When the first and
    // last items are both fully on screen, the whole list fits and the footer is kept (false);
    // otherwise isLoadMoreEndGone() decides. A null layout manager or a null position falls to the
    // else branch.
    private fun updateLoadMoreEnd() {
        val layoutManager = rv?.layoutManager as? GridLayoutManager
        val first = layoutManager?.findFirstCompletelyVisibleItemPosition()
        val layoutManager2 = rv?.layoutManager as? GridLayoutManager
        val end = layoutManager2?.findLastCompletelyVisibleItemPosition()
        val itemCount = adapter.data.size
        if (end != null && end == itemCount - 1 && first != null && first == 0) {
            adapter.loadMoreEnd(false)
        } else {
            adapter.loadMoreEnd(isLoadMoreEndGone())
        }
    }

    // In refresh mode, the list is replaced by the error view and its data is cleared. In
    // load-more mode, the existing rows stay and the adapter's footer shows the failure.
    open fun onRequestFailed() {
        if (isHeaderEnabled()) {
            requireView().findViewById<SpringView>(R.id.refresh_srl).setEnableHeader(true)
        }
        requireView().findViewById<SpringView>(R.id.refresh_srl).onFinishFreshAndLoad()

        if (refreshMode) {
            showErrorState()
        } else {
            adapter.loadMoreFail()
        }
    }

    // Clearing the data and notifying leaves the adapter showing only the empty-view layout, now
    // switched to its error look.
    private fun showErrorState() {
        adapter.emptyViewLayout.visibility = View.VISIBLE
        emptyView?.showError()
        emptyView?.showRefreshBtn(showRefreshButton())
        emptyView?.showEmptyText(shouldShowEmptyText())
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    /** 错误页是否展示刷新按钮 */
    open fun showRefreshButton(): Boolean {
        return false
    }

    /** 空页面是否展示小号刷新按钮 */
    open fun showRefreshSmallButton(): Boolean {
        return false
    }

    open fun shouldShowEmptyText(): Boolean {
        return true
    }


    // Called from the adapter's load-more listener. Switching to load-more mode makes the next
    // handleSuccess append rows instead of replacing them.
    private fun loadNextPage() {

        TrendLog.d("dev", "onLoadMoreRequested")

        enterLoadMoreMode()
    }

    // Called from initView(savedInstanceState), before the adapter exists.
    abstract fun initData()


    // Called during the first onResume; the result becomes adapter.
    abstract fun createAdapter(): BaseQuickAdapter<BEAN, BaseQuickViewHolder>

    fun getEmptyView() = emptyView

    fun setEmptyView(empty: IEmpty?) {
        this.emptyView = empty
    }

    // Has no effect unless the current empty view is a DefaultEmptyView.
    fun setEmptyText(str: String) {
        (emptyView as? DefaultEmptyView)?.setEmptyText(str)
    }

    fun getPage() = page

    // handleSuccess advances this value after each success, and resetToRefresh sets it back to 1.
    fun setPage(page: Int) {
        this.page = page
    }

    fun isRefreshMode() = refreshMode

    fun setRefreshMode(refreshMode: Boolean) {
        this.refreshMode = refreshMode
    }

    open fun getSpanCount() = spanCount


    // Only read when initView creates the GridLayoutManager, so changes after the first onResume
    // do not affect the layout.
    open fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }


    // Runs from onResume the first time emptyView is null. It builds the adapter, the empty/error
    // view, the grid layout manager, the scroll callbacks, pull-to-refresh and load-more.
    open fun initView() {
        adapter = createAdapter()

        emptyView = DefaultEmptyView(
            requireContext(),
            emptyDrawableRes = getEmptyIconRes(),
            errorDrawableRes = getErrorIconRes(),
            emptyText = getEmptyText(),
            errorText = getNetErrorText(),
            emptyPos = getEmptyAlignment()
        ) {
            // A retry from the empty or error view only resets the page and the mode; it does not
            // call onRefreshTriggered.
            resetToRefresh()
        }

        adapter.emptyView = emptyView as View
        // Kept hidden until the first response, so no empty page shows before data arrives.
        adapter.emptyViewLayout.visibility = View.INVISIBLE
        rv.layoutManager = GridLayoutManager(requireContext(), getSpanCount())

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle reports onScrollIdleChanged(false) and then onScrollIdle. Dragging or
                // settling reports onScrollActive.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollIdleChanged(false)
                    onScrollIdle()
                } else {
                    onScrollActive()
                }
            }
        })


        // 有 header adapter 时用它作为列表的 adapter
        val headerAdapter = getHeaderAdapterOrNull()
        // When a header adapter is supplied it is attached instead, but handleSuccess still fills
        // adapter.
        if (headerAdapter == null) {
            rv.adapter = adapter
        } else {
            rv.adapter = headerAdapter
        }

        Log.i("TAG", "initView: ${requireView().findViewById<SpringView>(R.id.refresh_srl)}")
        if (isHeaderEnabled()) {

            Log.i("TAG", "initView: ${requireView().findViewById<SpringView>(R.id.refresh_srl)}")
            requireView().findViewById<SpringView>(R.id.refresh_srl).setListener(object : SpringView.OnFreshListener {
                override fun onLoadmore() {
                }

                // Resets the page to 1 and the mode to refresh before the subclass hook issues its
                // request.
                override fun onRefresh() {
                    resetToRefresh()
                    onRefreshTriggered()
                }
            })
        } else {
            requireView().findViewById<SpringView>(R.id.refresh_srl).setEnableHeader(false)
        }
        Log.i("TAG", "initView: ${requireView().findViewById<SpringView>(R.id.refresh_srl)}")

        // With the footer disabled no load-more listener is installed, so scrolling never moves
        // refreshMode out of true.
        if (isFooterEnabled()) {
            adapter.setOnLoadMoreListener({
                loadNextPage()
            }, rv)
            adapter.loadMoreView = DefaultLoadMoreView().apply {
                setTextColor(getLoadMoreTextColor())
            }
        } else {
            requireView().findViewById<SpringView>(R.id.refresh_srl).setEnableFooter(false)
        }

    }

    /**
     * refresh_srl 下拉刷新
     */
    open fun onRefreshTriggered() {}

    // Tells a RefreshHeader that the pull has ended, then asks SpringView to finish with its
    // delayed variant rather than onFinishFreshAndLoad.
    fun stopRefreshAnimation() {
        val header = requireView().findViewById<SpringView>(R.id.refresh_srl).header
        (header as? RefreshHeader)?.markReleased()
        requireView().findViewById<SpringView>(R.id.refresh_srl).onFinishFreshAndLoadDelay()
    }

    /**
     * 进入加载更多模式
     */
    open fun enterLoadMoreMode() {
        refreshMode = false
        requireView().findViewById<SpringView>(R.id.refresh_srl).setEnableFooter(false)
    }

    open fun onScrollIdleChanged(scroll: Boolean) {

    }

    /**
     * 重置为刷新状态, 页码回到第一页
     */
    open fun resetToRefresh() {
        // The header stays disabled until handleSuccess or onRequestFailed turns it back on.
        requireView().findViewById<SpringView>(R.id.refresh_srl).setEnableHeader(false)
        page = 1
        refreshMode = true
    }

    /** 不为 null 时作为列表的 adapter */
    open fun getHeaderAdapterOrNull(): RecyclerView.Adapter<*>? = null

    open fun getErrorIconRes(): Int = R.mipmap.error_page

    @DrawableRes
    open fun getEmptyIconRes(): Int = R.mipmap.empty_page

    /**
     * 空页面文字
     */
    open fun getEmptyText(): CharSequence {
        return MainApplication.getInstance().getString(R.string.no_data)
    }

    open fun getNetErrorText(): CharSequence {
        return MainApplication.getInstance().getString(R.string.list_net_error)
    }

    open fun getEmptyAlignment(): BaseListFragment3.EmptyGravity {
        return BaseListFragment3.EmptyGravity.TOP
    }

    open fun showEmptyState() {

        adapter.emptyViewLayout.visibility = View.VISIBLE

        emptyView?.showEmpty()
        emptyView?.showRefreshSmallBtn(showRefreshSmallButton())
        emptyView?.showEmptyText(shouldShowEmptyText())
        emptyView?.rearrangePos()

        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    fun hideEmptyView() {
        adapter.emptyViewLayout.visibility = View.GONE
    }

    /**
     * 列表开始滚动
     */
    open fun onScrollActive() {}

    /**
     * 列表停止滚动
     */
    open fun onScrollIdle() {}


    // On the first resume only, this builds the views, optionally resets paging, then applies any
    // Bundle parked by onViewStateRestored. runCatching swallows restore failures, leaving the
    // list as built.
    override fun onResume() {
        super.onResume()
        if (emptyView == null) {
            initView()
            if (shouldAutoRefresh()) {
                resetToRefresh()
            }
            pendingRestoreState?.let { state ->
                pendingRestoreState = null
                runCatching {
                    getBeanClass()?.let { beanClass ->
                        restoreData(state, beanClass)
                    }
                }
            }
        }
    }


    // Nothing is written when caching is off, the adapter is not built yet, or getBeanClass
    // returns null.
    override fun onSaveInstanceState(outState: Bundle) {
        if (!isDataCacheEnabled() || !::adapter.isInitialized) {
            super.onSaveInstanceState(outState)
            return
        }
        val beanClass = getBeanClass()

        if (beanClass == null) {
            super.onSaveInstanceState(outState)
        } else {

            val jsonString = Gson().toJson(adapter.data)
            jsonString.toByteArray().let {
                // Integer division: 40,959 bytes gives 39, so the list is saved whole with the
                // first visible position. 40,960 bytes gives 40, so only the first ten items are
                // kept, scrolled to the top.
                if (it.size / 1024 < 40) {
                    // 小于 40 k 才缓存，缓存单位为k
                    outState.putString(saveDataKey, jsonString)
                    // When the layout manager is not a GridLayoutManager, the method returns after
                    // the data is stored, so restore falls back to position 0.
                    outState.putInt(scrollPosKey, (rv?.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: return)
                } else {
                    // 取前十条数据
                    if (adapter.data.size > 10) {
                        outState.putString(saveDataKey, Gson().toJson(adapter.data.subList(0, 10)))
                        outState.putInt(scrollPosKey, 0)
                    } else {
                        outState.putString(saveDataKey, Gson().toJson(adapter.data))
                        outState.putInt(scrollPosKey, 0)
                    }
                }
            }
        }

    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (!isDataCacheEnabled()) {
            return
        }
        // Parse and conversion errors from restoring are caught here.
        runCatching {
            getBeanClass()?.let { beanClass ->
                if (::adapter.isInitialized) {
                    restoreData(savedInstanceState, beanClass)
                } else {
                    // This can run before the first onResume builds the adapter; onResume applies
                    // the parked Bundle later.
                    pendingRestoreState = savedInstanceState
                }
            }
        }
    }

    private fun restoreData(savedInstanceState: Bundle?, beanClass: Class<BEAN>) {

        // A Bundle without saved data yields an empty array, which restores to the empty state.
        val jsonString = savedInstanceState?.getString(saveDataKey, "[]")

        // Each element is converted with the concrete class from getBeanClass, because the generic
        // BEAN type is erased at runtime.
        val jsonElements = JsonParser().parse(jsonString).asJsonArray
        val gson = Gson()

        val beanList = ArrayList<BEAN>()

        jsonElements.forEach { e ->
            beanList.add(gson.fromJson(e, beanClass))
        }
        adapter.setNewData(beanList)

        if (adapter.data.size == 0) {
            // 空列表的话让子类决定是否重新请求
            showEmptyState()
        } else {

            val scrollY = savedInstanceState?.getInt(scrollPosKey, 0)

            // Posted so the scroll happens after the restored data is laid out.
            rv?.post {
                restoreScrollPosition(scrollY)
            }
        }

    }

    private fun restoreScrollPosition(scrollY: Int?) {

        // coerceAtLeast(0) turns the -1 that findFirstVisibleItemPosition returns when no item is
        // visible into the top position.
        rv?.scrollToPosition((scrollY ?: 0).coerceAtLeast(0))

    }

}
