/*
 * Handles a stream event with no text: it runs callback on the holder, then passes msg, aiMessage
 * and index to messageActionCallback with an empty string.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean

suspend fun receiveAiStreamMsgEmpty(
    holder: AiChatCallbackHolder,
    callback: (AiChatCallbackHolder) -> Unit,
    msg: AiChatMsgAdapterBean,
    aiMessage: AiChatContentBean,
    index: Int
) {

    callback.invoke(holder)
    holder.messageActionCallback(
        msg, aiMessage, index, ""
    )
}
