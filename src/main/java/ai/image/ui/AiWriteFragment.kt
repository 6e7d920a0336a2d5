/*
 * Shows one category's items in a two-column paged list loaded through SilentZoneViewModel.
 * initView reads the category id and name from the arguments, and initData creates the view model
 * and observes its detail list. Refresh and load-more both send the same request, which uses the
 * inherited pageInfo. Each result returns through the LiveData to onDataResult, which either hands
 * the list to the base class or ends the refresh. Tapping an item opens the Flutter page for that
 * item's AI user.
 */
package ai.image.ui

import com.valtemex.melody.utils.dpToPx
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.codes.ExtraKeys
import app.feed.adapter.ai.AiWriteAdapter
import app.flutter.bridge.FlutterManager
import app.ui.base.BaseListFragment3
import ai.viewmodel.coroutines.SilentZoneViewModel
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.AiWriteBean
import com.valtemex.melody.api.restapi.model.SzoneDetailListBean
import com.valtemex.melody.utils.tracking.TrackingEvent
import com.valtemex.melody.utils.tracking.TrackingHelper
import com.valtemex.melody.utils.tracking.TrackingKey
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

class AiWriteFragment : BaseListFragment3<AiWriteBean>() {

    private var dataLoaded = false
    private var categoryId: Long = 0
    private var viewModel: SilentZoneViewModel? = null
    private var categoryName = ""
    private var pageSource = ""
    private var pageIndex: Int = -1

    override fun handleSuccess(originList: List<AiWriteBean>, validList: kotlin.Boolean?) {
        super.handleSuccess(originList, validList)
        dataLoaded = true
    }

    override fun getFragmentName() = "AiWriteFragment"

    override fun initView() {
        super.initView()
        // Missing arguments fall back to category 0 and an empty name. The fallback page built by
        // AiWriteTabFragment has no arguments, so it requests category 0.
        categoryId = arguments?.getLong(ExtraKeys.categoryIdKey, 0) ?: 0
        categoryName = arguments?.getString(ExtraKeys.categoryNameKey, "") ?: ""
    }

    override fun initData() {
        pageSource = arguments?.getString(ExtraKeys.trackingSourceKey, "") ?: ""
        // The view model is scoped to this fragment, so each category page has its own instance
        // and LiveData. startLoadMore and onRefresh send nothing while it is still null.
        viewModel = ViewModelProvider(this).get(SilentZoneViewModel::class.java)
        viewModel?.szoneDetailList?.observe(viewLifecycleOwner) { result: WrapResult<SzoneDetailListBean> ->
            onDataResult(result)
        }
    }

    private fun onDataResult(result: WrapResult<SzoneDetailListBean>) {
        // A success with a null body counts as a failure, so only finishRefresh runs. An absent
        // pageInfo is passed on as "".
        if (result.isSuccess && result.result != null) {
            handleSuccessWithPageInfo(result.result!!.list, result.result?.pageInfo ?: "")
            trackLoadSuccess(System.currentTimeMillis(), pageIndex)
        } else {
            finishRefresh()
        }
    }

    private fun trackLoadSuccess(time: Long, index: Int) {
        TrackingHelper.event(TrackingEvent.REQ_SUCCESS_HOME_PAGE)
            .addParams(TrackingKey.TIME, time)
            .addParams(TrackingKey.PAGE_INDEX, index)
            .track()
    }

    override fun shouldShowErrorRefresh() = true

    override fun startLoadMore() {
        super.startLoadMore()
        viewModel?.loadSzoneDetailList(pageInfo, categoryId.toLong())
    }

    override fun onRefresh() {
        super.onRefresh()
        Log.i("TAG", "REFRESH_SZONE_LIST  refreshData")
        viewModel?.loadSzoneDetailList(pageInfo, categoryId.toLong())
    }

    override fun shouldRefreshOnCreate() = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val rv = requireView().findViewById<RecyclerView>(R.id.rv);
        // 10 dp is converted to pixels and applied as equal padding on all four sides of the list.
        val pading = dpToPx(10)
        rv.setPadding(pading, pading, pading, pading)
    }

    /**
     * The grid always has two columns.
     */
    override var spanCount = 2

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The framework keeps fragment arguments across recreation, so storing the name here lets
        // onViewStateRestored read it back.
        arguments?.putString(ExtraKeys.categoryNameKey, categoryName)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        categoryName = arguments?.getString(ExtraKeys.categoryNameKey, "") ?: ""
    }

    override fun createAdapter(): BaseQuickAdapter<AiWriteBean, BaseQuickViewHolder> {
        val adapter = AiWriteAdapter(requireContext())
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            kotlin.runCatching {
                // Reads from the fragment's adapter property, not the local one. runCatching
                // swallows any failure, such as an index outside the data or a detached activity,
                // so the tap then does nothing.
                val item = this.adapter.data[i]
                val activity = this.requireActivity()
                FlutterManager.openAiUser(activity, item.aiUserId)
            }
        }
        return adapter
    }

    override fun getEmptyText(): CharSequence = getString(R.string.no_content_)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
