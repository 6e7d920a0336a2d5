/*
 * Retries a blocked send for users who are now active VIPs. The stored no-chance message item is
 * removed from the chat adapter, then the original message and content are sent again.
 */
package ai.image.ui

import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean

/**
 * 发送消息后尝试直接删除上一条没有权限发消息的 消息项
 */
class VipEmptyChanceCoroutine(
    val fragment: AiChatFragment,
    val msg: AiChatMsgAdapterBean?,
    val content: AiChatContentBean?
) {
    fun run() {
        // Nothing happens for non-VIP users, or when no no-chance item is stored.
        if (
            AccountManager.currentUserInfo.isActiveVip
            && fragment.aiViewModel.emptyChanceMsgLiveData().value != null
        ) {
            // 如果是 Vip
            // 如果有上一次发送失败的消息项，那么将他删除
            fragment
                .chatAdapter
                .remove(fragment.aiViewModel.emptyChanceMsgLiveData().value!!)

            // 重发
            if (msg != null && content != null) {
                // A resend happens only when both message and content are non-null; otherwise the
                // stored item is still removed.
                fragment.onContentMessageSent(
                    msg,
                    content
                )
            }
        }
    }
}
