/*
 * Runs the follow-related network calls for a user screen. The fan and follow lists are paged by
 * pageIndex, while follow, unfollow and unblock each act on one user id. Each method builds its
 * parameters, then passes an apiService call, converted with dataConvert, to request together with
 * the LiveData that observers watch for that operation.
 */
package app.user.vm

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.FansBean
import com.valtemex.melody.api.restapi.model.FollowResultBean
import com.valtemex.melody.api.restapi.model.FollowsBean
import com.valtemex.melody.api.restapi.requestbody.UserIdBody
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

class FansViewModel : SessionViewModel() {
    val followsResult = MutableLiveData<WrapResult<FollowsBean>>()
    val fansResult = MutableLiveData<WrapResult<FansBean>>()
    /**
     * Follow and unfollow results are typed as Any, so observers can rely only on the wrapper and
     * not on a response body type.
     */
    val followResult = MutableLiveData<WrapResult<Any>>()
    val unfollowResult = MutableLiveData<WrapResult<Any>>()
    val unblockResult = MutableLiveData<WrapResult<FollowResultBean>>()
    /**
     * A null userId leaves that key out of the query map, so only pageIndex is sent; for example,
     * userId 42 and page 2 give {userId=42, pageIndex=2}.
     */
    fun requestFans(userId: Long?, pageIndex: Int) {
        val map = mutableMapOf<String, String>()
        userId?.let {
            map["userId"] = it.toString()
        }
        map["pageIndex"] = pageIndex.toString()
        request(fansResult) {
            RequestManager.getInstance().apiService
                .getUserFans(map).dataConvert()
        }
    }

    fun requestFollow(userId: Long) {
        request(followResult) {
            RequestManager.getInstance().apiService.follow(UserIdBody(userId)).dataConvert()
        }
    }

    fun requestFollows(userId: Long?, pageIndex: Int, keyword: String = "") {
        val map = mutableMapOf<String, String>()
        userId?.let {
            map["userId"] = it.toString()
        }
        map["pageIndex"] = pageIndex.toString()
        // An empty keyword, which is the default, adds no keyword key, so the follows list is
        // requested unfiltered.
        if (keyword.isNotEmpty()) {
            map["keyword"] = keyword
        }
        request(followsResult) {
            RequestManager.getInstance().apiService
                .getUserFollows(map).dataConvert()
        }
    }

    fun requestUnblock(userId: Long) {
        request(unblockResult) {
            RequestManager.getInstance().apiService
                .unblock(UserIdBody(userId)).dataConvert()
        }
    }

    fun requestUnfollow(userId: Long) {
        request(unfollowResult) {
            RequestManager.getInstance().apiService
                .unfollow(UserIdBody(userId)).dataConvert()
        }
    }
}
