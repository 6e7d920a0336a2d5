/*
 * Branches on a send result code. 330001 and 330002 call onAudioRequested, drop the pending AI
 * message and release chat state. 0 starts streaming the reply and clears the input box. Any other
 * code releases state and toasts the message.
 */
package ai.image.ui

import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.R
import android.widget.EditText

class StreamResultHandler(private val fragment: AiChatFragment) :
    (AiChatMsgAdapterBean, AiChatContentBean, Int, String?) -> Unit {
    override fun invoke(sendBody: AiChatMsgAdapterBean, msgBody: AiChatContentBean, code: Int, msg: String?) {
        onSendResult(sendBody, msgBody, code, msg)
    }

    fun onSendResult(sendBody: AiChatMsgAdapterBean, msgBody: AiChatContentBean, code: Int, msg: String?) {
        when (code) {
            // Only 330001 passes true along with the sent and content beans; 330002 passes false
            // alone.
            330001 -> {
                fragment.onAudioRequested(true, sendBody, msgBody)
                fragment.currentAiMessage?.let { fragment.chatAdapter.remove(it) }
                fragment.releaseChatState()
            }
            330002 -> {
                fragment.onAudioRequested(false)
                fragment.currentAiMessage?.let { fragment.chatAdapter.remove(it) }
                fragment.releaseChatState()
            }
            0 -> {
                fragment.startStreamingAiMessage(msgBody)
                // The input is cleared only on code 0, so a failed send keeps the typed text.
                fragment.requireView().findViewById<EditText>(R.id.et_chat).setText("")
            }
            else -> {
                fragment.releaseChatState()
                // A null msg releases state without any toast.
                msg?.let { fragment.showToast(it) }
            }
        }
    }
}
