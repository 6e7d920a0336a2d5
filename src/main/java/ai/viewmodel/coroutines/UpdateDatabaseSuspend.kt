/*
 * Refreshes an AI user's recent-chat row by setting both timestamps, clearing hasNew and writing
 * it back; it does nothing when no row exists.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.MainApplication

/**
 * 更新数据库中最近聊天的 AI
 */
fun AiViewModel.updateDatabaseSuspend(
    updateMsgTime: Long,
    lastResponse: String? = null,
    lastResponseId: Long = 0L,
    currentAiUserId: Long,
) {
    val chatBean = MainApplication.instance.database.recentChatAiDao().query(currentAiUserId).firstOrNull()
        ?: return

    chatBean.updateTime = System.currentTimeMillis()
    chatBean.updateMsgTime = updateMsgTime
    chatBean.hasNew = false
    // A null lastResponse or a zero lastResponseId keeps the stored value, so a caller can update
    // only the times.
    lastResponse?.let {
        chatBean.lastResponse = it
    }
    if (lastResponseId != 0L) {
        chatBean.lastResponseId = lastResponseId
    }

    MainApplication.instance.database.recentChatAiDao().insert(chatBean)
}
