/*
 * Fetches the AI home category tabs from the API service and converts the response into a
 * WrapResult for the caller.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.HomeCategoryListBean
import com.valtemex.melody.utils.extension.dataConvert

internal suspend fun getAiHomeTab(): WrapResult<HomeCategoryListBean> {
    return RequestManager.getInstance().apiService.postAiHomeTabs().dataConvert()
}
