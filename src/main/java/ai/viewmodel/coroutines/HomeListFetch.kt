/*
 * Loads the home AI list for a page token and, when the local recent-chat table is empty, seeds it
 * from the first listed AI and publishes that item to the view model, then returns the network
 * result unchanged.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.MainApplication
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.home.ai.AiListBean
import com.valtemex.melody.api.restapi.requestbody.PageInfoBody
import com.valtemex.melody.utils.db.ai.toRecentChatAi
import com.valtemex.melody.utils.extension.dataConvert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getAiHomeList(token: String, viewModel: AiViewModel): WrapResult<AiListBean> {
    val result = RequestManager.getInstance().apiService.getAiHomeList(PageInfoBody(token)).dataConvert()
    withContext(Dispatchers.IO) {
        // With no recent chats yet, store the first listed AI as a recent chat
        if (MainApplication.instance.database.recentChatAiDao().queryTopFour().isEmpty()) {
            // An empty, missing or failed list leaves the table empty and firstAiItem untouched.
            val bean = result.result?.list?.getOrNull(0)
            if (bean?.user != null) {
                val dao = MainApplication.instance.database.recentChatAiDao()
                val recentChatAi = bean.user!!.toRecentChatAi()
                recentChatAi.updateTime = System.currentTimeMillis()
                recentChatAi.updateMsgTime = System.currentTimeMillis()
                dao.insert(recentChatAi)
                // firstAiItem is set from the main dispatcher, while the database query and insert
                // stay on IO.
                withContext(Dispatchers.Main) {
                    viewModel.firstAiItem.value = bean
                }
            }
        }
    }
    return result
}
