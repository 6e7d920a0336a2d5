/*
 * Switches the current user's expression mode through the view model while a loading indicator is
 * shown. On success it relabels the mode text in both the chat view and the voice input view,
 * posts a notice message, shows a toast, and copies the mode into the fragment's express mode
 * object. Otherwise it shows an error toast.
 */
package ai.image.ui

import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.hideLoading
import com.valtemex.melody.utils.extension.showErrorToast
import com.valtemex.melody.utils.extension.showLoading
import com.valtemex.melody.utils.extension.showToast

class ChatModeSwitchCoroutine(
    private val aiChatFragment: AiChatFragment,
    private val mode: Int
) {

    /**
     * The return at the missing-user check calls hideLoading before leaving invoke.
     */
    suspend fun invoke() {
        aiChatFragment.showLoading()
        val result = runCatching {
            val viewModel = aiChatFragment.aiViewModel
            // This return exits invoke and skips both toasts.
            val cur = aiChatFragment.getCurrentUser() ?: run {
                aiChatFragment.hideLoading()
                return
            }
            viewModel.changeExpressMode(cur.userId, mode)
        }.getOrNull()
        // Reached after a success, a failed result or a thrown exception; a throw leaves result
        // null.
        aiChatFragment.hideLoading()
        if (result != null && result.isSuccess) {
            // mode 2 is the voice mode, anything else is text
            aiChatFragment.view?.findViewById<TextView>(R.id.tv_func_mode)?.apply {
                text = if (mode != 2) {
                    aiChatFragment.updateCommonMessage("已切换至文本模式", 100L)
                    aiChatFragment.getString(R.string.text_mode)
                } else {
                    aiChatFragment.updateCommonMessage("已切换至语音模式", 100L)
                    aiChatFragment.getString(R.string.audio_mode)
                }
            }

            // Uses the same mode test so the voice input label matches the chat label.
            aiChatFragment.getVoiceInputController().view?.findViewById<TextView>(R.id.tv_voice_func_mode)?.apply {
                text = if (mode != 2) {
                    aiChatFragment.getString(R.string.text_mode)
                } else {
                    aiChatFragment.getString(R.string.audio_mode)
                }
            }

            aiChatFragment.showToast(aiChatFragment.getString(R.string.action_success))

            // The local mode is updated only after the server call succeeds.
            aiChatFragment.getExpressMode()?.apply {
                this.mode = this@ChatModeSwitchCoroutine.mode
            }
        } else {
            aiChatFragment.showErrorToast(result?.exception)
        }
    }
}
