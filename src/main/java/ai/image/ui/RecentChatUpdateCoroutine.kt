/*
 * After a message is deleted, updates the current user's recent-chat record only if that record
 * pointed at the deleted message, using the newest message bean still in the adapter.
 */
package ai.image.ui

import com.valtemex.melody.MainApplication
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity

class RecentChatUpdateCoroutine(
    private val fragment: AiChatFragment,
    private val bean: AiChatMsgAdapterBean,
) {
    suspend fun invokeSuspend() {
        val recentDao = MainApplication.instance.database.recentChatAiDao()
        // With no user or no stored record, nothing changes.
        val current = fragment.getCurrentUser() ?: return
        val chat = recentDao.query(current.userId).getOrNull(0) ?: return

        var lastMsg: MultiItemEntity? = null
        val dataList = fragment.chatAdapter.data
        // Scanning from the end makes the first match the newest message bean.
        for (i in dataList.size - 1 downTo 0) {
            val item = dataList[i]
            if (item is AiChatMsgAdapterBean) {
                lastMsg = item
                break
            }
        }

        // Example: lastResponseId 42, deleted id 42, newest remaining bean id 41 sets
        // lastResponseId to 41. With no bean left, nothing is written.
        if (chat.lastResponseId != null && chat.lastResponseId == bean.id && lastMsg is AiChatMsgAdapterBean) {
            chat.lastResponseId = lastMsg.id
            chat.lastResponse = fragment.aiViewModel.lastMessageSummary(fragment.chatAdapter.data)
            chat.updateTime = System.currentTimeMillis()
            MainApplication.instance.database.recentChatAiDao().insert(chat)
        }
    }
}
