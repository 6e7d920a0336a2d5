/*
 * Requests express-mode info for one chat user from the API service, sending the user id in the
 * request body, and converts the response into a WrapResult.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.home.ai.ExpressModeInfo
import com.valtemex.melody.api.restapi.requestbody.AiUserIdBody
import com.valtemex.melody.utils.extension.dataConvert

internal suspend fun getAiExpressInfo(chatUserId: Long): WrapResult<ExpressModeInfo> {
    return RequestManager.getInstance()
        .apiService
        .postGetExpressInfo(AiUserIdBody(chatUserId))
        .dataConvert()
}
