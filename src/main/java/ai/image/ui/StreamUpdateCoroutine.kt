package ai.image.ui

import androidx.lifecycle.whenStarted

class StreamUpdateCoroutine(private val fragment: AiChatFragment) {
    suspend fun invokeSuspend() {
        val act = fragment.activity
        if (act != null) {
            // `whenStarted` is applied to the activity with the notifier block; it is skipped when the
            // fragment is detached.
            act.whenStarted { LastItemNotifier(fragment).invokeSuspend() }
        }
        // Runs even when the activity is null, so the chat state is always released.
        fragment.releaseChatState()
    }
}
