/*
 * Posts a chat message to the AI chat create endpoint. On success it builds a local message bean
 * stamped with the current user and send time, publishes it through vm.receiveMsg, refreshes the
 * recent-chat record and reports the new id. A failed request is reported as (null, exception).
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.RequestException
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.api.restapi.requestbody.AiChatBody
import com.valtemex.melody.utils.extension.dataConvert

/**
 * suspend 版：发送 AI 消息
 */
suspend fun AiViewModel.sendAiMsgSuspend(
    currentAiUserId: Long,
    content: AiChatContentBean,
    vm: AiViewModel,
    onResult: (messageId: Long?, error: RequestException?) -> Unit
) {
    val response = RequestManager.instance.apiService.postAiChatCreate(
        AiChatBody(
            aiUserId = currentAiUserId,
            content = content.toJson(),
        )
    )

    val result = response.dataConvert()
    if (!result.isSuccess) {
        onResult.invoke(null, result.exception)
        return
    }

    val msgAdapterBean = AiChatMsgAdapterBean().apply {
        this.user = AccountManager.currentUserInfo
        this.sendTime = System.currentTimeMillis()
        this.richContentBody = content
        this.type = 1
        // If the server returns no id, this return leaves the whole function, so nothing is
        // published, the record is not refreshed and onResult is never invoked.
        this.id = result.result?.value ?: return
    }
    vm.receiveMsg.value = msgAdapterBean

    vm.updateDatabase(
        updateMsgTime = System.currentTimeMillis(),
        lastResponse = null,
        currentAiUserId = currentAiUserId,
    )

    onResult(msgAdapterBean.id, null)
}
