/*
 * Converts a recently chatted AI record into user info and makes it the fragment's current chat
 * user.
 */
package ai.image.ui

import com.valtemex.melody.utils.db.ai.RecentChatAiBean
import com.valtemex.melody.utils.db.ai.toUserInfo

/**
 * 以最近聊天的 AI 作为默认聊天对象的 Coroutine
 */
class RecentChatUserCoroutine(
    val fragment: AiChatFragment,
    val bean: RecentChatAiBean
) {
    fun run() {
        fragment.switchUser(bean.toUserInfo())
    }
}
