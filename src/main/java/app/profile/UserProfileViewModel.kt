/*
 * Exposes user-profile data from the REST API to the UI through LiveData holders. Most public
 * methods pass a private holder and a block that returns a WrapResult to the imported request
 * extension. A few blocks also change shared state before returning their result: profile and
 * extension data are cached in AccountManager or AccountExtManager, and follow or unfollow
 * successes are posted on LiveEventBus for other listeners. The suspend "Sync" variants call the
 * same endpoints directly and return only the payload, so callers get null and no error details on
 * failure.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import com.valtemex.melody.account.AccountExtManager
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.MutableRequestLiveData
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.AvatarListBean
import com.valtemex.melody.api.restapi.model.FollowFansNumBean
import com.valtemex.melody.api.restapi.model.FollowResultBean
import com.valtemex.melody.api.restapi.model.InvitationBean
import com.valtemex.melody.api.restapi.model.MasterAudioList
import com.valtemex.melody.api.restapi.model.UserInfoInRoom
import com.valtemex.melody.api.restapi.model.UserPersonalBean
import com.valtemex.melody.api.restapi.model.UserProfileExtBean
import com.valtemex.melody.api.restapi.model.UserRoomBean
import com.valtemex.melody.api.restapi.requestbody.PageBody
import com.valtemex.melody.api.restapi.requestbody.ReportBody
import com.valtemex.melody.api.restapi.requestbody.UserIdBody
import com.valtemex.melody.api.restapi.requestbody.UserRoomBody
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import app.login.identity.flags.AnonymousLoginFlags
import app.session.viewmodel.SessionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserProfileViewModel : SessionViewModel() {

    /**
     * Each backing holder is private, but its public getter returns it typed as MutableLiveData,
     * so callers can still write to it.
     */
    private val userInfoLiveData = MutableLiveData<WrapResult<UserInfo>>()
    private val invitationLiveData = MutableLiveData<WrapResult<InvitationBean>>()
    private val followFansNumLiveData = MutableLiveData<WrapResult<FollowFansNumBean>>()
    private val followLiveData = MutableLiveData<WrapResult<Any>>()
    private val unfollowLiveData = MutableLiveData<WrapResult<Any>>()
    private val blockLiveData = MutableLiveData<WrapResult<FollowResultBean>>()
    private val unblockLiveData = MutableLiveData<WrapResult<FollowResultBean>>()
    private val reportLiveData = MutableLiveData<WrapResult<Any>>()
    private val aiSettingLiveData = MutableLiveData<WrapResult<Any>>()

    private val appointLiveData = MutableLiveData<WrapResult<UserRoomBean>>()
    private val hostRoomsLiveData = MutableLiveData<WrapResult<UserRoomBean>>()
    private val currentUserHostLiveData = MutableLiveData<WrapResult<UserPersonalBean>>()

    private val replayListLiveData = MutableLiveData<WrapResult<MasterAudioList>>()

    /**
     * These three use MutableRequestLiveData rather than MutableLiveData of WrapResult, and are
     * filled through the same request helper.
     */
    private val avatarsLiveData = MutableRequestLiveData<AvatarListBean>()
    private val userInRoomLiveData = MutableRequestLiveData<UserInfoInRoom>()

    private val selfProfileExtLiveData = MutableRequestLiveData<UserProfileExtBean>()

    val avatars: MutableRequestLiveData<AvatarListBean> get() = avatarsLiveData

    val aiSetting: MutableLiveData<WrapResult<Any>> get() = aiSettingLiveData

    val block: MutableLiveData<WrapResult<FollowResultBean>> get() = blockLiveData

    val followFansNum: MutableLiveData<WrapResult<FollowFansNumBean>> get() = followFansNumLiveData

    val follow: MutableLiveData<WrapResult<Any>> get() = followLiveData

    val hostRooms: MutableLiveData<WrapResult<UserRoomBean>> get() = hostRoomsLiveData

    val invitation: MutableLiveData<WrapResult<InvitationBean>> get() = invitationLiveData

    val replayList: MutableLiveData<WrapResult<MasterAudioList>> get() = replayListLiveData

    val report: MutableLiveData<WrapResult<Any>> get() = reportLiveData

    val unblock: MutableLiveData<WrapResult<FollowResultBean>> get() = unblockLiveData

    val unfollow: MutableLiveData<WrapResult<Any>> get() = unfollowLiveData

    val appoint: MutableLiveData<WrapResult<UserRoomBean>> get() = appointLiveData

    val currentUserHost: MutableLiveData<WrapResult<UserPersonalBean>> get() = currentUserHostLiveData

    val selfProfileExt: MutableRequestLiveData<UserProfileExtBean> get() = selfProfileExtLiveData

    val userInRoom: MutableRequestLiveData<UserInfoInRoom> get() = userInRoomLiveData

    val userInfo: MutableLiveData<WrapResult<UserInfo>> get() = userInfoLiveData

    /**
     * hostId defaults to 0L and is passed to getLivingRoomByHost unchanged, together with the page
     * index.
     */
    fun requestHostRooms(pageIndex: Int, hostId: Long = 0L) {
        request(hostRoomsLiveData) {
            RequestManager.instance.apiService
                .getLivingRoomByHost(pageIndex, hostId)
                .dataConvert()
        }
    }

    fun requestReplayList(masterId: Long, pageIndex: Int) {
        request(replayListLiveData) {
            RequestManager.instance
                .apiService
                .getAudioListByMaster(masterId, pageIndex)
                .dataConvert()
        }
    }



    /**
     * The block caches a successful, non-null payload in AccountExtManager and then returns the
     * whole WrapResult, so the holder also sees failures. A failed call leaves the cached
     * extension info as it was.
     */
    fun requestSelfProfileExt() {
        request(selfProfileExtLiveData) {
            val result = RequestManager.instance
                .apiService
                .getProfileSelfExt()
                .dataConvert()

            if (result.isSuccess) {
                result.result?.let {
                    AccountExtManager.setCurrentExtInfo(it)
                }
            }

            result
        }
    }

    fun requestUnblock(userId: Long) {
        request(unblockLiveData) {
            RequestManager.instance.apiService.unblock(UserIdBody(userId)).dataConvert()
        }
    }

    /**
     * The "unfollow_user" event carries the userId and is posted only when the call succeeds, so
     * listeners never hear about a failed unfollow.
     */
    fun requestUnfollow(userId: Long) {
        request(unfollowLiveData) {
            val result = RequestManager.instance.apiService.unfollow(UserIdBody(userId)).dataConvert()

            if (result.isSuccess) {
                LiveEventBus.get().with("unfollow_user").postValue(userId)
            }

            result
        }
    }

    /**
     * The page number is wrapped in a PageBody, unlike requestHostRooms, which passes its page
     * index as a plain argument.
     */
    fun requestUserAppoint(page: Int) {
        request(appointLiveData) {
            RequestManager.instance.apiService.getBookedList(PageBody(page)).dataConvert()
        }
    }

    /**
     * This is the holder-based twin of requestUserInfoInRoomSync. Both build the same UserRoomBody
     * from userId and roomId.
     */
    fun requestUserInRoomAsync(userId: Long, roomId: Long) {
        request(userInRoomLiveData) {
            RequestManager.instance.apiService.getUserInfoInRoom(UserRoomBody(userId, roomId)).dataConvert()
        }
    }

    /**
     * Only the payload is returned, so a failed call and a successful call with no data both give
     * null.
     */
    suspend fun requestUserInfoInRoomSync(userId: Long, roomId: Long) : UserInfoInRoom? {
        return RequestManager.instance.apiService.getUserInfoInRoom(UserRoomBody(userId, roomId)).dataConvert().result
    }

    /**
     * A null userId fetches the caller's own profile, and only that branch stores the result in
     * AccountManager. Looking up another user, for example userId 42, never overwrites the current
     * account's cached info.
     */
    fun requestUserProfile(userId: Long?) {
        request(userInfoLiveData) {
            if (userId != null) {
                RequestManager.instance.apiService.getUserProfile(UserIdBody(userId)).dataConvert()
            } else {
                val result = RequestManager.instance.apiService.getUserProfile().dataConvert()

                if (result.isSuccess) {
                    result.result?.let {
                        AccountManager.setCurrentUserInfo(it)
                    }
                }
                result
            }
        }
    }

    /**
     * This follows the same rule as requestUserProfile: only the null-userId branch updates
     * AccountManager. It returns the payload alone, so a failure becomes null.
     */
    suspend fun requestUserProfileSync(userId: Long?) : UserInfo? {
        return if (userId != null) {
            RequestManager.instance.apiService.getUserProfile(UserIdBody(userId)).dataConvert().result
        } else {
            val result = RequestManager.instance.apiService.getUserProfile().dataConvert()

            if (result.isSuccess) {
                result.result?.let {
                    AccountManager.setCurrentUserInfo(it)
                }
            }
            result.result
        }
    }

    /**
     * If no reason is given, 0 is sent in the ReportBody.
     */
    fun requestUserReport(userId: Long, reason: Int = 0) {
        request(reportLiveData) {
            RequestManager.instance.apiService.reportUser(ReportBody(userId, reason)).dataConvert()
        }
    }

    /**
     * The avatar map goes into avatarsLiveData, which is exposed as avatars.
     */
    fun getAvatarsMap() {
        request(avatarsLiveData) {
            RequestManager.instance.apiService.getAvatarMap().dataConvert()
        }
    }

    /**
     * This runs in a new CoroutineScope on Dispatchers.IO rather than through request, so it is
     * not tied to this view model. Its only output is AccountManager.aiGlobalSettingBean, and no
     * holder in this class receives the result.
     */
    fun requestAIGlobalSetting() {
        CoroutineScope(Dispatchers.IO).launch {
            // request failures are swallowed; only a successful result is stored
            val aiGlobalSetting = runCatching {
                RequestManager.instance.apiService
                    .postAiGlobalSetting()
                    .dataConvert()
            }.getOrNull()
            // Both checks are needed: getOrNull yields null when the call threw, and isSuccess
            // filters out server-side failures.
            if (aiGlobalSetting != null && aiGlobalSetting.isSuccess) {
                aiGlobalSetting.result?.let {
                    AccountManager.aiGlobalSettingBean = it
                }
            }
        }
    }

    /**
     * This has the same shape as requestUnblock: a UserIdBody in, and a FollowResultBean-typed
     * WrapResult into its own holder.
     */
    fun requestBlock(userId: Long) {
        request(blockLiveData) {
            RequestManager.instance.apiService.block(UserIdBody(userId)).dataConvert()
        }
    }

    /**
     * userId is passed as a plain argument rather than a body, and the result lands in
     * currentUserHostLiveData.
     */
    fun requestCurrentUserHost(userId: Long) {
        request(currentUserHostLiveData) {
            RequestManager.instance.apiService.getLivingRoomCurrent(userId).dataConvert()
        }
    }

    /**
     * While AnonymousLoginFlags.isEnabled() is true, this returns at once: no request is made,
     * followLiveData is not updated and no event is posted.
     */
    fun requestFollow(userId: Long) {
        if (AnonymousLoginFlags.isEnabled()) {
            return
        }
        request(followLiveData) {
            // also posts the "follow_user" event on success and then returns the same WrapResult
            // to request, unchanged.
            RequestManager.instance.apiService.follow(UserIdBody(userId)).dataConvert().also { result ->
                if (result.isSuccess) {
                    LiveEventBus.get().with("follow_user").postValue(userId)
                }
            }
        }
    }

    /**
     * Unlike requestFollow, this does not check AnonymousLoginFlags. It posts the same
     * "follow_user" event on success and returns the full WrapResult to the caller.
     */
    suspend fun requestFollowSync(userId: Long): WrapResult<Any> =
        RequestManager.instance.apiService.follow(UserIdBody(userId)).dataConvert().also { result ->
            if (result.isSuccess) {
                LiveEventBus.get().with("follow_user").postValue(userId)
            }
        }

    /**
     * The query map is built before the request starts. A null userId sends an empty map, while
     * userId 42 sends {"userId": "42"}.
     */
    fun requestFollowFansNum(userId: Long?) {
        val map = mutableMapOf<String, String>()
        userId?.let {
            map["userId"] = it.toString()
        }
        request(followFansNumLiveData) {
            RequestManager.instance.apiService.getUserFollowsFansNum(map).dataConvert()
        }
    }
}
