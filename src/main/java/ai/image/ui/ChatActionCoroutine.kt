/*
 * Restarts the AI chat for the current user, then shows a success toast and calls onChatRestarted,
 * or shows an error toast.
 */
package ai.image.ui

import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.showErrorToast
import com.valtemex.melody.utils.extension.showToast

class ChatActionCoroutine(
    private val aiChatFragment: AiChatFragment
) {

    suspend fun invoke() {
        val result = runCatching {
            val viewModel = aiChatFragment.aiViewModel
            // Because runCatching is inline, this return leaves invoke entirely, so no toast
            // appears when there is no user.
            val cur = aiChatFragment.getCurrentUser() ?: return
            viewModel.restartAiUser(cur.userId)
        }.getOrNull()
        if (result != null && result.isSuccess) {
            aiChatFragment.showToast(aiChatFragment.getString(R.string.action_success))
            aiChatFragment.onChatRestarted()
        } else {
            aiChatFragment.showErrorToast(result?.exception)
        }
    }
}
