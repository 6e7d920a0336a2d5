/*
 * Sends voice message content to the same create endpoint. Instead of building a new bean, it
 * writes the returned id onto the caller's localPreviewBean and publishes that same object, so the
 * caller's instance is changed. It then refreshes the recent-chat record and reports the id; a
 * failed request gives (null, exception).
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.RequestException
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.api.restapi.requestbody.AiChatBody
import com.valtemex.melody.utils.extension.dataConvert

/**
 * suspend 版：发送 AI 语音消息
 */
suspend fun AiViewModel.sendAiVoiceMsgSuspend(
    currentAiUserId: Long,
    content: AiChatContentBean,
    localPreviewBean: AiChatMsgAdapterBean,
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

    // A missing id ends the function silently, with no publish, no database update and no onResult
    // call.
    val msgId = result.result?.value ?: return
    localPreviewBean.id = msgId
    vm.receiveMsg.value = localPreviewBean

    vm.updateDatabase(
        updateMsgTime = System.currentTimeMillis(),
        lastResponse = null,
        currentAiUserId = currentAiUserId,
    )

    onResult(msgId, null)
}
