/*
 * Forwards a streamed text event: it runs callback on the holder, then hands msg, aiMessage, index
 * and the JSON "msg" text to messageActionCallback.
 */
package ai.viewmodel.coroutines

import com.google.gson.JsonObject
import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean

suspend fun receiveAiStreamMsgWithText(
    index: Int,
    jsonObj: JsonObject,
    holder: AiChatCallbackHolder,
    callback: (AiChatCallbackHolder) -> Unit,
    msg: AiChatMsgAdapterBean,
    aiMessage: AiChatContentBean
) {

    // When the "msg" key is absent, an empty string is sent instead, the same as in
    // receiveAiStreamMsgEmpty.
    if (jsonObj.get("msg") != null) {
        callback.invoke(holder)
        holder.messageActionCallback(
            msg, aiMessage, index, jsonObj.get("msg").asString
        )
    } else {
        callback.invoke(holder)
        holder.messageActionCallback(
            msg, aiMessage, index, ""
        )
    }

}
