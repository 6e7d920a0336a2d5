/*
 * Runs on IO: it looks up the current AI user's read audio records in the local database, flags
 * the matching messages in the loaded list as read, then switches to the main thread to deliver
 * the list.
 */
package ai.image.ui

import com.valtemex.melody.MainApplication
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 标记已读状态的 Coroutine
 */
class ReadStateCoroutine(
    val fragment: AiChatFragment,
    val msgList: AiChatMsgListBean
) {

    suspend fun run() {
        val dao = MainApplication
            .getInstance()
            .getDatabase()
            .audioReadDao()
        // Without a current user, nothing is marked and the list is never delivered.
        val info = fragment.getCurrentUser() ?: return
        // 更新播放状态
        val audioRead = dao.isAudioRead(
            info.userId
        )
        // Matching is by id: read ids [3, 7] flag messages 3 and 7, and all other messages keep
        // their current isRead value rather than being set false.
        val read = audioRead.map { it.id }
        msgList.list?.forEach {
            if (it.id in read) {
                // SET AS READ
                it.isRead = true
            }
        }

        withContext(Dispatchers.Main) {
            SaveMsgListCoroutine(
                fragment,
                msgList
            ).run()
        }
    }
}
