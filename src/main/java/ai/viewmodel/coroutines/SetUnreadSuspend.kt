/*
 * Flags an AI user's stored recent-chat row as having new messages, then runs updateDatabase on
 * the main dispatcher; if no row exists, neither step happens.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * suspend 版：设置 AI 消息未读
 */
suspend fun AiViewModel.setUnreadSuspend(
    currentAiUserId: Long,
    updateDatabase: () -> Unit
) {
    val chatBean = MainApplication.instance.database.recentChatAiDao().query(currentAiUserId).firstOrNull()
        ?: return
    chatBean.hasNew = true
    MainApplication.instance.database.recentChatAiDao().insert(chatBean)

    withContext(Dispatchers.Main) {
        updateDatabase.invoke()
    }
}
