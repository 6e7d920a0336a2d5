/*
 * Fetches the silent zone discovery tabs, the discovery detail lists and the AI image lists from
 * the API, and gives each its own LiveData of WrapResult for observers. Each load method builds
 * its request body from its arguments and calls the shared RequestManager api service. It then
 * maps the response with dataConvert inside the request extension, passing this view model and the
 * matching LiveData. The three loads share no state and can be called in any order.
 */
package ai.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.AiImageListBean
import com.valtemex.melody.api.restapi.model.HomeCategoryListBean
import com.valtemex.melody.api.restapi.model.SzoneDetailListBean
import com.valtemex.melody.api.restapi.requestbody.AiImageBody
import com.valtemex.melody.api.restapi.requestbody.AiWriteBody
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

/**
 * Loads the silent zone discovery tabs, detail lists and AI image lists into LiveData.
 */
class SilentZoneViewModel : SessionViewModel() {

    /**
     * Target LiveData of loadSzoneDetailList.
     */
    val szoneDetailList: MutableLiveData<WrapResult<SzoneDetailListBean>> = MutableLiveData()

    /**
     * Target LiveData of loadAiImageList.
     */
    val aiImageList: MutableLiveData<WrapResult<AiImageListBean>> = MutableLiveData()

    /**
     * Target LiveData of loadSzoneTabList.
     */
    val homeCategoryList: MutableLiveData<WrapResult<HomeCategoryListBean>> = MutableLiveData()


    /**
     * pageInfo is wrapped unchanged in an AiImageBody.
     */
    fun loadAiImageList(pageInfo: String) {
        request(this, aiImageList) {
            RequestManager.getInstance().apiService.getAiImageList(
                AiImageBody(pageInfo)
            ).dataConvert()
        }
    }

    /**
     * pageInfo and categoryId are both packed into an AiWriteBody for the discovery list call.
     */
    fun loadSzoneDetailList(pageInfo: String, categoryId: Long) {
        request(this, szoneDetailList) {
            RequestManager.getInstance().apiService.getSzoneDiscoveryList(
                AiWriteBody(pageInfo, categoryId)
            ).dataConvert()
        }
    }

    /**
     * Takes no arguments and sends no request body.
     */
    fun loadSzoneTabList() {
        request(this, homeCategoryList) {
            RequestManager.getInstance().apiService.getSzoneDiscoveryTabs().dataConvert()
        }
    }

}
