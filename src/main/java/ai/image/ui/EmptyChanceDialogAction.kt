/*
 * Handles the click on the no-chance dialog. It opens the pay bonus page with the "chat" source,
 * then launches a delayed retry that re-attempts the blocked message once the fragment is resumed.
 */
package ai.image.ui

import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.utils.router.Routers
import ai.express.dialog.EmptyChanceDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 发送消息时处理权限问题， 这是权限问题的对话框点击事件
 */
class EmptyChanceDialogAction(
    val dialog: EmptyChanceDialog,
    val fragment: AiChatFragment,
    val msg: AiChatMsgAdapterBean?,
    val content: AiChatContentBean?
) : Function0<Unit> {
    override fun invoke() {
        val context = dialog.requireContext()
        Routers.openPayBonusPage(context, "chat")

        // Uses the main dispatcher because the retry touches the fragment's adapter and views.
        CoroutineScope(Dispatchers.Main).launch {
            // 延迟一段时间后通知FM重试
            EmptyChanceDelayCoroutine(
                fragment,
                msg,
                content
            ).run()
        }
    }
}
