/*
 * Sends a "back" action for one graph id to the API from a main-thread coroutine. Failures are
 * only printed, so callers get no result or error.
 */
package app.web.graph

import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.requestbody.AiGraphActionBody
import com.valtemex.melody.utils.extension.dataConvert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GraphCancelController: SessionViewModel() {

    fun cancelDrawing(graphId: String) {
        // This new scope is not tied to the view model, so the request is not cancelled when the
        // view model is cleared.
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                RequestManager.getInstance().apiService.aiGraphAction(
                    AiGraphActionBody("back", graphId)
                ).dataConvert()
            }.onFailure { (it as java.lang.Throwable).printStackTrace() }
        }
    }
}
