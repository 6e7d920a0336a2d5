/*
 * Asks the server once whether a pending AI message is ready. When it is, the pending pull for
 * msgId is dropped, and the message is then either stored or shown in the open chat. Other
 * failures leave the pull registered.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.api.restapi.requestbody.ChatMsgPullRequestBody
import com.valtemex.melody.utils.extension.dataConvert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun AiViewModel.queryMsgGenerateState(
    msgId: Long,
    aiUserId: Long
) {

    // Any thrown error is swallowed. If it is raised before removePullRequest runs, the pull stays
    // registered.
    try {

        val dataConverter = RequestManager.getInstance().apiService.queryMsgResponse(ChatMsgPullRequestBody(msgId, aiUserId)).dataConvert<AiChatMsgAdapterBean>()
        if (dataConverter.isSuccess && dataConverter.result != null) {
            removePullRequest(msgId)
            val info = user
            // With no user, or with a user whose id differs from aiUserId, the message is saved
            // with aiUserId set instead of being shown.
            if (info == null || aiUserId != info.userId) {
                dataConverter.result!!.aiUserId = aiUserId
                persistMessage(dataConverter.result!!)
            } else {
                dataConverter.result!!.type = 2
                withContext(Dispatchers.Main) { updateMsg(dataConverter.result!!) }
                delay(100)
            }
        } else {
            // 错误码 330003 时同样移除该请求
            if (dataConverter.exception != null && dataConverter.exception!!.errorCode == 330003) {
                removePullRequest(msgId)
            }
        }
    } catch (_: Throwable) {
    }
}
