/*
 * Wraps the user id in an AiUserIdBody, calls refreshAiHint on the shared API service, and passes
 * the response through dataConvert to get a WrapResult holding the hint list.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.home.ai.AiHintListBean
import com.valtemex.melody.api.restapi.requestbody.AiUserIdBody
import com.valtemex.melody.utils.extension.dataConvert

/**
 * 协程方式，获取猜你想问
 * @param userId 用户ID
 */
suspend fun AiViewModel.refreshAiHint(userId: Long): WrapResult<AiHintListBean> {
    return dataConvert(RequestManager.getInstance().apiService.refreshAiHint(AiUserIdBody(userId)))
}
