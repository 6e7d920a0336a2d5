package ai.viewmodel.coroutines

import com.valtemex.melody.MainApplication
import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.utils.db.ai.RecentChatAiBean

/**
 * 更新未读消息到数据库
 */
fun AiViewModel.updateDatabaseUnreadSuspend(
    message: AiChatMsgAdapterBean,
    vm: AiViewModel
) {
    val chatBean = MainApplication.instance.database.recentChatAiDao().query(message.aiUserId).firstOrNull()
        ?: return

    val msgChatBean = RecentChatAiBean()
    msgChatBean.hasNew = true
    msgChatBean.updateTime = message.sendTime
    if (message.richContentBody == null) {
        message.richContentBody = vm.gson.fromJson(message.content, AiChatContentBean::class.java)
    }
    msgChatBean.lastResponse = message.richContentBody?.let { vm.toDisplayText(it) }
    msgChatBean.avatar = chatBean.avatar ?: ""
    msgChatBean.nickname = chatBean.nickname ?: ""
    msgChatBean.userId = chatBean.userId
    msgChatBean.authDetail = chatBean.authDetail
    msgChatBean.resume = chatBean.resume
    msgChatBean.gender = chatBean.gender

    MainApplication.instance.database.recentChatAiDao().insert(msgChatBean)
}
