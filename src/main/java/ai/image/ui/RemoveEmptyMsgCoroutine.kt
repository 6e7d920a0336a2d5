/*
 * Drops the current AI message when its text is null or empty, then always releases the chat
 * state.
 */
package ai.image.ui

class RemoveEmptyMsgCoroutine(private val fragment: AiChatFragment) {
    suspend fun invokeSuspend() {
        fragment.currentAiMessage?.let { msg ->
            if (msg.richContentBody?.text.isNullOrEmpty()) {
                fragment.chatAdapter.remove(msg)
            }
        }
        fragment.releaseChatState()
    }
}
