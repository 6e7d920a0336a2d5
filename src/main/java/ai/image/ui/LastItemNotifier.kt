/*
 * Has the chat adapter rebind its last item, at position size minus one.
 */
package ai.image.ui

class LastItemNotifier(private val fragment: AiChatFragment) {
    fun invokeSuspend() {
        fragment.chatAdapter.notifyItemChanged(fragment.chatAdapter.data.size - 1)
    }
}
