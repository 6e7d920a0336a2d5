/*
 * Shows the recent AI chat conversations as a paged list fed by the view model's recentChats
 * LiveData. Refresh and load-more both ask the view model to load the current page, and each list
 * it emits is passed to handleSuccess. Tapping an item posts that conversation on the
 * CHANGE_CHAT_BOT event bus channel and closes the screen. A long press opens a delete dialog.
 * Confirming it deletes the conversation on the server, then from the local database, then from
 * the adapter, and finally posts the id on DELETE_CHAT.
 */
package ai.image.ui

import ai.viewmodel.coroutines.AiViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.DeleteDialog
import app.ui.ai.chat.adapter.AiChatAdapter
import app.ui.base.BaseListFragment3
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.RequestException
import com.valtemex.melody.utils.db.ai.RecentChatAiBean
import com.valtemex.melody.utils.db.ai.toUserInfo
import com.valtemex.melody.utils.extension.hideLoading
import com.valtemex.melody.utils.extension.showErrorToast
import com.valtemex.melody.utils.extension.showLoading
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiRecentChatListFragment : BaseListFragment3<RecentChatAiBean>() {
    private val aiViewModel by lazy { ViewModelProvider(this)[AiViewModel::class.java] }

    override fun initData() {
        aiViewModel.recentChats.observe(viewLifecycleOwner) { onChatListLoaded(it) }
    }

    private fun onChatListLoaded(list: List<RecentChatAiBean>) {
        // 处理加载完成后的列表数据
        handleSuccess(list.toMutableList(), list.size == 30)  // 如果返回30条数据，假设还有更多数据
    }

    private fun deleteUser(userId: Long) {
        showLoading()

        // Network and database work run on IO, and every UI update (the loading indicator, toasts
        // and the adapter) switches back to Main.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // A thrown exception and a result that reports failure both end the coroutine before
            // the local row is touched, so the database and the list stay unchanged.
            val result = runCatching { aiViewModel.deleteConversation(userId) }.getOrElse {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    showErrorToast(it as? RequestException)
                }
                return@launch
            }
            if (!result.isSuccess()) {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    showErrorToast(result.exception)
                }
                return@launch
            }

            // The local row is removed only after the server reports success.
            MainApplication.instance.database.recentChatAiDao().delete(userId)

            withContext(Dispatchers.Main) {
                hideLoading()
                // getString needs an attached fragment, so the toast is skipped once the fragment
                // has been detached.
                if (isAdded) showToast(getString(R.string.delete_success))
                // The item is looked up by userId rather than by the long-pressed position,
                // because the list may have changed while the request ran. If nothing matches,
                // nothing is removed and no event is posted.
                val itemBean = adapter.data.findLast { it.userId == userId }
                if (itemBean != null) {
                    adapter.remove(itemBean)
                    LiveEventBus.get().with("DELETE_CHAT").postValue(userId)
                }
            }
        }
    }

    override fun startLoadMore() {
        super.startLoadMore()
        // The base class keeps page. Results come back through the recentChats observer rather
        // than as a return value.
        aiViewModel.loadAiStatus(page)
    }

    override fun onRefresh() {
        super.onRefresh()
        aiViewModel.loadAiStatus(page)
    }

    override fun createAdapter(): BaseQuickAdapter<RecentChatAiBean, BaseQuickViewHolder> {
        val adapter = AiChatAdapter(requireContext())
        adapter.setOnItemClickListener { _, _, position ->
            LiveEventBus.get().with("CHANGE_CHAT_BOT")
                .postValue(adapter.data[position].toUserInfo())
            finishWithTransition()
        }
        
        adapter.setOnItemLongClickListener { _, view, position ->
            // 长按弹出删除确认框
            val d = DeleteDialog()
            // The userId is read when the dialog opens, not when it is confirmed.
            val userId = adapter.data[position].userId
            d.onConfirm = { deleteUser(userId) }
            d.showNow(childFragmentManager, "")
            // Returning true consumes the long press.
            true
        }
        return adapter
    }

    override fun getFragmentName(): String = "AiRecentChatListFragment"

}
