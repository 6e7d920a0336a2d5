/*
 * Declares hooks through which a caller registers lambdas to be told of failures, completion,
 * message, request and status events; the interface holds no state and fixes no order of
 * registration.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean

interface AiChatCallback {
    fun registerErrorCallback(callback: (Throwable) -> Unit)
    fun registerFinishCallback(callback: () -> Unit)
    fun registerPositionCallback(callback: (messageId: Long) -> Unit)
    fun registerMessageActionCallback(callback: (msg: AiChatMsgAdapterBean, contentState: AiChatContentBean, chunkMessage: Int, content: String?) -> Unit)
    fun registerDurationCallback(callback: (requestId: Long) -> Unit)
    fun registerIndexCallback(callback: (status: Int) -> Unit)
}
