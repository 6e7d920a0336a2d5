/*
 * Sends userId and pageToken to the server to fetch one page of AI chat messages, and returns the
 * reply converted into a WrapResult.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgListBean
import com.valtemex.melody.api.restapi.requestbody.UserPageInfoBody
import com.valtemex.melody.utils.extension.dataConvert

suspend fun queryUserChatMsgList(userId: Long, pageToken: String): WrapResult<AiChatMsgListBean> {
    return RequestManager.getInstance().apiService.postAIChatMessageList(
        UserPageInfoBody(userId, pageToken)
    ).dataConvert()
}
