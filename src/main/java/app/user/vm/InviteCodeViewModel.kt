/*
 * Fetches the current user's invitation code from two endpoint versions, plus a paged list of
 * invited users, each into its own LiveData. Every method calls one apiService getter inside
 * request(), handing it this view model and the target LiveData. The response passes through
 * dataConvert first.
 */
package app.user.vm

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.InvitationBean
import com.valtemex.melody.api.restapi.model.InvitationV2Bean
import com.valtemex.melody.api.restapi.model.InvitedUsersBean
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

class InviteCodeViewModel : SessionViewModel() {

    val invitationResult = MutableLiveData<WrapResult<InvitationBean>>()

    fun requestInvitation() {
        request(this, invitationResult) {
            dataConvert(
                RequestManager.getInstance().apiService.getUserInvitationCode()
            )
        }
    }

    val invitationV2Result = MutableLiveData<WrapResult<InvitationV2Bean>>()

    fun requestInvitationV2() {
        request(this, invitationV2Result) {
            dataConvert(
                RequestManager.getInstance().apiService.getUserInvitationCodeV2()
            )
        }
    }

    val invitedUsersResult = MutableLiveData<WrapResult<InvitedUsersBean>>()

    /**
     * The page number is passed unchanged to getInvitedUsers. All pages target the same
     * invitedUsersResult, so an observer must keep track of which page it last asked for.
     */
    fun requestInvitedUsers(page: Int) {
        request(this, invitedUsersResult) {
            dataConvert(
                RequestManager.getInstance().apiService.getInvitedUsers(page)
            )
        }
    }

}
