/*
 * Waits a fixed 500 ms, then runs VipEmptyChanceCoroutine with the same message and content once
 * the fragment is resumed.
 */
package ai.image.ui

import androidx.lifecycle.whenResumed
import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import kotlinx.coroutines.delay

/**
 * 延迟 500ms 后，在页面恢复时重新处理没有权限发送的消息
 */
class EmptyChanceDelayCoroutine(
    val fragment: AiChatFragment,
    val msg: AiChatMsgAdapterBean?,
    val content: AiChatContentBean?,
) {
    suspend fun run() {
        delay(500)

        // whenResumed suspends the block while the fragment is below RESUMED and runs it only
        // after the fragment resumes.
        fragment.whenResumed {
            VipEmptyChanceCoroutine(
                fragment,
                msg,
                content
            ).run()
        }
    }
}
