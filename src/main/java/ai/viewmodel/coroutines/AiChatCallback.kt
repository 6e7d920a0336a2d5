package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean

interface AiChatCallback {
    fun setOnError(callback: (Throwable) -> Unit)
    fun setOnFinished(callback: () -> Unit)
    fun setOnMessageId(callback: (messageId: Long) -> Unit)
    fun setOnChunk(callback: (msg: AiChatMsgAdapterBean, contentState: AiChatContentBean, chunkMessage: Int, content: String) -> Unit)
    fun setOnRequestId(callback: (requestId: Long) -> Unit)
    fun setOnStatus(callback: (status: Int) -> Unit)
}
