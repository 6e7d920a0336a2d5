/*
 * Shows a paged list of AI items from a view model shared with the parent fragment. Refresh clears
 * the page cursor and asks for the first page, while load-more passes the stored cursor. Each
 * success result hands its items to handleSuccess and stores the returned pageInfo as the next
 * cursor, and a tap on a row is passed to itemClickListener.
 */
package ai.image.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.ai.chat.adapter.AiListAdapter
import app.ui.base.BaseListFragment3
import ai.viewmodel.coroutines.AiViewModel
import com.valtemex.melody.api.restapi.model.home.ai.AiItemBean
import com.valtemex.melody.utils.extension.showErrorToast
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

class AiHomeListFragment : BaseListFragment3<AiItemBean>() {

    var itemClickListener: (AiItemBean) -> Unit = {

    }

    // Falls back to a plain instance if the shared view model cannot be set up
    private val viewModel: AiViewModel by runCatching {
        lazy {
            ViewModelProvider(parentFragment as ViewModelStoreOwner)[AiViewModel::class.java]
        }
    }.getOrElse {
        (it as java.lang.Throwable).printStackTrace()
        lazy { AiViewModel::class.java.newInstance() }
    }

    /**
     * Cursor for the next page; an empty value means the first page.
     */
    var pageInfo2: String = ""

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        viewModel.aiList.observeState(this) {
            onSuccess {
                it.list?.toList()?.let { items ->
                    handleSuccess(items, !it.pageInfo.isNullOrEmpty())
                    // Runs only when the list is non-null; a response with empty pageInfo passes
                    // false to handleSuccess, so no further page is expected.
                    pageInfo2 = it.pageInfo
                }
            }
            onError {
                showErrorToast(it)
                finishRefresh()
            }
        }
    }

    override fun startLoadMore() {
        super.startLoadMore()
        viewModel.loadAiList(pageInfo2)
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reset before loading so a later load-more cannot reuse a cursor left over from the old
        // list.
        pageInfo2 = ""
        viewModel.loadAiList("")
    }

    override fun createAdapter(): BaseQuickAdapter<AiItemBean, BaseQuickViewHolder> {
        return AiListAdapter(requireContext()).apply {
            setOnItemClickListener { adapter, view, position ->
                itemClickListener(data[position])
            }
        }
    }

    override fun shouldShowErrorRefresh(): Boolean = true

    override fun getFragmentName(): String {
        return "AiHomeListFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
