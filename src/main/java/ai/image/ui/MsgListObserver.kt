/*
 * Starts the chat history path: each loaded message list goes to ReadStateCoroutine on the IO
 * dispatcher, which marks read items and hands the list back on the main thread.
 */
package ai.image.ui

import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 聊天信息的 ViewModel 的 Observer
 */
class MsgListObserver(private val fragment: AiChatFragment) :
    Function1<AiChatMsgListBean, Unit> {
    override fun invoke(it: AiChatMsgListBean) {
        CoroutineScope(Dispatchers.IO).launch {
            ReadStateCoroutine(
                fragment, it
            ).run()
        }
    }
}
