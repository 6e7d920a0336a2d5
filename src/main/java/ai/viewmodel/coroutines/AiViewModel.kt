/*
 * Loads the AI chat screen's data into LiveData through request, while the delete, restart,
 * express-mode and section calls return WrapResult to suspended callers. A chat message is sent as
 * a stream on the IO dispatcher. If opening the stream fails, the error goes on the main thread to
 * a fresh callback holder that the caller configures. Answers still being generated are polled:
 * addPullRequest records a request id in a lock-guarded map and queries once per interval until
 * removePullRequest drops it.
 */
package ai.viewmodel.coroutines

import ai.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.switcher.adapter.SwitcherState
import com.google.gson.Gson
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.MutableRequestLiveData
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.HomeCategoryListBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgListBean
import com.valtemex.melody.api.restapi.model.home.ai.AiHintListBean
import com.valtemex.melody.api.restapi.model.home.ai.AiItemBean
import com.valtemex.melody.api.restapi.model.home.ai.AiListBean
import com.valtemex.melody.api.restapi.model.home.ai.ExpressModeInfo
import com.valtemex.melody.api.restapi.requestbody.AiChatBody
import com.valtemex.melody.api.restapi.requestbody.AiUserIdBody
import com.valtemex.melody.api.restapi.requestbody.ExpressModeBody
import com.valtemex.melody.api.restapi.requestbody.SectionIdBody
import com.valtemex.melody.utils.db.ai.RecentChatAiBean
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request
import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The AI chat's view model: the home tabs, the AI users, one partner's messages, hints and
 * express mode, the streamed chat and the recent chats kept in Room.
 */
class AiViewModel : BaseViewModel() {

    /**
     * Shared Gson used by lastMessageSummary to parse a message's stored JSON content.
     */
    val gson = Gson()

    /** The AI partner chatted with now. */
    var user: UserInfo? = null

    val homeCategoryList = MutableLiveData<WrapResult<HomeCategoryListBean>>()
    val aiList = MutableRequestLiveData<AiListBean>()
    val firstAiItem = MutableLiveData<AiItemBean>()
    val recentChats = MutableLiveData<List<RecentChatAiBean>>()
    val expressInfo = MutableRequestLiveData<ExpressModeInfo>()
    val hintList = MutableRequestLiveData<AiHintListBean>()
    val msgList = MutableRequestLiveData<AiChatMsgListBean>()

    /** Messages the user sent, once the server has them. */
    val receiveMsg = MutableLiveData<AiChatMsgAdapterBean>()

    /** Answers fetched after the stream, such as a generated audio. */
    val sendMsg = MutableLiveData<AiChatMsgAdapterBean>()

    /** Each streamed text chunk in turn. */
    val statusText = MutableLiveData<String>()
    val status = MutableLiveData(SwitcherState.NORMAL)
    private val emptyChanceMsg = MutableLiveData<AiChatMsgAdapterBean?>()

    /** Request ids whose answer is still being generated, with their AI user. */
    private val pullRequests = HashMap<Long, Long>()

    fun loadHomeCategories() = request(homeCategoryList) { getAiHomeTab() }

    fun loadAiList(pageInfo: String) = request(aiList) { getAiHomeList(pageInfo, this) }

    fun aiItemLiveData(): MutableLiveData<AiItemBean> = firstAiItem

    /**
     * Makes the same call as loadAiList with the same page info.
     */
    fun loadAiItem(pageInfo: String) = loadAiList(pageInfo)

    fun loadAiStatus(page: Int) {
        // The recent-chat page is queried on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) { queryRecentAiChatByPage(page) }
    }

    fun loadExpressInfo(aiUserId: Long) = request(expressInfo) { getAiExpressInfo(aiUserId) }

    fun refreshHint(aiUserId: Long) = request(hintList) { refreshAiHint(aiUserId) }

    fun loadMsgList(aiUserId: Long, pageToken: String) =
        request(msgList) { queryUserChatMsgList(aiUserId, pageToken) }

    /**
     * These calls hand the converted result straight back to the caller's coroutine instead of
     * posting it to LiveData.
     */
    suspend fun deleteConversation(userId: Long): WrapResult<Any> =
        RequestManager.getInstance().apiService.postDeleteAiConversation(AiUserIdBody(userId)).dataConvert()

    suspend fun restartAiUser(userId: Long): WrapResult<Any> =
        RequestManager.getInstance().apiService.postAiRestart(AiUserIdBody(userId)).dataConvert()

    suspend fun changeExpressMode(userId: Long, mode: Int): WrapResult<Any> =
        RequestManager.getInstance().apiService.postChangeExpressMode(ExpressModeBody(userId, mode)).dataConvert()

    suspend fun deleteSection(id: Long, sectionType: Int, sectionId: Long): WrapResult<Any> =
        RequestManager.getInstance().apiService.postDeleteSection(SectionIdBody(id, sectionType, sectionId)).dataConvert()

    fun emptyChanceMsgLiveData(): MutableLiveData<AiChatMsgAdapterBean?> = emptyChanceMsg

    /**
     * Sends the content to the AI user and reads the streamed answer; configure registers the
     * callbacks on the holder.
     */
    fun sendAiMsgStream(
        aiUserId: Long,
        content: AiChatContentBean,
        msgBean: AiChatMsgAdapterBean,
        configure: (AiChatCallbackHolder) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val body = try {
                RequestManager.getStreamInstance().apiService
                    .postAiChatCreateStream(AiChatBody(aiUserId, content.toJson()))
            } catch (e: Throwable) {
                // A failure to open the stream goes to StreamErrorHandler on the main thread, with
                // a new holder and the caller's configure. The launch then ends without reading
                // any stream.
                withContext(Dispatchers.Main) { StreamErrorHandler(AiChatCallbackHolder(), configure, e).run() }
                return@launch
            }
            // Reached only after the request has returned a body.
            receiveAiStreamMsg(body, msgBean, configure, content)
        }
    }

    fun addPullRequest(requestId: Long, aiUserId: Long) {
        synchronized(pullRequests) {
            // put returns the previous value, so a second call for an id already being polled
            // replaces the stored AI user and returns. This avoids starting a second loop, and the
            // running loop keeps the aiUserId it captured.
            if (pullRequests.put(requestId, aiUserId) != null) return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Membership is checked under the same lock before each round. If the id is removed
            // during the delay, one more query still runs. The loop also stops when viewModelScope
            // is cancelled.
            while (synchronized(pullRequests) { pullRequests.containsKey(requestId) }) {
                delay(PULL_INTERVAL)
                queryMsgGenerateState(requestId, aiUserId)
            }
        }
    }

    fun removePullRequest(requestId: Long) {
        // Ends polling for that id. Removing an id that is not in the map does nothing.
        synchronized(pullRequests) { pullRequests.remove(requestId) }
    }

    fun persistMessage(msg: AiChatMsgAdapterBean) = updateDatabaseUnreadSuspend(msg, this)

    fun updateMsg(msg: AiChatMsgAdapterBean) = updateMsgState(msg, this)

    fun toDisplayText(content: AiChatContentBean): String? = content.text

    /**
     * Picks the last list item that is a chat message. Its richContentBody is used when set,
     * otherwise its content JSON is parsed. The result is null when no item is a message.
     */
    fun lastMessageSummary(list: List<MultiItemEntity>): String? =
        (list.lastOrNull { it is AiChatMsgAdapterBean } as AiChatMsgAdapterBean?)
            ?.let { it.richContentBody ?: gson.fromJson(it.content, AiChatContentBean::class.java) }
            ?.let { toDisplayText(it) }

    /**
     * Calls updateDatabaseSuspend in the caller's context, unlike updateDatabase, which launches
     * it on the IO dispatcher.
     */
    fun saveChatRecord(aiUserId: Long, text: String?, time: Long, msgId: Long) =
        updateDatabaseSuspend(updateMsgTime = time, lastResponse = text, lastResponseId = msgId, currentAiUserId = aiUserId)

    /**
     * lastResponseId defaults to 0 when the caller has no message id to record.
     */
    fun updateDatabase(updateMsgTime: Long, lastResponse: String?, lastResponseId: Long = 0L, currentAiUserId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            updateDatabaseSuspend(updateMsgTime, lastResponse, lastResponseId, currentAiUserId)
        }
    }

    companion object {
        /** How long to wait between two polls for a generated answer. */
        const val PULL_INTERVAL = 1000L
    }
}
