/*
 * Reads one page of recent AI chats from the database and posts it to recentChats on the main
 * thread.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.MainApplication
import com.valtemex.melody.utils.db.ai.RecentChatAiDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AiViewModel.queryRecentAiChatByPage(page: Int) {
    // Page numbers start at 1, so page 1 begins at offset 0.
    val list = MainApplication.instance.database.recentChatAiDao().queryPage((page - 1) * RecentChatAiDao.DEFAULT_PAGE_SIZE)
    withContext(Dispatchers.Main, block = {
        recentChats.value = list
    })
}
