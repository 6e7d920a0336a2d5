package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import app.util.SerialExecutor
import com.valtemex.melody.account.group.GroupManager
import com.valtemex.melody.api.restapi.MutableRequestLiveData
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.AudioListBean
import com.valtemex.melody.api.restapi.model.DailyVoiceBean
import com.valtemex.melody.api.restapi.model.DetailBannerBean
import com.valtemex.melody.api.restapi.model.DynamicFeedList
import com.valtemex.melody.api.restapi.model.FirstRecRoomBean
import com.valtemex.melody.api.restapi.model.GlobalSetting
import com.valtemex.melody.api.restapi.model.HomeCategoryListBean
import com.valtemex.melody.api.restapi.model.HomeListBean
import com.valtemex.melody.api.restapi.model.HomeLivingBean
import com.valtemex.melody.api.restapi.model.HomeWidgetResult
import com.valtemex.melody.api.restapi.model.HomeWidgetSchemeResult
import com.valtemex.melody.api.restapi.model.NewUserActivity
import com.valtemex.melody.api.restapi.model.NotificationCheckBean
import com.valtemex.melody.api.restapi.model.RoomsBean
import com.valtemex.melody.api.restapi.model.SettingConfig
import com.valtemex.melody.api.restapi.requestbody.DynamicListV3Body
import com.valtemex.melody.api.restapi.requestbody.OrderByListBody
import com.valtemex.melody.api.restapi.requestbody.RecommendListBody
import com.valtemex.melody.api.restapi.requestbody.WidgetSchemeBody
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

/**
 * Each requestX method starts an async call and publishes its WrapResult into the matching
 * LiveData. Calling the same method again replaces the previous value.
 */
class HomeViewModel : SessionViewModel() {
    companion object {
        private var initInstance: HomeViewModel? = null
        private var _initialized = false

        /**
         * This is a lazily created shared instance with no locking. Two threads calling it at the
         * same time could each build their own HomeViewModel. It is meant to be called from a
         * single thread.
         */
        fun getInstance(): HomeViewModel {
            if (initInstance == null) {
                initInstance = HomeViewModel()

            }
            // The !! cannot fail here, because the branch above has just filled initInstance
            // whenever it was null.
            return initInstance!!
        }

        val initialized: Boolean
            get() = _initialized

        /**
         * This only records a flag for callers to check through initialized. Nothing in this class
         * reads it or acts on it.
         */
        fun setInitialized(init: Boolean) {
            _initialized = init
        }
    }

    /**
     * executor is kept for serial work on this model. None of the request methods shown here run
     * through it.
     */
    private val executor = SerialExecutor()
    var homeList: MutableLiveData<HomeListBean> = MutableLiveData()
    var homeLiving = MutableRequestLiveData<HomeLivingBean>()
    var upcomingList: MutableLiveData<WrapResult<HomeLivingBean>> = MutableLiveData()
    var dynamicFeeds = MutableLiveData<WrapResult<DynamicFeedList>>()
    var recommendLiving: MutableLiveData<WrapResult<HomeLivingBean>> = MutableLiveData()
    var dailyVoice: MutableLiveData<WrapResult<DailyVoiceBean>> = MutableLiveData()
    var recommendTabs: MutableLiveData<WrapResult<HomeCategoryListBean>> = MutableLiveData()
    var replayList: MutableLiveData<WrapResult<AudioListBean>> = MutableLiveData()
    var settingConfig: MutableLiveData<WrapResult<SettingConfig>> = MutableLiveData()
    var settingUpdate: MutableLiveData<WrapResult<Any>> = MutableLiveData()

    var notificationCheck = MutableLiveData<WrapResult<NotificationCheckBean>>()

    var dynamicTabGroup: MutableLiveData<WrapResult<HomeCategoryListBean>> = MutableLiveData()
    var podcastList = MutableRequestLiveData<HomeCategoryListBean>()
    var banner = MutableRequestLiveData<DetailBannerBean.BannersBean>()
    var globalSetting = MutableRequestLiveData<GlobalSetting>()
    val firstRecommendRoom = MutableRequestLiveData<FirstRecRoomBean>()


    val homeWidget = MutableRequestLiveData<HomeWidgetResult>()
    /**
     * This returns the result straight to the caller instead of publishing it to homeWidget, so
     * observers of homeWidget never see scheme lookups.
     */
    suspend fun getHomeWidgetScheme(id: Long): WrapResult<HomeWidgetSchemeResult> {
        return RequestManager.getInstance().apiService.getHomeWidgetScheme(WidgetSchemeBody(id))
            .dataConvert()
    }

    val newUserActivity = MutableRequestLiveData<NewUserActivity>()

    private suspend fun processRooms(list: List<RoomsBean>) {
    }

    fun requestPodcastList() {
        request(podcastList) {
            RequestManager.getInstance().apiService.getHomePodcastTabs().dataConvert()
        }
    }

    fun requestReplayList(id: Long, page: Int) {
        request(replayList) {
            RequestManager.getInstance().apiService.getAudioListHome(id, page).dataConvert()
        }
    }

    fun requestSettingConfig() {
        request(settingConfig) {
            RequestManager.getInstance().apiService.getSettingConfig().dataConvert()
        }
    }

    fun requestDailyVoice() {
        request(dailyVoice) {
            RequestManager.getInstance().apiService.getDailyVoice().dataConvert()
        }
    }

    fun requestDynamicListByUser(id: Long, lastId: Long) {
        // The by-user feed and the category feed both publish to dynamicFeeds. An observer cannot
        // tell which request a result came from, and whichever call finishes last wins.
        request(dynamicFeeds) {
            RequestManager.getInstance().apiService.getDynamicFeedListByUser(lastId = lastId, userId = id)
                .dataConvert()
        }
    }

    /**
     * pageInfo is the paging cursor passed through to the body as page_info. This class neither
     * parses nor checks it.
     */
    fun requestDynamicList(pageInfo: String, type: Int) {
        request(dynamicFeeds) {
            RequestManager.getInstance().apiService.getDynamicFeedList(
                DynamicListV3Body(
                    cat = type, page_info = pageInfo
                )
            ).dataConvert()
        }
    }

    fun requestHomeBanner() {
        request(banner) {
            RequestManager.getInstance().apiService.getHomeBanner().dataConvert()
        }
    }

    fun requestNewUserActivity() {
        request(newUserActivity) {
            RequestManager.getInstance().apiService.getNewUserActivity().dataConvert()
        }
    }

    fun requestRecommendList(nextPageInfo: String, id: Long) {
        request(homeLiving) {
            RequestManager.getInstance().apiService.getHomeRecommendList(
                RecommendListBody(
                    nextPageInfo, id
                )
            ).dataConvert()
        }
    }

    fun requestRecommendTabList(category: Int) {
        request(recommendTabs) {
            RequestManager.getInstance().apiService.getRecommendRoomCategories(category)
                .dataConvert()
        }
    }

    /**
     * Unlike requestRecommendTabList, this waits for the call and then writes recommendTabs
     * itself. Assigning value rather than using postValue means the caller must resume on the main
     * thread, or LiveData throws.
     */
    suspend fun requestRecommendTabListSync(category: Int) {
        val result =
            RequestManager.getInstance().apiService.getRecommendRoomCategories(category)
                .dataConvert()
        recommendTabs.value = result
    }

    /**
     * pageSize defaults to 0. Because it comes before currentTimestamp, callers that want the
     * default must pass currentTimestamp by name.
     */
    fun requestUpcomingList(page: Int, pageSize: Int = 0, currentTimestamp: Long) {
        request(upcomingList) {
            RequestManager.getInstance().apiService.getHomeUpcomingList(
                OrderByListBody(
                    page,
                    pageSize,
                    currentTimestamp
                )
            ).dataConvert()
        }
    }

    fun updateSettingConfig(settingConfig: SettingConfig) {
        // This posts to settingUpdate, not settingConfig, so a successful update does not refresh
        // the cached config. Call requestSettingConfig again if the new values are needed.
        request(settingUpdate) {
            RequestManager.getInstance().apiService.updateSettingConfig(settingConfig).dataConvert()
        }
    }

    fun requestDynamicTabGroup() {
        request(dynamicTabGroup) {
            RequestManager.getInstance().apiService.getMomentTabs().dataConvert()
        }
    }

    /**
     * 偶数分组的用户不请求
     */
    fun requestFirstRecommendRoom() {
        // Users whose group number is even never fire this request, so firstRecommendRoom keeps
        // whatever value it had before. With Kotlin's rem, a negative even group also gives 0 and
        // is skipped, while a negative odd group gives -1 and goes through.
        if (GroupManager.group.rem(2) == 0)
            return

        request(firstRecommendRoom) {
            RequestManager.getInstance().apiService.inviteMeIntoARoom().dataConvert()
        }
    }

    fun requestGlobalSetting() {
        request(globalSetting) {
            RequestManager.getInstance().apiService.getGlobalSetting().dataConvert()
        }
    }

    fun requestHasNewNotification(id: Long, page: Int) {
        request(notificationCheck) {
            RequestManager.getInstance().apiService.getHasNewNotification(id, page).dataConvert()
        }
    }

    fun requestHomeWidget() {
        request(homeWidget) {
            RequestManager.getInstance().apiService.getHomeWidget().dataConvert()
        }

    }
}
