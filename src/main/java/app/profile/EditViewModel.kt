/*
 * Sends profile edits to the REST service, each method wrapping one API call and its dataConvert
 * step in the request helper so that the outcome reaches a LiveData the screen observes.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.requestbody.SexBody
import com.valtemex.melody.api.restapi.requestbody.UpdateUserProfileBody
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

class EditViewModel : SessionViewModel() {
    val updateLiveData = MutableLiveData<WrapResult<Any>>()
    val sexLiveData = MutableLiveData<WrapResult<Any>>()

    /**
     * The sex code goes into SexBody as given, with no range check here, and its result goes only
     * to sexLiveData.
     */
    fun editSex(sex: Int) {
        request(sexLiveData) {
            RequestManager.getInstance().apiService.getFlippedEditSex(
                SexBody(sex)).dataConvert()
        }
    }

    /**
     * Both init and update report to updateLiveData, so an observer of that stream cannot tell
     * which call produced a result.
     */
    fun requestInitUserProfile(body: UpdateUserProfileBody) {
        request(updateLiveData) {
            RequestManager.getInstance().apiService.initUserProfile(body).dataConvert()
        }
    }

    fun requestUpdateUserProfile(body: UpdateUserProfileBody) {
        request(updateLiveData) {
            RequestManager.getInstance().apiService.updateUserProfile(body).dataConvert()
        }
    }
}
