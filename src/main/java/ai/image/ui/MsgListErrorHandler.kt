/*
 * Shows a failure to load the chat history, where the exception may be null, as an error toast on
 * the fragment.
 */
package ai.image.ui

import com.valtemex.melody.api.restapi.RequestException
import com.valtemex.melody.utils.extension.showErrorToast

/**
 * 聊天信息的 ViewModel 的 ErrorHandler
 */
class MsgListErrorHandler(private val fragment: AiChatFragment) :
    Function1<RequestException?, Unit> {
    override fun invoke(it: RequestException?) {
        fragment.showErrorToast(it)
    }

}
