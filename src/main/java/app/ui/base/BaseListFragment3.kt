/*
 * Abstract base fragment that shows a paged list in a grid RecyclerView, with a pull-to-refresh
 * SpringView, an empty/error page and load-more paging. onRefresh and startLoadMore set
 * isRefreshMode and turn off the matching SpringView gesture. The subclass fetches data and
 * reports back through handleSuccess, handleSuccessWithPageInfo, handleSuccessWithPage or
 * finishRefresh. A refresh replaces the adapter data and a load-more appends to it.
 * initView(Bundle) calls initData, then initView(), which creates the adapter the other methods
 * use, then onRefresh if shouldRefreshOnCreate allows it. When getBeanClass returns a class, the
 * list is saved as JSON with its scroll offset and rebuilt after the view is restored.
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

/**
 * 用于展示列表
 * 具备功能：
 * 下拉刷新 EmptyView 保存状态
 */
abstract class BaseListFragment3<BEAN : Any> :
    BaseFragment() {
    /**
     * 错误页面
     */
    var emptyView: IEmpty? = null
    /**
     * Assigned from R.id.srl in initView(), so it is null before then and every use goes through
     * ?.
     */
    var springView: SpringView? = null
    /**
     * Set in initView(); the state methods throw if they run before it.
     */
    lateinit var adapter: BaseQuickAdapter<BEAN, BaseQuickViewHolder>
    /**
     * onRefresh resets this to 1, and each successful load advances it.
     */
    var page = 1
    /**
     * Paging cursor stored by handleSuccessWithPageInfo and cleared by onRefresh.
     */
    var pageInfo = ""

    /**
     * Read once when initView() builds the GridLayoutManager, so an override must not depend on
     * later state.
     */
    open var spanCount: Int = 1
    /**
     * Chooses between replacing and appending data on success, and between the error page and
     * loadMoreFail on failure.
     */
    var isRefreshMode = true


    /**
     * Bundle keys for the saved list JSON and the vertical pixel offset.
     */
    private val saveDataKey = "key_save_data"
    private val scrollPositionKey = "key_pos"

    abstract fun initData()

    /**
     * Disabling the header stops a second pull while the request runs. The success and failure
     * handlers turn it back on when isHeaderEnabled.
     */
    open fun onRefresh() {
        isRefreshMode = true
        springView?.setEnableHeader(false)
        page = 1
        pageInfo = ""
    }

    /**
     * Reached from the adapter's load-more listener. page is not changed here because the previous
     * success already advanced it.
     */
    open fun startLoadMore() {
        isRefreshMode = false
        springView?.setEnableFooter(false)
    }

    /**
     * Clears the adapter data so only the empty layout is visible. Used when a refresh returns
     * nothing and when restored data is empty.
     */
    open fun showEmptyState() {
        Log.i("BaseList", "showEmpty: ")
        adapter.emptyViewLayout.visibility = View.VISIBLE
        emptyView?.showEmpty()
        emptyView?.showRefreshSmallBtn(shouldShowSmallRefresh())
        emptyView?.showEmptyText(shouldShowEmptyText())
        // 重新排列
        emptyView?.rearrangePos()
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Only finishRefresh calls this, and only in refresh mode.
     */
    private fun showErrorState() {
        Log.i("BaseList", "showError: ")
        adapter.emptyViewLayout.visibility = View.VISIBLE
        emptyView?.showError()
        emptyView?.showRefreshBtn(shouldShowErrorRefresh())
        emptyView?.showEmptyText(shouldShowEmptyText())
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * 结束刷新
     */
    fun endRefresh() {
        // 结束下拉刷新状态
        val header = springView?.header
        // Only a RefreshHeader is marked released. Any other header just gets the delayed finish.
        if (header is RefreshHeader) {
            header.markReleased()
        }
        springView?.onFinishFreshAndLoadDelay()
    }

    /**
     * 请求失败：刷新时展示错误页，加载更多时标记加载失败
     */
    open fun finishRefresh() {
        // Failure path. The header comes back only if allowed, then a refresh shows the error page
        // and a load-more marks the footer failed.
        if (isHeaderEnabled()) {
            springView?.setEnableHeader(true)
        }
        springView?.onFinishFreshAndLoad()
        if (isRefreshMode) {
            showErrorState()
        } else {
            adapter.loadMoreFail()
        }
    }

    /**
     * 是否保存列表数据
     */
    open fun shouldSaveData() = true

    /**
     * 初始化后是否执行onRefresh
     */
    open fun shouldRefreshOnCreate() = true

    /**
     * 保存状态
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Saving needs getBeanClass, because restoring must parse each item into that class. The
        // size check uses integer division, so up to 40959 bytes keeps the whole list and the
        // offset. If the view or R.id.rv is missing, the JSON is already stored and the method
        // returns without an offset.
        if (shouldSaveData() && getBeanClass() != null) {
            val json = Gson().toJson(adapter.data)
            val bytes = json.toByteArray()
            if (bytes.size / 1024 < 40) {
                outState.putString(saveDataKey, json)
                outState.putInt(scrollPositionKey, (view?.findViewById<RecyclerView>(R.id.rv) ?: return).computeVerticalScrollOffset())
            } else {
                // For a larger list, at most the first 10 items are kept and the offset is 0. For
                // example, 50000 bytes gives 48, so a 30-item list saves items 0 to 9.
                if (adapter.data.size > 10) {
                    outState.putString(saveDataKey, Gson().toJson(adapter.data.subList(0, 10)))
                    outState.putInt(scrollPositionKey, 0)
                } else {
                    outState.putString(saveDataKey, Gson().toJson(adapter.data))
                    outState.putInt(scrollPositionKey, 0)
                }
            }
        } else {
            super.onSaveInstanceState(outState)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (shouldSaveData()) {
            // runCatching drops any parse failure, such as malformed JSON, and leaves the adapter
            // as it is.
            runCatching {
                getBeanClass()?.let {
                    parseSavedData(savedInstanceState, it)
                }
            }
        }
    }

    private fun parseSavedData(
        bundle: Bundle?,
        clazz: Class<BEAN>
    ) {
        // A bundle without the key yields "[]", which restores to an empty list and then the empty
        // page.
        val json = bundle?.getString(saveDataKey, "[]")
        //json反序列化
        val pJson = JsonParser().parse(json)
        val jsonArray = pJson.asJsonArray
        val parse = Gson()
        val beans = mutableListOf<Any>()
        // Each element is parsed with clazz because BEAN is erased at runtime.
        jsonArray.forEach {
            val parseBean = parse.fromJson(it, clazz)
            beans.add(parseBean)
        }
        // The cast holds because every element came from fromJson with clazz.
        adapter.setNewData(beans as MutableList<BEAN>)
        if (adapter.data.size == 0) {
            showEmptyState()
        } else {
            val scrollY = bundle?.getInt(scrollPositionKey, 0)
            // post waits until the RecyclerView has laid out the new items, so the scroll has
            // content to move through.
            view?.findViewById<RecyclerView>(R.id.rv)?.post {
                restoreScrollPosition(scrollY)
            }
        }
    }

    /**
     * The new list starts at the top, so scrolling by the saved pixel offset returns to the old
     * position. A null offset scrolls by 0.
     */
    private fun restoreScrollPosition(scrollY: Int?) {
        view?.findViewById<RecyclerView>(R.id.rv)?.scrollBy(0, scrollY ?: 0)
    }

    /**
     * b1 表示是否还有更多数据，为 null 时按 originList 是否为空判断
     */
    open fun handleSuccess(
        originList: List<BEAN>,
        b1: Boolean? = null
    ) {
        // pageIndex 0 means page is simply incremented.
        handleSuccessWithPage(originList, b1, 0)
    }

    /**
     * pageInfo 不为空时表示还有更多数据
     */
    open fun handleSuccessWithPageInfo(
        originList: List<BEAN>,
        pageInfo: String
    ) {
        this.pageInfo = pageInfo
        // A non-empty cursor means more data. For example, "" makes this the last page.
        handleSuccessWithPage(originList, pageInfo.isNotEmpty(), 0)
    }

    /**
     * b1 表示是否还有更多数据，为 null 时按 originList 是否为空判断
     */
    open fun handleSuccessWithPage(
        originList: List<BEAN>,
        b1: Boolean? = null,
        pageIndex: Int = 0
    ) {
        if (isHeaderEnabled()) {
            springView?.setEnableHeader(true)
        }
        if (isFooterEnabled()) {
            springView?.setEnableFooter(false)
        }
        springView?.onFinishFreshAndLoad()
        // true ends paging, false continues, null ends only when originList is empty. This uses
        // originList before transformList, so if a transform drops all 5 items with b1 null,
        // paging continues and a refresh sets an empty list instead of showing the empty page.
        val isLoadMoreEnd = b1?.not() ?: originList.isEmpty()
        val list = transformList(originList)
        if (isRefreshMode) {
            // The empty page is shown only when there is nothing to show and no more to load.
            if (list.isEmpty() && isLoadMoreEnd) {
                // 第一次刷新且为空
                showEmptyState()
            } else {
                adapter.setNewData(list)
                if (isLoadMoreEnd) {
                    adapter.loadMoreEnd(false)

                    // 这里需要测量根据屏幕大小判断是否要显示footerView
                    view?.findViewById<RecyclerView>(R.id.rv)?.post {
                        checkLoadMoreEnd()
                    }
                }
            }
        } else {
            adapter.addData(list)
            if (isLoadMoreEnd) {
                adapter.loadMoreEnd(shouldShowEndOnEmpty())
            } else {
                adapter.loadMoreComplete()
            }
        }
        // With pageIndex 0, page 1 becomes 2. With pageIndex 3, page becomes 4.
        if (pageIndex == 0) {
            page++
        } else {
            page = pageIndex + 1
        }
    }

    private fun checkLoadMoreEnd() {
        // With a layout manager other than GridLayoutManager, both positions are null and the else
        // branch runs.
        val fv = (view?.findViewById<RecyclerView>(R.id.rv)?.layoutManager as? GridLayoutManager)?.findFirstCompletelyVisibleItemPosition()
        val lv = (view?.findViewById<RecyclerView>(R.id.rv)?.layoutManager as? GridLayoutManager)?.findLastCompletelyVisibleItemPosition()
        // When the whole list fits on screen, paging ends without the end footer. Otherwise
        // shouldShowEndOnEmpty decides.
        if (lv == adapter.data.size - 1 && fv == 0) {
            adapter.loadMoreEnd(false)
        } else {
            adapter.loadMoreEnd(shouldShowEndOnEmpty())
        }
    }

    /**
     * Hook applied to each page after the end-of-paging flag is computed.
     */
    open fun transformList(list: List<BEAN>): List<BEAN> {
        return list
    }

    fun hideEmptyState() {
        Log.i("BaseList", "hideEmpty: ")
        adapter.emptyViewLayout.visibility = View.GONE
    }

    /**
     * 当本次加载更多，http请求显示为空数据时，是否显示到底
     */
    open fun shouldShowEndOnEmpty(): Boolean = false

    abstract fun createAdapter(): BaseQuickAdapter<BEAN, BaseQuickViewHolder>
    /**
     * Returning null turns off saving and restoring of the list.
     */
    open fun getBeanClass(): Class<BEAN>? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        initData()
        initView()
        if (shouldRefreshOnCreate()) {
            onRefresh()
        }
    }

    open fun initView() {
        // The adapter must exist first, because the empty view, load-more listener and
        // RecyclerView all attach to it.
        adapter = createAdapter()

        // 错误页面的图片
        val emptyBg = getEmptyIconRes()
        val errorBg = getErrorIconRes()
        val emptyText = getEmptyText()
        val errorText = getErrorText()
        val gravity = getEmptyGravity()
        // Tapping the empty or error page calls onRefresh.
        emptyView = DefaultEmptyView(
            requireContext(),
            emptyBg,
            errorBg,
            emptyText,
            errorText,
            gravity
        ) { onRefresh() }
        adapter.setEmptyView(emptyView as View)
        // Stays INVISIBLE until one of the state methods shows or hides it.
        adapter.emptyViewLayout.visibility = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(requireContext(), spanCount)
        requireView().findViewById<RecyclerView>(R.id.rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, subclasses also get onRefreshState(false).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onRefreshState(false)
                    onScrollIdle()
                } else {
                    onScrollStarted()
                }
            }
        })
        // If a subclass supplies a wrapper adapter, the RecyclerView shows that instead, but data
        // still goes into adapter.
        val wrapperAdapter = getWrapperAdapter()
        if (wrapperAdapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rv).setAdapter(adapter)
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv).setAdapter(wrapperAdapter)
        }
        springView = requireView().findViewById(R.id.srl)
        // Forwards the header's refreshing flag to onRefreshState.
        springView?.setHeader(RefreshHeader {
            onRefreshState(it)
        })
        if (isHeaderEnabled()) {
            springView?.setListener(object : SpringView.OnFreshListener {
                // A pull resets paging, then calls the onLoadMore hook. SpringView's own load-more
                // does nothing, because paging goes through the adapter.
                override fun onRefresh() {
                    this@BaseListFragment3.onRefresh()
                    onLoadMore()
                }

                override fun onLoadmore() {
                }
            })
        } else {
            springView?.setEnableHeader(false)
        }
        if (isFooterEnabled()) {
            // Load-more requests come from the adapter as the RecyclerView nears its end.
            adapter.setOnLoadMoreListener(
                { onLoadMoreRequested() },
                requireView().findViewById<RecyclerView>(R.id.rv)
            )
            val loadMoreView = DefaultLoadMoreView()
            loadMoreView.setTextColor(getLoadMoreTextColor())
            adapter.setLoadMoreView(loadMoreView)
        } else {
            springView?.setEnableFooter(false)
        }
    }

    open fun onRefreshState(isRefreshing: Boolean) {

    }

    open fun getEmptyGravity(): EmptyGravity {
        return EmptyGravity.CENTER
    }

    @DrawableRes
    open fun getEmptyIconRes(): Int {
        return R.mipmap.empty_light
    }

    open fun getErrorIconRes(): Int {
        return R.mipmap.error_page
    }

    open fun getErrorText(): CharSequence {
        return MainApplication.getInstance().getString(R.string.list_net_error)
    }

    open fun getEmptyText(): CharSequence {
        return MainApplication.getInstance().getString(R.string.no_data)
    }

    open fun getWrapperAdapter(): RecyclerView.Adapter<*>? {
        return null
    }

    /**
     * Logs the request, then switches to load-more mode.
     */
    private fun onLoadMoreRequested() {
        TrendLog.d("lumo", "onLoadMoreRequested")
        startLoadMore()
    }

    open fun onLoadMore() {
    }

    open fun onScrollIdle() {
    }

    open fun onScrollStarted() {
    }

    open fun getLoadMoreTextColor() = resources.getColor(R.color.text_color_grey_8F92A1)

    fun setEmptyText(str: String) {
        // Text is set only on a DefaultEmptyView. Any other IEmpty is left unchanged.
        if (emptyView is DefaultEmptyView) {
            val emptyView = emptyView as DefaultEmptyView?
            emptyView?.setEmptyText(str)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 是否允许下拉刷新
     */
    open fun isHeaderEnabled() = true

    open fun shouldShowEmptyText() = true

    /**
     * 是否展示分页
     */
    open fun isFooterEnabled() = true

    open fun shouldShowSmallRefresh() = false

    open fun shouldShowErrorRefresh() = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_base_list
    }

    /**
     * Passed to DefaultEmptyView to place the empty content.
     */
    enum class EmptyGravity {
        TOP, CENTER
    }

}
