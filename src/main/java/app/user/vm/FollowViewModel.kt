/*
 * Sends follow, unfollow, block and unblock requests for one user id and exposes each outcome
 * through its own LiveData. Each method wraps the id in a UserIdBody and calls the matching
 * apiService endpoint inside request(). The response passes through dataConvert, and request() is
 * handed this view model and the target LiveData, so observers read WrapResult values. The four
 * calls share no state besides these fields and need no call order.
 */
package app.user.vm

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.FollowResultBean
import com.valtemex.melody.api.restapi.requestbody.UserIdBody
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

// 关注
class FollowViewModel : SessionViewModel() {

    /**
     * Follow and unfollow results are typed as Any, so they carry no usable payload, unlike block
     * and unblock, which carry a FollowResultBean.
     */
    val followResult = MutableLiveData<WrapResult<Any>>()


    fun requestFollow(userId: Long) {
        request(this, followResult) {
            dataConvert(
                RequestManager.getInstance().apiService.follow(
                    UserIdBody(userId)
                )
            )
        }
    }

    val unfollowResult = MutableLiveData<WrapResult<Any>>()

    val blockResult = MutableLiveData<WrapResult<FollowResultBean>>()

    val unblockResult = MutableLiveData<WrapResult<FollowResultBean>>()

    fun requestUnfollow(userId: Long) {
        request(this, unfollowResult) {
            dataConvert(
                RequestManager.getInstance().apiService.unfollow(
                    UserIdBody(userId)
                )
            )
        }
    }

    fun requestBlock(userId: Long) {
        request(this, blockResult) {
            dataConvert(
                RequestManager.getInstance().apiService.block(
                    UserIdBody(userId)
                )
            )
        }
    }

    fun requestUnblock(userId: Long) {
        request(this, unblockResult) {
            dataConvert(
                RequestManager.getInstance().apiService.unblock(
                    UserIdBody(userId)
                )
            )
        }
    }

}
