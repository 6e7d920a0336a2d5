/*
 * Hands the history to the fragment, catching and discarding any exception its handler throws.
 */
package ai.image.ui

import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgListBean

/**
 * 在主线程将聊天记录交给页面的 Coroutine
 */
class SaveMsgListCoroutine(
    val fragment: AiChatFragment,
    val msgList: AiChatMsgListBean
) {
    fun run() {
        runCatching {
            fragment.onChatHistoryLoaded(msgList)
        }
    }
}
