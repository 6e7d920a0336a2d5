package ai.image.ui

import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean

/**
 * Saves the streamed answer as the partner's last response in the recent chats.
 */
class SaveStreamMessageCoroutine(private val fragment: AiChatFragment, private val body: AiChatContentBean?) {
    suspend fun invokeSuspend() {
        fragment.onSaveStreamMessage(body)
    }
}
