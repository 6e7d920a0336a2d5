/*
 * Fetches the merchandise list and the point list in parallel, passes both to the caller's
 * callback on the main thread, then merges them into GpayManager. The caller's flags choose which
 * lists to fetch, but both are fetched while GpayManager reports it is not loaded.
 */
package app.payment.gpay

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.BonusTaskListBean
import com.valtemex.melody.api.restapi.model.home.coin.CoinMdseList
import com.valtemex.melody.utils.extension.dataConvert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayViewModel: SessionViewModel() {

    val bonusTasks = MutableLiveData<WrapResult<BonusTaskListBean>>()

    fun loadMdseAndPoints(
        isMdse: Boolean,
        isPoint: Boolean,
        onResult: (mdse: CoinMdseList?, point: CoinMdseList?) -> Unit
    ) {
        // Local copies let the load check below override the caller's choice without reassigning
        // the parameters.
        var target1 = isMdse
        var target2 = isPoint
        // 若本地未初始化，强制加载
        if (!GpayManager.isLoaded) {
            target1 = true
            target2 = true
        }

        // Both requests run concurrently on the IO dispatcher; onResult is called on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val deferred1 = if (target1) {
                async {
                    // A thrown request error becomes null here, so one failed list neither cancels
                    // the other request nor skips the callback.
                    runCatching {
                        RequestManager.getInstance().apiService.postMdseList().dataConvert()
                    }.getOrNull()
                }
            } else null

            val deferred2 = if (target2) {
                async {
                    runCatching {
                        RequestManager.getInstance().apiService.postPointList().dataConvert()
                    }.getOrNull()
                }
            } else null

            val result1 = deferred1?.await()?.result
            val result2 = deferred2?.await()?.result
            withContext(Dispatchers.Main) { onResult.invoke(result1, result2) }
            // Merging needs both lists, so with isMdse true and isPoint false on a loaded manager,
            // result2 is null and nothing is merged.
            if (result1 != null && result2 != null) {
                GpayManager.mergeMdseLists(result1, result2)
            }
        }
    }
}
