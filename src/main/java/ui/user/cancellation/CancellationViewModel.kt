/*
 * Issues one argument-free account cancellation call through apiService and hands it to request
 * with cancelResult, the LiveData the screen observes; the payload is typed Any.
 */
package ui.user.cancellation

import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.MutableRequestLiveData
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

class CancellationViewModel : SessionViewModel() {
    var cancelResult: MutableRequestLiveData<Any> = MutableRequestLiveData()

    fun cancelMyAccount() {
        request(cancelResult) {
            RequestManager.getInstance().apiService.cancelMyAccount().dataConvert()
        }
    }

}
