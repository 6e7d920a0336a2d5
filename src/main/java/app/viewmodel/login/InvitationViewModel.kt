/*
 * Checks an invitation code with the server and exposes the outcome through invitationStatus,
 * which callers observe instead of receiving a return value.
 */
package app.viewmodel.login

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.StatusBean
import com.valtemex.melody.api.restapi.requestbody.InvitationBody
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

class InvitationViewModel : SessionViewModel() {

    /**
     * 邀请码验证状态 LiveData
     */
    val invitationStatus: MutableLiveData<WrapResult<StatusBean>> = MutableLiveData()

    /**
     * 验证邀请码
     * @param invitationCode 邀请码
     */
    fun verifyInvitationCode(invitationCode: String) {
        request(this, invitationStatus, {
            // The code is wrapped in an InvitationBody inside the lambda, so the body is only
            // built when request runs the lambda, not when verifyInvitationCode is called.
            val body = InvitationBody(invitationCode)
            RequestManager.getInstance().apiService
                .verifyInvitationCode(body).dataConvert()
        })
    }
}
