/*
 * Hosts a paged list inside a bottom-aligned dialog. initView runs initData, builds the adapter
 * and RecyclerView through initRecyclerView, then may call resetPaging to start at page 1.
 * Subclasses fetch pages themselves and report back through handleSuccess or onRequestFailed. Both
 * read the shared isRefreshing flag to decide whether results replace the list or are appended to
 * it. resetPaging sets that flag and disables the header, disableFooter clears it, and each result
 * re-enables the header. The window is sized and placed only after showNow succeeds.
 */
package app.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.refresh.header.RefreshHeader
import com.liaoinstan.springview.widget.SpringView
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import com.valtemex.melody.weiget.adapter.DefaultEmptyView
import com.valtemex.melody.weiget.adapter.IEmpty
import com.valtemex.melody.weiget.adapter.loadmore.DefaultLoadMoreView
import kotlinx.android.synthetic.main.fragment_base_list.*

/**
 * 底部的dialog fragment
 */
abstract class BaseListFragment2<BEAN> : BaseDialogFragment() {

    // 当前是否为刷新（而非加载更多）
    private var isRefreshing = true
    // Page to request next. resetPaging sets it to 1 and each handleSuccess adds one, so after a
    // reset and two successes it is 3; onRequestFailed leaves it unchanged.
    private var pageIndex = 1
    lateinit var adapter: BaseQuickAdapter<BEAN, BaseQuickViewHolder>
    // Read through getSpanCount only when initRecyclerView builds the grid layout manager, so
    // setSpanCount has no effect on the grid if called after that.
    private var spanCount = 1
    abstract fun createAdapter(): BaseQuickAdapter<BEAN, BaseQuickViewHolder>

    open fun shouldRefreshOnStart(): Boolean {
        return true
    }

    open fun onPullRefresh(isShowFooter: Boolean) {}

    open fun shouldShowRefreshButton(): Boolean {
        return false
    }

    open fun isLoadMoreEnabled(): Boolean {
        return true
    }

    open fun isRefreshEnabled(): Boolean {
        return true
    }

    abstract fun initData()

    // Must run before any state method touches adapter, since adapter is lateinit and assigned
    // here. The empty view's retry click routes to resetPaging.
    open fun initRecyclerView() {
        adapter = createAdapter()
        adapter.setEmptyView(
            DefaultEmptyView(
                requireContext(),
                getEmptyImageRes(),
                getErrorImageRes(),
                getNoDataText(),
                getErrorText(),
                onRefreshClick = {
                    resetPaging()
                }
            )
        )
        // Kept hidden so the empty or error view appears only once showEmptyState or
        // showErrorState makes it visible.
        adapter.emptyViewLayout.visibility = View.INVISIBLE
        rv.layoutManager = GridLayoutManager(requireContext(), getSpanCount())
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPullRefresh(false)
                }
            }
        })
        rv.adapter = adapter
        // srl is nullable, so these calls are skipped when the layout has no SpringView. The
        // header passes its Boolean straight to onPullRefresh.
        srl?.setHeader(RefreshHeader {
            onPullRefresh(it)
        })
        // With refresh off, the whole SpringView is disabled. onLoadmore is empty because paging
        // is driven by the adapter's load-more listener instead.
        if (isRefreshEnabled()) {
            srl?.setListener(object : SpringView.OnFreshListener {
                override fun onRefresh() {
                    resetPaging()
                }

                override fun onLoadmore() {}
            })
        } else {
            srl?.setEnabled(false)
        }
        if (isLoadMoreEnabled()) {
            // Load more only switches the fragment into append mode and turns off the footer.
            // Nothing here fetches the next page, and the result must still arrive through
            // handleSuccess or onRequestFailed.
            adapter.setOnLoadMoreListener(
                {
                    TrendLog.d("chao", "onLoadMoreRequested")
                    disableFooter()
                },
                rv
            )
            val moreViewDefault = DefaultLoadMoreView()
            moreViewDefault.setTextColor(getLoadMoreTextColor())
            adapter.setLoadMoreView(moreViewDefault)
        }
    }

    // initData runs before the adapter exists. The base resetPaging only resets state and loads
    // nothing itself.
    override fun initView(savedInstanceState: Bundle?) {
        initData()
        initRecyclerView()
        if (shouldRefreshOnStart()) {
            resetPaging()
        }
    }

    open fun disableFooter() {
        isRefreshing = false
        srl?.setEnableFooter(false)
    }

    // This marks the next handleSuccess as a refresh and restarts from page 1. The header stays
    // disabled until handleSuccess or onRequestFailed enables it again.
    open fun resetPaging() {
        isRefreshing = true
        srl?.setEnableHeader(false)
        pageIndex = 1
    }

    // Clears loaded items so only the empty view shows. The scroll to the top is posted so it runs
    // after the change is processed, and the nullable rv covers the view being gone by then.
    fun showEmptyState() {
        adapter.emptyViewLayout.visibility = View.VISIBLE
        (adapter.emptyViewLayout as? IEmpty)?.showEmpty()
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        rv.post {
            rv?.scrollToPosition(0)
        }
    }

    // Same as showEmptyState, but shows the error variant, whose retry button appears only when
    // shouldShowRefreshButton returns true.
    fun showErrorState() {
        adapter.emptyViewLayout.visibility = View.VISIBLE
        (adapter.emptyViewLayout as? IEmpty)?.showError()
        (adapter.emptyViewLayout as? IEmpty)?.showRefreshBtn(shouldShowRefreshButton())
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        rv.post {
            rv?.scrollToPosition(0)
        }
    }

    // If the first and last items are both fully visible, the whole list fits on screen and
    // loadMoreEnd(false) is called; otherwise loadMoreEnd(true) is called. For example, 5 items at
    // positions 0 to 4, all fully shown, give false. Without a grid layout manager both positions
    // are null, so the true branch runs.
    private fun checkLoadMoreEnd() {
        val layoutManager = rv.layoutManager
        val finalItemPosition = if (layoutManager is GridLayoutManager) {
            layoutManager.findFirstCompletelyVisibleItemPosition()
        } else {
            null
        }
        val lastCompletelyVisibleItemPosition =
            if (rv.layoutManager is GridLayoutManager) {
                (rv.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
            } else {
                null
            }

        if (lastCompletelyVisibleItemPosition == adapter.data.size - 1 &&
            finalItemPosition != null &&
            finalItemPosition == 0
        ) {
            adapter.loadMoreEnd(false)
        } else {
            adapter.loadMoreEnd(true)
        }
    }

    // Re-enables the header that resetPaging disabled. A failed first page replaces the list with
    // the error view, while a failed later page keeps existing items and only marks load-more as
    // failed.
    open fun onRequestFailed() {
        srl?.setEnableHeader(true)
        srl?.onFinishFreshAndLoad()
        if (isRefreshing) {
            showErrorState()
        } else {
            adapter.loadMoreFail()
        }
    }
    open fun handleSuccess(originList: List<BEAN>, hasMore: Boolean? = null) {
        srl?.setEnableHeader(true)
        srl?.setEnableFooter(false)
        srl?.onFinishFreshAndLoad()

        // An explicit hasMore wins; without it, an empty raw page means the end. So hasMore =
        // false with 20 items still ends paging, and null with 0 items does too.
        val noMore = if (hasMore != null) !hasMore else originList.isEmpty()
        // Emptiness in the refresh branch is judged after transformList, so a filter that removes
        // everything shows the empty view even when noMore is false.
        val finalList = transformList(originList)
        if (isRefreshing) {
            if (finalList.isEmpty()) {
                showEmptyState()
            } else {
                adapter.setNewData(finalList)
                if (noMore) {
                    // checkLoadMoreEnd is posted so it measures visible positions after the new
                    // items have been laid out.
                    adapter.loadMoreEnd(false)
                    rv.post {
                        checkLoadMoreEnd()
                    }
                }
            }
        } else {
            adapter.addData(finalList)
            if (noMore) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
        }
        // Counts every success, including an empty first page.
        pageIndex += 1
    }
    // Hook to filter or reshape a page before it is shown; the default returns the input
    // unchanged.
    open fun transformList(list: List<BEAN>): List<BEAN> = list

    // Any exception from showing or styling is printed and swallowed, so a failure leaves the
    // dialog unshown or unstyled instead of reaching the caller.
    override fun showNow(manager: FragmentManager, tag: String?) {
        runCatching {
            super.showNow(manager, tag)
            setupDialog()
        }.onFailure {
            (it as java.lang.Throwable).printStackTrace()
        }
    }

    // Needs the dialog and window attached by showNow. The full-screen layout set first is then
    // overwritten by screen width and getDialogHeight, and the window is pinned to the bottom.
    open fun setupDialog() {
        dialog?.setCancelable(true)
        setStyle(STYLE_NORMAL, R.style.DialogTransparentTheme)
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams: WindowManager.LayoutParams = attributes
            layoutParams.width = DisplayUtil.getScreenWidth(requireContext())
            layoutParams.height = getDialogHeight()
            attributes = layoutParams
            // 设置弹框底部显示
            setGravity(Gravity.BOTTOM)
            // 设置底部进入退出动画
            setWindowAnimations(R.style.DialogAnimation)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_base_list
    }

    @DrawableRes
    open fun getEmptyImageRes(): Int {
        return R.mipmap.empty_page

    }

    open fun getErrorImageRes(): Int {
        return R.mipmap.error_page
    }

    open fun getNoDataText(): String {
        return MainApplication.getInstance().getString(R.string.no_data)
    }

    open fun getErrorText(): String {
        return MainApplication.getInstance().getString(R.string.list_net_error)
    }

    open fun getLoadMoreTextColor(): Int {
        return resources.getColor(R.color.text_color_grey_8F92A1)
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    open fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    // Half the screen height, e.g. 1000 px on a 2000 px screen.
    open fun getDialogHeight(): Int {
        return DisplayUtil.getScreenHeight(requireContext()) / 2
    }

    fun isRefreshingState(): Boolean = isRefreshing
    open fun getSpanCount(): Int = spanCount
}
