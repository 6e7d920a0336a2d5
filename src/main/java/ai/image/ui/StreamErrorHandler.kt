/*
 * On a stream failure, shows a fixed toast, then on the main dispatcher removes an empty AI
 * message and releases chat state.
 */
package ai.image.ui

import com.valtemex.melody.utils.extension.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StreamErrorHandler(private val fragment: AiChatFragment) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        fragment.showToast("生成结果出错了。。。")
        CoroutineScope(Dispatchers.Main).launch { RemoveEmptyMsgCoroutine(fragment).invokeSuspend() }
    }
}
