/*
 * Declares the app's HTTP contract as a Retrofit interface. Each suspend method binds one server
 * path and verb to a typed call, and a Retrofit instance built elsewhere generates the
 * implementation. Input travels as @Query values, a free-form @QueryMap or a single @Body object
 * that the configured converter serializes. Results come back converted into a BaseResp wrapper
 * around a model type, except for the one streaming AI chat call, which returns the raw OkHttp
 * ResponseBody. The interface holds no state, so paging (feeding back pageNo, page or lastId) and
 * any pairing of calls such as like/unlike or subscribe/unsubscribe are the caller's job. Several
 * paths are bound by more than one method, and a few paths lack the leading slash, which changes
 * how Retrofit resolves them.
 */
package com.valtemex.melody.api.restapi

import com.valtemex.melody.account.AccountCoinBean
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.model.AdStatusBean
import com.valtemex.melody.api.restapi.model.AgoraTokensBean
import com.valtemex.melody.api.restapi.model.AgreementBean
import com.valtemex.melody.api.restapi.model.AiGlobalSettingBean
import com.valtemex.melody.api.restapi.model.AiImageListBean
import com.valtemex.melody.api.restapi.model.AlbumDetailBean
import com.valtemex.melody.api.restapi.model.AlbumHostList
import com.valtemex.melody.api.restapi.model.AlbumSubscribeListBean
import com.valtemex.melody.api.restapi.model.AssociationInfo
import com.valtemex.melody.api.restapi.model.AudioListBean
import com.valtemex.melody.api.restapi.model.AvatarListBean
import com.valtemex.melody.api.restapi.model.BarrageList
import com.valtemex.melody.api.restapi.model.BaseResp
import com.valtemex.melody.api.restapi.model.BonusTaskListBean
import com.valtemex.melody.api.restapi.model.CertInfo
import com.valtemex.melody.api.restapi.model.ClubStyleBean
import com.valtemex.melody.api.restapi.model.ColorDetailBean
import com.valtemex.melody.api.restapi.model.ColumnDetailBean
import com.valtemex.melody.api.restapi.model.ColumnTopicListBean
import com.valtemex.melody.api.restapi.model.ContentBean
import com.valtemex.melody.api.restapi.model.CoverListBean
import com.valtemex.melody.api.restapi.model.CreateRoomBean
import com.valtemex.melody.api.restapi.model.DailyVoiceBean
import com.valtemex.melody.api.restapi.model.DetailBannerBean
import com.valtemex.melody.api.restapi.model.DetailRoomBean
import com.valtemex.melody.api.restapi.model.DynamicDetailCategoryList
import com.valtemex.melody.api.restapi.model.DynamicFeedList
import com.valtemex.melody.api.restapi.model.DynamicTopicCategoryList
import com.valtemex.melody.api.restapi.model.EmojiGroupVersionBean
import com.valtemex.melody.api.restapi.model.EndBean
import com.valtemex.melody.api.restapi.model.EndRoomStateBean
import com.valtemex.melody.api.restapi.model.FaceDetectResultBean
import com.valtemex.melody.api.restapi.model.FansBean
import com.valtemex.melody.api.restapi.model.FirstRecRoomBean
import com.valtemex.melody.api.restapi.model.FollowFansNumBean
import com.valtemex.melody.api.restapi.model.FollowResultBean
import com.valtemex.melody.api.restapi.model.FollowTwoWayBean
import com.valtemex.melody.api.restapi.model.FollowsBean
import com.valtemex.melody.api.restapi.model.GifGroupInfoBean
import com.valtemex.melody.api.restapi.model.GiftRankList
import com.valtemex.melody.api.restapi.model.GiftRankResultBean
import com.valtemex.melody.api.restapi.model.GiftReceivedList
import com.valtemex.melody.api.restapi.model.GlobalSetting
import com.valtemex.melody.api.restapi.model.HandUpListBean
import com.valtemex.melody.api.restapi.model.HomeCategoryListBean
import com.valtemex.melody.api.restapi.model.HomeLivingBean
import com.valtemex.melody.api.restapi.model.HomeWidgetResult
import com.valtemex.melody.api.restapi.model.HomeWidgetSchemeResult
import com.valtemex.melody.api.restapi.model.HostAlbumListDetailBean
import com.valtemex.melody.api.restapi.model.HotScoreBean
import com.valtemex.melody.api.restapi.model.HxUserBean
import com.valtemex.melody.api.restapi.model.HxUserListBean
import com.valtemex.melody.api.restapi.model.InsteadPayUserListBean
import com.valtemex.melody.api.restapi.model.InvitationBean
import com.valtemex.melody.api.restapi.model.InvitationV2Bean
import com.valtemex.melody.api.restapi.model.InvitedUsersBean
import com.valtemex.melody.api.restapi.model.LoginModel
import com.valtemex.melody.api.restapi.model.ManagerListBean
import com.valtemex.melody.api.restapi.model.MasterAudioList
import com.valtemex.melody.api.restapi.model.MemberBean
import com.valtemex.melody.api.restapi.model.MomentDetailBean
import com.valtemex.melody.api.restapi.model.MusicListBean
import com.valtemex.melody.api.restapi.model.NewUserActivity
import com.valtemex.melody.api.restapi.model.NotificationCheckBean
import com.valtemex.melody.api.restapi.model.OSSToken
import com.valtemex.melody.api.restapi.model.PayCoinList
import com.valtemex.melody.api.restapi.model.PayHisListBean
import com.valtemex.melody.api.restapi.model.PayResultBean
import com.valtemex.melody.api.restapi.model.PersonalMomentRespBean
import com.valtemex.melody.api.restapi.model.PodcastBean
import com.valtemex.melody.api.restapi.model.PodcastListBean
import com.valtemex.melody.api.restapi.model.PodcastTabListBean
import com.valtemex.melody.api.restapi.model.PrepayIdBean
import com.valtemex.melody.api.restapi.model.PunishmentBean
import com.valtemex.melody.api.restapi.model.QrCodeBean
import com.valtemex.melody.api.restapi.model.RecommendTopicInfo
import com.valtemex.melody.api.restapi.model.ResultBean
import com.valtemex.melody.api.restapi.model.RoomMemberBean
import com.valtemex.melody.api.restapi.model.RoomTagList
import com.valtemex.melody.api.restapi.model.RoomUserBody
import com.valtemex.melody.api.restapi.model.SearchRoomListBean
import com.valtemex.melody.api.restapi.model.SentCommentsBean
import com.valtemex.melody.api.restapi.model.SettingConfig
import com.valtemex.melody.api.restapi.model.SharableBean
import com.valtemex.melody.api.restapi.model.ShareUrlBean
import com.valtemex.melody.api.restapi.model.SignStatusInfo
import com.valtemex.melody.api.restapi.model.SignStatusResultInfo
import com.valtemex.melody.api.restapi.model.SpeakerListBean
import com.valtemex.melody.api.restapi.model.StatusBean
import com.valtemex.melody.api.restapi.model.SzoneCoverListBean
import com.valtemex.melody.api.restapi.model.SzoneDetailListBean
import com.valtemex.melody.api.restapi.model.SzoneIdBean
import com.valtemex.melody.api.restapi.model.TestQuestionsBean
import com.valtemex.melody.api.restapi.model.TokenBean
import com.valtemex.melody.api.restapi.model.TopicCommentListBean
import com.valtemex.melody.api.restapi.model.TopicDataBean
import com.valtemex.melody.api.restapi.model.TopicDataList
import com.valtemex.melody.api.restapi.model.UnionSearchListBean
import com.valtemex.melody.api.restapi.model.UpdateBean
import com.valtemex.melody.api.restapi.model.UserAccountBean
import com.valtemex.melody.api.restapi.model.UserInfoInRoom
import com.valtemex.melody.api.restapi.model.UserPersonalBean
import com.valtemex.melody.api.restapi.model.UserProfileExtBean
import com.valtemex.melody.api.restapi.model.UserRoomBean
import com.valtemex.melody.api.restapi.model.VerifyCertBean
import com.valtemex.melody.api.restapi.model.VoiceDetectBean
import com.valtemex.melody.api.restapi.model.VoiceRegistryBean
import com.valtemex.melody.api.restapi.model.WelcomeBean
import com.valtemex.melody.api.restapi.model.badge.BadgeListResultBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgListBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatValueBean
import com.valtemex.melody.api.restapi.model.home.ai.AiHintListBean
import com.valtemex.melody.api.restapi.model.home.ai.AiListBean
import com.valtemex.melody.api.restapi.model.home.ai.ExpressModeInfo
import com.valtemex.melody.api.restapi.model.home.coin.CoinMdseList
import com.valtemex.melody.api.restapi.model.wc.WCAvatarFrameListBean
import com.valtemex.melody.api.restapi.model.wc.WCBadgeListBean
import com.valtemex.melody.api.restapi.model.wc.WCBubbleListBean
import com.valtemex.melody.api.restapi.requestbody.AIPayApplyBody
import com.valtemex.melody.api.restapi.requestbody.AdCheckBody
import com.valtemex.melody.api.restapi.requestbody.AgoraTokenBody
import com.valtemex.melody.api.restapi.requestbody.AgreementBody
import com.valtemex.melody.api.restapi.requestbody.AiChatBody
import com.valtemex.melody.api.restapi.requestbody.AiGraphActionBody
import com.valtemex.melody.api.restapi.requestbody.AiGraphTypeBody
import com.valtemex.melody.api.restapi.requestbody.AiImageBody
import com.valtemex.melody.api.restapi.requestbody.AiUserIdBody
import com.valtemex.melody.api.restapi.requestbody.AiWriteBody
import com.valtemex.melody.api.restapi.requestbody.AlbumBody
import com.valtemex.melody.api.restapi.requestbody.AlbumPageBody
import com.valtemex.melody.api.restapi.requestbody.AlbumPodcastPageBody
import com.valtemex.melody.api.restapi.requestbody.BarrageBody
import com.valtemex.melody.api.restapi.requestbody.BindDeeplinkBody
import com.valtemex.melody.api.restapi.requestbody.BindTokenBody
import com.valtemex.melody.api.restapi.requestbody.CashReqBody
import com.valtemex.melody.api.restapi.requestbody.ChangePosBody
import com.valtemex.melody.api.restapi.requestbody.ChatMsgPullRequestBody
import com.valtemex.melody.api.restapi.requestbody.ColorSubmitBody
import com.valtemex.melody.api.restapi.requestbody.ColumnAddNumBody
import com.valtemex.melody.api.restapi.requestbody.ColumnBody
import com.valtemex.melody.api.restapi.requestbody.ColumnTopicListBody
import com.valtemex.melody.api.restapi.requestbody.CreateRoomBody
import com.valtemex.melody.api.restapi.requestbody.DeleteTopicCommentBody
import com.valtemex.melody.api.restapi.requestbody.DetectBody
import com.valtemex.melody.api.restapi.requestbody.DoLoginBody
import com.valtemex.melody.api.restapi.requestbody.DynamicListV3Body
import com.valtemex.melody.api.restapi.requestbody.EmojiGroupVersionBody
import com.valtemex.melody.api.restapi.requestbody.ExpiredPageNoBody
import com.valtemex.melody.api.restapi.requestbody.ExpressModeBody
import com.valtemex.melody.api.restapi.requestbody.FaceCertBody
import com.valtemex.melody.api.restapi.requestbody.FansClubNameBody
import com.valtemex.melody.api.restapi.requestbody.FansClubOwnerBody
import com.valtemex.melody.api.restapi.requestbody.GenderBody
import com.valtemex.melody.api.restapi.requestbody.GenderOpenIdBody
import com.valtemex.melody.api.restapi.requestbody.GifGroupBody
import com.valtemex.melody.api.restapi.requestbody.GiftRankListBody
import com.valtemex.melody.api.restapi.requestbody.GiftRankUserBody
import com.valtemex.melody.api.restapi.requestbody.GpayVerifyBody
import com.valtemex.melody.api.restapi.requestbody.GroupMsgBody
import com.valtemex.melody.api.restapi.requestbody.HostPageBody
import com.valtemex.melody.api.restapi.requestbody.HotScoreBody
import com.valtemex.melody.api.restapi.requestbody.HxUidBody
import com.valtemex.melody.api.restapi.requestbody.HxUidListBody
import com.valtemex.melody.api.restapi.requestbody.IDBody
import com.valtemex.melody.api.restapi.requestbody.InvateOpenMicBody
import com.valtemex.melody.api.restapi.requestbody.InvitationBody
import com.valtemex.melody.api.restapi.requestbody.LastIdBody
import com.valtemex.melody.api.restapi.requestbody.LikeTopicCommentBody
import com.valtemex.melody.api.restapi.requestbody.LoginDeviceBody
import com.valtemex.melody.api.restapi.requestbody.MomentBody
import com.valtemex.melody.api.restapi.requestbody.MomentTopicQueryBody
import com.valtemex.melody.api.restapi.requestbody.MuteBody
import com.valtemex.melody.api.restapi.requestbody.OneKeyBody
import com.valtemex.melody.api.restapi.requestbody.OrderByListBody
import com.valtemex.melody.api.restapi.requestbody.OssBody
import com.valtemex.melody.api.restapi.requestbody.PageBody
import com.valtemex.melody.api.restapi.requestbody.PageInfoBody
import com.valtemex.melody.api.restapi.requestbody.PageNoDefaultBody
import com.valtemex.melody.api.restapi.requestbody.PayApplyBody
import com.valtemex.melody.api.restapi.requestbody.PeerMsgBody
import com.valtemex.melody.api.restapi.requestbody.PersonalMomentBody
import com.valtemex.melody.api.restapi.requestbody.PodcastBody
import com.valtemex.melody.api.restapi.requestbody.QrQueryBody
import com.valtemex.melody.api.restapi.requestbody.QueryPayBody
import com.valtemex.melody.api.restapi.requestbody.RTMRoomBody
import com.valtemex.melody.api.restapi.requestbody.RankListBody
import com.valtemex.melody.api.restapi.requestbody.RecommendListBody
import com.valtemex.melody.api.restapi.requestbody.RegistryVoiceBody
import com.valtemex.melody.api.restapi.requestbody.ReleaseMicBody
import com.valtemex.melody.api.restapi.requestbody.ReportBody
import com.valtemex.melody.api.restapi.requestbody.ReportUserBody
import com.valtemex.melody.api.restapi.requestbody.RoomBody
import com.valtemex.melody.api.restapi.requestbody.RoomIdBody
import com.valtemex.melody.api.restapi.requestbody.RoomInviteBody
import com.valtemex.melody.api.restapi.requestbody.RoomNoBody
import com.valtemex.melody.api.restapi.requestbody.RoomPageBody
import com.valtemex.melody.api.restapi.requestbody.RoomUserIdBody
import com.valtemex.melody.api.restapi.requestbody.RoomWidgetBody
import com.valtemex.melody.api.restapi.requestbody.SearchPageBody
import com.valtemex.melody.api.restapi.requestbody.SectionIdBody
import com.valtemex.melody.api.restapi.requestbody.SelfHelpBody
import com.valtemex.melody.api.restapi.requestbody.SendTopicBody
import com.valtemex.melody.api.restapi.requestbody.SexBody
import com.valtemex.melody.api.restapi.requestbody.ShareFinishBody
import com.valtemex.melody.api.restapi.requestbody.ShareSuccessEventBody
import com.valtemex.melody.api.restapi.requestbody.SubscribeColumnBody
import com.valtemex.melody.api.restapi.requestbody.SzoneId
import com.valtemex.melody.api.restapi.requestbody.SzoneIdBody
import com.valtemex.melody.api.restapi.requestbody.SzoneUpdateBody
import com.valtemex.melody.api.restapi.requestbody.TabBody
import com.valtemex.melody.api.restapi.requestbody.TabRecBody
import com.valtemex.melody.api.restapi.requestbody.ThirdPartBody
import com.valtemex.melody.api.restapi.requestbody.TopicBody
import com.valtemex.melody.api.restapi.requestbody.TopicCommentBody
import com.valtemex.melody.api.restapi.requestbody.TopicIdBody
import com.valtemex.melody.api.restapi.requestbody.TopicTabBody
import com.valtemex.melody.api.restapi.requestbody.URLBody
import com.valtemex.melody.api.restapi.requestbody.UnionIdBody
import com.valtemex.melody.api.restapi.requestbody.UnionSignStateTypeBody
import com.valtemex.melody.api.restapi.requestbody.UnionTypeIdBody
import com.valtemex.melody.api.restapi.requestbody.UpdateBody
import com.valtemex.melody.api.restapi.requestbody.UpdateRoomInfoBody
import com.valtemex.melody.api.restapi.requestbody.UpdateUserProfileBody
import com.valtemex.melody.api.restapi.requestbody.UploadEventBody
import com.valtemex.melody.api.restapi.requestbody.UserIdBody
import com.valtemex.melody.api.restapi.requestbody.UserPageBody
import com.valtemex.melody.api.restapi.requestbody.UserPageInfoBody
import com.valtemex.melody.api.restapi.requestbody.UserPageNoBody
import com.valtemex.melody.api.restapi.requestbody.UserRoomBody
import com.valtemex.melody.api.restapi.requestbody.VerificationBody
import com.valtemex.melody.api.restapi.requestbody.VerifyMetaInfo
import com.valtemex.melody.api.restapi.requestbody.WidgetSchemeBody
import com.valtemex.melody.utils.splash.SplashResult

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

interface ApiService {

    /**
     * Both ids are written into the query string with toString(), so roomId 5 and lastId 0 become
     * ?roomId=5&lastId=0. Both parameters are non-null Longs, so a value is always sent and the
     * caller must choose its own starting lastId.
     */
    @GET("/live/chat/danmaku")
    suspend fun getDanmakuList(
        @Query("roomId") roomId: Long,
        @Query("lastId") lastId: Long
    ): BaseResp<BarrageList?>

    /**
     * Query pairs appear in declaration order, so page 2 for user 42 yields ?pageNo=2&userId=42.
     * The next method declares the same two values the other way round, so named arguments keep
     * them from being swapped.
     */
    @GET("/live/room/list/bymaster")
    suspend fun getLivingRoomByHost(
        @Query("pageNo") pageNo: Int,
        @Query("userId") userId: Long
    ): BaseResp<UserRoomBean?>

    /**
     * Takes the same userId/pageNo pair as getLivingRoomByHost but reads a different list path. It
     * parses into MasterAudioList instead of UserRoomBean.
     */
    @GET("/live/room/audio/list/bymaster")
    suspend fun getAudioListByMaster(
        @Query("userId") userId: Long,
        @Query("pageNo") pageNo: Int
    ): BaseResp<MasterAudioList?>

    /**
     * tab is a Long sent as a plain query value. AudioListBean is also the result of
     * getAudioListRecommend, so both lists reach callers in one shape.
     */
    @GET("/live/room/audio/list/home")
    suspend fun getAudioListHome(
        @Query("tab") tab: Long,
        @Query("pageNo") pageNo: Int
    ): BaseResp<AudioListBean?>

    /**
     * PodcastListBean is shared with getRecommendPodcast and getPodcastList, so per-host,
     * recommended and album podcast lists can be handled by the same code.
     */
    @GET("/live/podcast/list/bymaster")
    suspend fun getPodcastListByMaster(
        @Query("pageNo") pageNo: Int,
        @Query("userId") userId: Long
    ): BaseResp<PodcastListBean?>

    /**
     * Reads one moment by a single query id. Liking, unliking and deleting a moment go through
     * POST calls that carry a MomentBody instead.
     */
    @GET("/social/moment/detail")
    suspend fun getMomentDetail(
        @Query("momentId") momentId: Long
    ): BaseResp<MomentDetailBean?>

    /**
     * Paged by pageNo alone. No user id is passed, so nothing in this call picks whose invitees
     * are listed.
     */
    @GET("/user/center/invitation-code/invited-users")
    suspend fun getInvitedUsers(
        @Query("pageNo") pageNo: Int
    ): BaseResp<InvitedUsersBean?>

    /**
     * Two overloads share this path; this one sends five query values and leaves commentId out.
     * For example, domainId 7, postId 9, orderBy 1, page 1 and domainType 2 give
     * ?domainId=7&postId=9&orderBy=1&page=1&domainType=2. The paging key here is page, not pageNo.
     */
    @GET("/live/comment/list")
    suspend fun getTopicCommentList(
        @Query("domainId") domainId: Long,
        @Query("postId") postId: Long,
        @Query("orderBy") orderBy: Int,
        @Query("page") page: Int,
        @Query("domainType") domainType: Int
    ): BaseResp<TopicCommentListBean?>

    /**
     * Adds commentId between postId and orderBy. Kotlin picks between the two overloads by
     * argument count, so a five-argument call never sends commentId. Because every parameter is
     * non-null, the only way to leave commentId out is to call the other overload.
     */
    @GET("/live/comment/list")
    suspend fun getTopicCommentList(
        @Query("domainId") domainId: Long,
        @Query("postId") postId: Long,
        @Query("commentId") commentId: Long,
        @Query("orderBy") orderBy: Int,
        @Query("page") page: Int,
        @Query("domainType") domainType: Int
    ): BaseResp<TopicCommentListBean?>

    /**
     * type is an Int query value. The result type matches the per-host and album podcast lists.
     */
    @GET("/live/podcast/home/recommend")
    suspend fun getRecommendPodcast(
        @Query("type") type: Int
    ): BaseResp<PodcastListBean?>

    /**
     * group is an Int query value. HomeCategoryListBean is the same tab-list type returned by the
     * AI, moment, szone discovery and podcast tab calls.
     */
    @GET("/live/home/room/tabs")
    suspend fun getRecommendRoomCategories(
        @Query("group") group: Int
    ): BaseResp<HomeCategoryListBean?>

    /**
     * Looks up a user's current room by userId. The answer is parsed as UserPersonalBean rather
     * than a room type.
     */
    @GET("/live/room/living/current")
    suspend fun getLivingRoomCurrent(
        @Query("userId") userId: Long
    ): BaseResp<UserPersonalBean?>

    /**
     * Carries no parameters at all. It returns the same AudioListBean shape as getAudioListHome.
     */
    @GET("/live/room/audio/list/recommend")
    suspend fun getAudioListRecommend(): BaseResp<AudioListBean?>

    /**
     * Every map entry becomes one query pair, so the caller alone decides which keys are sent. For
     * example, mapOf("userId" to "42", "pageNo" to "1") produces ?userId=42&pageNo=1 in the map's
     * iteration order. Values must already be strings, and an empty map sends the bare path.
     */
    @GET("/user/relation/fans")
    suspend fun getUserFans(
        @QueryMap params: Map<String, String>
    ): BaseResp<FansBean?>

    /**
     * Uses the same free-form map as getUserFans, so key names are not checked at compile time. A
     * misspelled key is simply sent as an extra parameter.
     */
    @GET("/user/relation/follows")
    suspend fun getUserFollows(
        @QueryMap params: Map<String, String>
    ): BaseResp<FollowsBean?>

    /**
     * Same map convention as the fans and follows lists. The caller has to supply the identifying
     * keys this count call needs.
     */
    @GET("/user/relation/follow-fans-num")
    suspend fun getUserFollowsFansNum(
        @QueryMap params: Map<String, String>
    ): BaseResp<FollowFansNumBean?>

    /**
     * A read that uses POST with no body, unlike getSettingConfig just below, which uses GET.
     * Changing the verb here would change the request the server receives.
     */
    @POST("/live/global/setting")
    suspend fun getGlobalSetting(): BaseResp<GlobalSetting?>

    /**
     * The SettingConfig returned here is the same type that updateSettingConfig posts as its body.
     * A caller can therefore read one object, change it and send it back.
     */
    @GET("/user/center/setting/info")
    suspend fun getSettingConfig(): BaseResp<SettingConfig?>

    @GET("/social/szone/topic/suggested")
    suspend fun getSuggestTopic() : BaseResp<ContentBean?>

    /**
     * Pages by a lastId cursor plus userId. The result is the same DynamicFeedList shape produced
     * by getDynamicFeedList, getColorFeedRecommendGroup and getTopicMomentList.
     */
    @GET("/live/feed/list/byuser/v2")
    suspend fun getDynamicFeedListByUser(
        @Query("lastId") lastId:Long,
        @Query("userId") userId:Long
    ) : BaseResp<DynamicFeedList?>

    /**
     * The only mic-related call here that takes a roomId query on a GET. The other mic calls post
     * a body.
     */
    @GET("/live/mic/handup-list")
    suspend fun getHandUpList(@Query("roomId") roomId: Long): BaseResp<HandUpListBean?>

    @GET("/assistant/material/daily-voice")
    suspend fun getDailyVoice(): BaseResp<DailyVoiceBean?>

    /**
     * Both lastId and lastType are non-null, so even the first check must send explicit values for
     * each.
     */
    @GET("/notification/hasnew/v2")
    suspend fun getHasNewNotification(
        @Query("lastId") lastId: Long,
        @Query("lastType") lastType: Int
    ): BaseResp<NotificationCheckBean?>

    /**
     * Uses the generic query key id rather than a descriptive one, paired with pageNo for paging.
     */
    @GET("/social/szone/subscribers")
    suspend fun getSzoneSubscribers(
        @Query("id") id: Long,
        @Query("pageNo") pageNo: Int
    ): BaseResp<SzoneSubscriers?>

    /**
     * A separate GET at /invitation-code/v2 returns InvitationV2Bean. The two calls differ only in
     * path and result type.
     */
    @GET("/user/center/invitation-code")
    suspend fun getUserInvitationCode(): BaseResp<InvitationBean?>

    @Streaming
    @POST("/stream/ai/chat/create")
    suspend fun postAiChatCreateStream(
        @Body body: AiChatBody
    ): ResponseBody

    /**
     * Posts a GroupMsgBody to the room-wide send path. The peer calls below use PeerMsgBody
     * instead.
     */
    @POST("/live/mic/sendgroupmsg")
    suspend fun sendGroupMsg(@Body body: GroupMsgBody): BaseResp<Any>

    /**
     * Same PeerMsgBody as sendP2PMsg, with only the path differing. One body object can be sent to
     * either endpoint.
     */
    @POST("/live/mic/flipped/send-msg")
    suspend fun sendFlippedP2PMsg(@Body body: PeerMsgBody): BaseResp<Any>

    @POST("/live/mic/sendmsginroom")
    suspend fun sendP2PMsg(@Body body: PeerMsgBody): BaseResp<Any>

    /**
     * Updates the fans club name. The style lookup and set-as-default calls take a
     * FansClubOwnerBody instead of FansClubNameBody.
     */
    @POST("/user/center/fans-club/update")
    suspend fun editFansClubName(@Body body: FansClubNameBody): BaseResp<Any>

    /**
     * Shares this path with postDeleteSection. This method sends an IDBody and that one a
     * SectionIdBody, so the JSON field names each type serializes to decide what the server
     * receives. The declared results also differ, BaseResp<Any> here and BaseResp<Any?> there.
     */
    @POST("/ai/chat/message/remove")
    suspend fun postDeleteAiChat(@Body body: IDBody): BaseResp<Any>

    /**
     * A read issued as a POST with no body. It returns the colour detail that getTestQuestions and
     * submitTest work alongside.
     */
    @POST("/user/center/color/detail")
    suspend fun getColorDetail(): BaseResp<ColorDetailBean?>

    /**
     * Takes no body, unlike setFansClubAsDefault, which names the club through a
     * FansClubOwnerBody.
     */
    @POST("/user/relation/fans-club/default/clear")
    suspend fun clearDefaultFansClub(): BaseResp<Any>

    @POST("/user/center/login/required")
    suspend fun getLoginRequired(): BaseResp<ResultBean?>

    /**
     * Like and unlike of a headline send the same IDBody to sibling paths ending in /like and
     * /like/cancel.
     */
    @POST("/social/world/like")
    suspend fun likeHeadLine(@Body body: IDBody): BaseResp<Any>

    @POST("/social/world/like/cancel")
    suspend fun unlikeHeadLine(@Body body: IDBody): BaseResp<Any>

    /**
     * The three wear-centre lists share ExpiredPageNoBody for paging and differ in path and result
     * type. The matching wear and unwear calls further down each take an IDBody.
     */
    @POST("/user/center/wear-center/bubble-frames")
    suspend fun getBubbleFrames(@Body body: ExpiredPageNoBody): BaseResp<WCBubbleListBean?>

    /**
     * Same ExpiredPageNoBody paging as getBubbleFrames. The result is parsed as WCBadgeListBean.
     */
    @POST("/user/center/wear-center/medals")
    suspend fun getWearMedalList(@Body body: ExpiredPageNoBody): BaseResp<WCBadgeListBean?>

    /**
     * Third wear-centre list with the same body type. It returns WCAvatarFrameListBean.
     */
    @POST("/user/center/wear-center/avatar-frames")
    suspend fun getAvatarFrames(@Body body: ExpiredPageNoBody): BaseResp<WCAvatarFrameListBean?>

    @POST("/user/center/ai-point/task/list")
    suspend fun getBonusTaskList(): BaseResp<BonusTaskListBean?>

    /**
     * Sends a ThirdPartBody and gets back an untyped payload. Callers can read only what BaseResp
     * itself exposes.
     */
    @POST("/user/center/login/thirdparty/status")
    suspend fun thirdPartStatus(@Body body: ThirdPartBody): BaseResp<Any>

    /**
     * Declared with BaseResp<Any?>, so the payload is untyped and may be null.
     */
    @POST("/user/center/thirdparty/token/bind")
    suspend fun bindToken(@Body body: BindTokenBody): BaseResp<Any?>

    @POST("/user/center/bind/deep-link")
    suspend fun bindDeeplink(@Body body: BindDeeplinkBody): BaseResp<Any?>

    /**
     * Posts a GenderBody to a voice-skipping path. This is one of three gender-bearing bodies
     * here, alongside GenderOpenIdBody for login and SexBody for profile edits.
     */
    @POST("/user/center/skip-voice")
    suspend fun postSkipVoice(@Body body: GenderBody): BaseResp<Any>

    /**
     * Fetched with no body. Accepting the agreement is a separate call, agreeAgreement, which
     * posts an AgreementBody.
     */
    @POST("/user/center/agreement/newest")
    suspend fun getNewestAgreement(): BaseResp<AgreementBean?>

    /**
     * No body is declared, so nothing in this call itself names which account is removed.
     */
    @POST("/user/center/unregister")
    suspend fun cancelMyAccount(): BaseResp<Any>

    /**
     * Like, unlike and delete of a moment all take a MomentBody, so one body built from a moment
     * id can drive all three.
     */
    @POST("/social/moment/like")
    suspend fun likeMoment(@Body requestBody: MomentBody): BaseResp<Any>

    @POST("/social/moment/like/cancel")
    suspend fun unlikeMoment(@Body body: MomentBody): BaseResp<Any>

    /**
     * Shares MomentBody with the like calls; only the path selects deletion.
     */
    @POST("/social/moment/delete")
    suspend fun deleteMoment(
        @Body requestBody: MomentBody
    ): BaseResp<Any>

    /**
     * Cancels a topic like. It shares TopicBody with likeTopic and deleteTopicMsg, so the path
     * alone selects the action.
     */
    @POST("/live/post/like/cancel")
    suspend fun likeCancelTopic(
        @Body requestBody: TopicBody
    ): BaseResp<Any>

    /**
     * These mic calls live under /mic rather than /live/mic. handsUp, handsDown, agreeOpenMic and
     * refuseOpenMic all send an RTMRoomBody.
     */
    @POST("/mic/request")
    suspend fun handsUp(@Body body: RTMRoomBody): BaseResp<Any>

    @POST("/mic/quit")
    suspend fun handsDown(@Body body: RTMRoomBody): BaseResp<Any>

    /**
     * Takes the same RTMRoomBody as the hand-raise calls. Agreement and refusal differ only by
     * path.
     */
    @POST("/mic/agree")
    suspend fun agreeOpenMic(@Body body: RTMRoomBody): BaseResp<Any>

    @POST("/mic/refuse")
    suspend fun refuseOpenMic(@Body body: RTMRoomBody): BaseResp<Any>

    /**
     * Uses its own ReleaseMicBody rather than RTMRoomBody.
     */
    @POST("/mic/release")
    suspend fun releaseMic(@Body body: ReleaseMicBody): BaseResp<Any>

    /**
     * Posts an InvateOpenMicBody to the /mic/commit path, not to a path named after invitation.
     */
    @POST("/mic/commit")
    suspend fun invateOpenMic(@Body body: InvateOpenMicBody): BaseResp<Any>

    /**
     * Under /live/mic, unlike the /mic calls above, and declared with a nullable untyped payload.
     */
    @POST("/live/mic/add")
    suspend fun selfHelpOnline(@Body body: SelfHelpBody): BaseResp<Any?>

    /**
     * Posts a DetectBody to the query path and returns VoiceRegistryBean. postRegistryVoice posts
     * a RegistryVoiceBody to the detect path and returns VoiceDetectBean.
     */
    @POST("/user/center/registry/voice/query")
    suspend fun pullForRegistryVoiceResult(@Body body: DetectBody): BaseResp<VoiceRegistryBean?>

    /**
     * Returns CreateRoomBean. beginLiveRoom and endLiveRoom later identify a room through
     * RoomBody.
     */
    @POST("/live/room/create")
    suspend fun createRoom(@Body body: CreateRoomBody): BaseResp<CreateRoomBean?>

    /**
     * Both commodity lists take no body and share CoinMdseList. Only the path suffix, vip/v2 or
     * credits, separates them.
     */
    @POST("/account/pay/ai/mdse/list/vip/v2")
    suspend fun postMdseList(): BaseResp<CoinMdseList?>

    @POST("/account/pay/ai/mdse/list/credits")
    suspend fun postPointList(): BaseResp<CoinMdseList?>

    /**
     * Returns an untyped payload, so a caller can judge the verification only from the BaseResp
     * wrapper.
     */
    @POST("/account/pay/google/verify")
    suspend fun postGpayVerify(@Body body: GpayVerifyBody): BaseResp<Any>

    /**
     * Paged through UserPageInfoBody. The result is AiChatMsgListBean, not the adapter type that
     * queryMsgResponse returns.
     */
    @POST("/ai/chat/message/list")
    suspend fun postAIChatMessageList(@Body body: UserPageInfoBody): BaseResp<AiChatMsgListBean?>

    /**
     * Reads an order's state from a QueryPayBody. PayResultBean is the only pay-status type in
     * this interface.
     */
    @POST("/account/pay/order/query")
    suspend fun queryPayResult(@Body body: QueryPayBody): BaseResp<PayResultBean?>

    /**
     * Non-streaming twin of postAiChatCreateStream with the same AiChatBody. It suspends until the
     * whole AiChatValueBean has been converted.
     */
    @POST("/ai/chat/message/create")
    suspend fun postAiChatCreate(@Body body: AiChatBody): BaseResp<AiChatValueBean?>

    /**
     * Same path as postDeleteAiChat but with a SectionIdBody. Which one a caller uses decides the
     * body shape the server sees.
     */
    @POST("/ai/chat/message/remove")
    suspend fun postDeleteSection(@Body body: SectionIdBody): BaseResp<Any?>

    /**
     * Sends a ChatMsgPullRequestBody and returns AiChatMsgAdapterBean, a different result type
     * from the message list call.
     */
    @POST("/ai/chat/message/query-response")
    suspend fun queryMsgResponse(@Body body: ChatMsgPullRequestBody): BaseResp<AiChatMsgAdapterBean?>

    /**
     * AiUserIdBody is shared by thread removal, thread restart, express-mode info and hint
     * refresh. Only the path picks the action.
     */
    @POST("/ai/chat/thread/remove")
    suspend fun postDeleteAiConversation(@Body body: AiUserIdBody): BaseResp<Any?>

    /**
     * PageInfoBody is also used by getAiHomeList, so both lists page the same way on the client
     * side.
     */
    @POST("/account/pay/ai/order/list")
    suspend fun getAiPayList(@Body body: PageInfoBody): BaseResp<PayHisListBean?>

    /**
     * All four login calls in this interface return LoginModel: this one, postLoginDevice,
     * loginUseOpenId and oneKeyLogin. Their body types differ.
     */
    @POST("/user/center/login/do")
    suspend fun doLogin(@Body params: DoLoginBody): BaseResp<LoginModel?>

    @POST("/user/center/login/device")
    suspend fun postLoginDevice(@Body params: LoginDeviceBody): BaseResp<LoginModel?>

    /**
     * Sends a GenderOpenIdBody, so gender travels with the open id in the same login request.
     */
    @POST("/user/center/external/device/login/do")
    suspend fun loginUseOpenId(@Body params: GenderOpenIdBody): BaseResp<LoginModel?>

    /**
     * Result type is VoiceDetectBean. The query call above returns VoiceRegistryBean instead.
     */
    @POST("/user/center/registry/voice/detect")
    suspend fun postRegistryVoice(@Body params: RegistryVoiceBody): BaseResp<VoiceDetectBean?>

    /**
     * Returns the shared HomeCategoryListBean tab shape, here for the AI home.
     */
    @POST("/ai/home/tabs")
    suspend fun postAiHomeTabs(): BaseResp<HomeCategoryListBean?>

    /**
     * Same AiUserIdBody as thread removal, posted to the restart path instead.
     */
    @POST("/ai/chat/thread/restart")
    suspend fun postAiRestart(@Body body: AiUserIdBody): BaseResp<Any?>

    /**
     * Sends a URLBody and returns SharableBean.
     */
    @POST("/assistant/url/sharable")
    suspend fun getUrlSharable(@Body body: URLBody): BaseResp<SharableBean?>

    /**
     * Returns only the nested DetailBannerBean.BannersBean type. getDetailBanner returns the full
     * DetailBannerBean for a room.
     */
    @POST("/assistant/banner/list")
    suspend fun getHomeBanner(): BaseResp<DetailBannerBean.BannersBean?>

    @POST("/ai/chat/ai-user/list")
    suspend fun getAiHomeList(@Body body: PageInfoBody): BaseResp<AiListBean?>

    /**
     * Same path as getPayAppResult, which sends a PayApplyBody instead of an AIPayApplyBody. Both
     * expect PrepayIdBean, and the chosen body type alone decides the JSON sent.
     */
    @POST("/account/pay/ai/order/apply")
    suspend fun applyAiOrder(@Body body: AIPayApplyBody): BaseResp<PrepayIdBean?>

    /**
     * Each wear and unwear call takes an IDBody and posts to a path differing only in wear/unwear
     * and the item kind. A wrong method choice still sends a valid-looking request.
     */
    @POST("/user/center/wear-center/wear/bubble-frame")
    suspend fun wearBubbleFrame(@Body body: IDBody): BaseResp<Any>

    @POST("/user/center/wear-center/wear/medal")
    suspend fun wearMedal(@Body body: IDBody): BaseResp<Any>

    @POST("/user/center/wear-center/wear/avatar-frame")
    suspend fun wearAvatarFrame(@Body body: IDBody): BaseResp<Any>

    /**
     * Mirror of wearBubbleFrame on the unwear path, with the same IDBody.
     */
    @POST("/user/center/wear-center/unwear/bubble-frame")
    suspend fun unwearBubbleFrame(@Body body: IDBody): BaseResp<Any>

    @POST("/user/center/wear-center/unwear/medal")
    suspend fun unwearMedal(@Body body: IDBody): BaseResp<Any>

    @POST("/user/center/wear-center/unwear/avatar-frame")
    suspend fun unwearAvatarFrame(@Body body: IDBody): BaseResp<Any>

    /**
     * Pages with AlbumPageBody. getMySubAlbumList reads a similar subscription path with a
     * PageBody and a different result type.
     */
    @POST("/live/album/subscribe/list")
    suspend fun getSubscribeAlbumList(@Body body: AlbumPageBody): BaseResp<AlbumSubscribeListBean?>

    /**
     * The upcoming, recommended and upcoming-recommended lists, plus getAppointmentList, all
     * return HomeLivingBean. Each takes its own body type: OrderByListBody, RecommendListBody,
     * TabBody and PageBody.
     */
    @POST("/live/home/room/upcoming/list")
    suspend fun getHomeUpcomingList(@Body body: OrderByListBody): BaseResp<HomeLivingBean?>

    @POST("/live/home/room/recommend/list")
    suspend fun getHomeRecommendList(@Body body: RecommendListBody): BaseResp<HomeLivingBean?>

    @POST("/live/home/room/upcoming/recommend")
    suspend fun getHomeUpcomingRecommendList(@Body body: TabBody): BaseResp<HomeLivingBean?>

    /**
     * Reads certification info with no body. The verify init and describe calls further down post
     * VerifyMetaInfo and FaceCertBody.
     */
    @POST("/user/center/cert/info")
    suspend fun getCertInfo(): BaseResp<CertInfo?>

    @POST("/social/moment/tabs")
    suspend fun getMomentTabs(): BaseResp<HomeCategoryListBean?>

    /**
     * Takes no body and returns the same DynamicFeedList shape as the paged feed calls.
     */
    @POST("/live/feed/recommend/group")
    suspend fun getColorFeedRecommendGroup(): BaseResp<DynamicFeedList?>

    /**
     * The discovery tab list shares HomeCategoryListBean. The matching content list,
     * getSzoneDiscoveryList, posts an AiWriteBody.
     */
    @POST("/ai/creator/home/tab/list")
    suspend fun getSzoneDiscoveryTabs(): BaseResp<HomeCategoryListBean?>

    @GET("/user/center/invitation-code/v2")
    suspend fun getUserInvitationCodeV2(): BaseResp<InvitationV2Bean?>

    /**
     * Two overloads post to the same path, one with no body and one with a UserIdBody. Kotlin
     * picks by argument count, so the only wire difference is whether a body is sent.
     */
    @POST("/user/center/profile")
    suspend fun getUserProfile(): BaseResp<UserInfo?>

    @POST("/user/center/profile")
    suspend fun getUserProfile(@Body body: UserIdBody): BaseResp<UserInfo?>

    @POST("/user/center/activity/new-user")
    suspend fun getNewUserActivity(): BaseResp<NewUserActivity?>

    /**
     * Uses a request body, whereas getDynamicFeedListByUser sends lastId and userId as query
     * values. Both parse into DynamicFeedList.
     */
    @POST("/live/feed/list/v3")
    suspend fun getDynamicFeedList(@Body body: DynamicListV3Body): BaseResp<DynamicFeedList?>

    /**
     * The widget list takes no body, while the refresh call needs a WidgetSchemeBody and returns a
     * different result type.
     */
    @POST("/live/home/widget/list")
    suspend fun getHomeWidget(): BaseResp<HomeWidgetResult?>

    @POST("/live/home/widget/refresh")
    suspend fun getHomeWidgetScheme(@Body body: WidgetSchemeBody): BaseResp<HomeWidgetSchemeResult?>

    /**
     * Reads express-mode info with AiUserIdBody. Setting it needs the separate ExpressModeBody.
     */
    @POST("/ai/chat/thread/express-mode/info")
    suspend fun postGetExpressInfo(@Body body: AiUserIdBody): BaseResp<ExpressModeInfo?>

    @POST("/ai/chat/thread/express-mode/set")
    suspend fun postChangeExpressMode(@Body body: ExpressModeBody): BaseResp<Any>

    @POST("/ai/creator/home/list")
    suspend fun getSzoneDiscoveryList(@Body body: AiWriteBody): BaseResp<SzoneDetailListBean?>

    /**
     * Subscribe and unsubscribe share AlbumBody with getAlbumDetail and getAlbumHosts, so one body
     * per album serves all four.
     */
    @POST("/live/album/subscribe")
    suspend fun subscribeAlbum(@Body body: AlbumBody): BaseResp<Any>

    @POST("/live/album/unsubscribe")
    suspend fun unsubscribeAlbum(@Body body: AlbumBody): BaseResp<Any>

    /**
     * Posts to the same apply path as applyAiOrder and expects the same PrepayIdBean. Only the
     * body type differs.
     */
    @POST("/account/pay/ai/order/apply")
    suspend fun getPayAppResult(@Body body: PayApplyBody): BaseResp<PrepayIdBean?>

    /**
     * RoomBody is the identifier for many room calls here, including detail, banners, hot score,
     * speakers, share URL, booking, begin, end, stats, room report and room gift rank.
     */
    @POST("/live/room/detail/v2")
    suspend fun getLivingRoomDetail(@Body body: RoomBody): BaseResp<DetailRoomBean?>

    /**
     * ColumnBody is also used by reportColumn. Subscription to a column uses SubscribeColumnBody
     * instead.
     */
    @POST("/live/column/detail")
    suspend fun getColumnDetail(@Body body: ColumnBody): BaseResp<ColumnDetailBean?>

    /**
     * PodcastBody is shared with updatePodcastPlayNum, so the same body that loads a podcast can
     * bump its play count.
     */
    @POST("/live/podcast/detail")
    suspend fun getPodcastDetail(@Body body: PodcastBody): BaseResp<PodcastBean?>

    @POST("/live/column/unsubscribe")
    suspend fun cancelSubscribeColumn(@Body body: SubscribeColumnBody): BaseResp<Any>

    @POST("/live/podcast/update-play-num")
    suspend fun updatePodcastPlayNum(
        @Body body: PodcastBody
    ): BaseResp<Any>

    /**
     * Counts room-audio plays with a ColumnAddNumBody, separate from the podcast play-count call
     * above.
     */
    @POST("/live/room/audio/update-play-num")
    suspend fun addPlayNum(
        @Body body: ColumnAddNumBody
    ): BaseResp<Any?>

    /**
     * Takes no body, so nothing in the request states an amount.
     */
    @POST("/user/center/coin-to-ai-point")
    suspend fun postExchangeAiPoint(): BaseResp<Any>

    @POST("/live/column/subscribe")
    suspend fun subscribeColumn(@Body body: SubscribeColumnBody): BaseResp<Any>

    /**
     * Single-user lookup with HxUidBody. The list variant takes HxUidListBody and returns
     * HxUserListBean.
     */
    @POST("/social/hx/user")
    suspend fun getHxUserInfo(@Body body: HxUidBody): BaseResp<HxUserBean?>

    @POST("/social/hx/users")
    suspend fun getHxUserInfosList(@Body body: HxUidListBody): BaseResp<HxUserListBean?>

    /**
     * Questions come back with no body sent. Answers go out through submitTest with a
     * ColorSubmitBody.
     */
    @POST("/user/center/color/test/questions")
    suspend fun getTestQuestions(): BaseResp<TestQuestionsBean?>

    @POST("/user/center/color/test/submit")
    suspend fun submitTest(@Body body: ColorSubmitBody): BaseResp<Any?>

    @POST("/live/podcast/list")
    suspend fun getPodcastList(@Body body: AlbumPodcastPageBody): BaseResp<PodcastListBean?>

    /**
     * The path is the room audio list, but the method takes ColumnTopicListBody and parses into
     * ColumnTopicListBean.
     */
    @POST("/live/room/audio/list")
    suspend fun getColumnTopicList(@Body body: ColumnTopicListBody): BaseResp<ColumnTopicListBean?>

    /**
     * Returns the nested AlbumDetailBean.AlbumData type rather than AlbumDetailBean itself.
     */
    @POST("/live/album/detail")
    suspend fun getAlbumDetail(@Body body: AlbumBody): BaseResp<AlbumDetailBean.AlbumData?>

    @POST("/assistant/banner/list/room")
    suspend fun getDetailBanner(@Body body: RoomBody): BaseResp<DetailBannerBean?>

    @POST("/live/home/popup/recommend")
    suspend fun inviteMeIntoARoom(): BaseResp<FirstRecRoomBean?>

    /**
     * Deletes a topic post with the same TopicBody used for liking and unliking it.
     */
    @POST("/live/post/delete")
    suspend fun deleteTopicMsg(@Body body: TopicBody): BaseResp<Any?>

    /**
     * Pages with PageNoDefaultBody rather than the plain PageBody used elsewhere.
     */
    @POST("/user/center/group/coin-agent/list")
    suspend fun getPatInsteadList(@Body body: PageNoDefaultBody): BaseResp<InsteadPayUserListBean?>

    /**
     * Comment creation returns SentCommentsBean, the same type sendTopicMsg returns for a new
     * post. Deletion uses DeleteTopicCommentBody.
     */
    @POST("/live/comment/create")
    suspend fun createTopicComment(@Body body: TopicCommentBody): BaseResp<SentCommentsBean?>

    @POST("/live/comment/delete")
    suspend fun deleteTopicComment(@Body body: DeleteTopicCommentBody): BaseResp<Any?>

    /**
     * The host and my-subscription album lists both parse into HostAlbumListDetailBean. They
     * differ in path and in HostPageBody versus PageBody.
     */
    @POST("/live/album/list/byhost")
    suspend fun getHostAlbumList(@Body body: HostPageBody): BaseResp<HostAlbumListDetailBean?>

    @POST("/live/album/my-subscription")
    suspend fun getMySubAlbumList(@Body body: PageBody): BaseResp<HostAlbumListDetailBean?>

    /**
     * Exchanges an OssBody for an OSSToken.
     */
    @POST("/assistant/oss/auth")
    suspend fun getOSSAccessToken(@Body body: OssBody): BaseResp<OSSToken?>

    @POST("/assistant/growth/activate")
    suspend fun postGrowthActivate(): BaseResp<Any?>

    /**
     * Like and cancel-like of a comment share LikeTopicCommentBody.
     */
    @POST("/live/comment/like")
    suspend fun likeTopicComment(
        @Body requestBody: LikeTopicCommentBody
    ): BaseResp<Any>

    @POST("/live/comment/like/cancel")
    suspend fun cancelLikeTopicComment(@Body body: LikeTopicCommentBody): BaseResp<Any>

    /**
     * Creates a topic post and returns the same SentCommentsBean type as createTopicComment.
     */
    @POST("/live/post/create")
    suspend fun sendTopicMsg(
        @Body body: SendTopicBody
    ): BaseResp<SentCommentsBean?>

    @POST("/live/post/like")
    suspend fun likeTopic(
        @Body body: TopicBody
    ): BaseResp<Any>

    /**
     * Block and unblock return FollowResultBean, while follow and unfollow, which take the same
     * UserIdBody, return an untyped payload.
     */
    @POST("/user/relation/block/do")
    suspend fun block(@Body body: UserIdBody): BaseResp<FollowResultBean?>

    @POST("/user/relation/block/cancel")
    suspend fun unblock(@Body body: UserIdBody): BaseResp<FollowResultBean?>

    /**
     * The follow pair shares UserIdBody with block, unblock, invitePeopleToJoin and the month and
     * week gift ranks.
     */
    @POST("/user/relation/follow/do")
    suspend fun follow(@Body body: UserIdBody): BaseResp<Any?>

    @POST("/user/relation/follow/cancel")
    suspend fun unfollow(@Body body: UserIdBody): BaseResp<Any?>

    /**
     * Paged with the generic PageBody.
     */
    @POST("/user/relation/follows/two-way")
    suspend fun getFollowTwoWay(@Body body: PageBody): BaseResp<FollowTwoWayBean?>

    @POST("/user/center/agreement/agree")
    suspend fun agreeAgreement(@Body body: AgreementBody): BaseResp<Any?>

    /**
     * Requests a code with a VerificationBody and returns nothing typed, so callers learn the
     * outcome only from the BaseResp wrapper.
     */
    @POST("/user/center/login/verification-code/apply")
    suspend fun getVerificationCode(@Body body: VerificationBody): BaseResp<Any?>

    /**
     * Init and update both post an UpdateUserProfileBody. Only the path separates first-time setup
     * from later edits.
     */
    @POST("/user/center/profile/init")
    suspend fun initUserProfile(@Body body: UpdateUserProfileBody): BaseResp<Any?>

    @POST("/user/center/profile/update")
    suspend fun updateUserProfile(@Body body: UpdateUserProfileBody): BaseResp<Any?>

    /**
     * A gender change sent as SexBody, separate from the full profile update.
     */
    @POST("/user/center/profile/update/gender")
    suspend fun getFlippedEditSex(@Body body: SexBody): BaseResp<Any?>

    @POST("/user/center/profile/self/ext")
    suspend fun getProfileSelfExt(): BaseResp<UserProfileExtBean?>

    @POST("/user/center/setting/avatar/candidates")
    suspend fun getAvatarMap(): BaseResp<AvatarListBean?>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path. With
     * a base path of /v1/ this becomes /v1/live/room/hot-score, while a leading-slash path such as
     * /live/room/like drops /v1/.
     */
    @POST("live/room/hot-score")
    suspend fun getRoomHotScore(@Body body: RoomBody): BaseResp<HotScoreBean?>

    /**
     * Posts a HotScoreBody to the room like path, separate from getRoomHotScore, which reads the
     * score with a RoomBody.
     */
    @POST("/live/room/like")
    suspend fun updateHotScore(@Body body: HotScoreBody): BaseResp<Any?>

    /**
     * The booked list returns UserRoomBean and the booking list returns HomeLivingBean, though
     * both page with PageBody.
     */
    @POST("/live/room/booked/list")
    suspend fun getBookedList(@Body body: PageBody): BaseResp<UserRoomBean?>

    @POST("/live/home/room/my-booking/list")
    suspend fun getAppointmentList(@Body body: PageBody): BaseResp<HomeLivingBean?>

    /**
     * GifGroupBody drives the GIF search. The update check takes its own EmojiGroupVersionBody.
     */
    @POST("/live/gif/list")
    suspend fun searchGifGroupList(@Body body: GifGroupBody): BaseResp<GifGroupInfoBean?>

    @POST("/live/emoji-gif/check")
    suspend fun checkEmojiGroupUpdate(@Body body: EmojiGroupVersionBody): BaseResp<EmojiGroupVersionBean?>

    /**
     * SearchPageBody is shared by room search, association search and getMusicList. Each returns
     * its own list type.
     */
    @POST("/live/search/room")
    suspend fun searchLiveRoom(@Body body: SearchPageBody): BaseResp<SearchRoomListBean?>

    @POST("/user/center/search/association")
    suspend fun searchUnion(@Body body: SearchPageBody): BaseResp<UnionSearchListBean?>

    /**
     * The report endpoints each take a different body type to name the target: ReportUserBody,
     * ColumnBody, SzoneIdBody, RoomBody and ReportBody.
     */
    @POST("/user/relation/report")
    suspend fun reportAllMethods(@Body body: ReportUserBody): BaseResp<Any?>

    @POST("/user/relation/report/column")
    suspend fun reportColumn(@Body body: ColumnBody): BaseResp<Any?>

    /**
     * Reports a podcast with SzoneIdBody, the same body type reportSzone uses.
     */
    @POST("/user/relation/report/podcast")
    suspend fun reportPodcast(@Body body: SzoneIdBody): BaseResp<Any?>

    @POST("/user/relation/report/room")
    suspend fun reportRoom(@Body body: RoomBody): BaseResp<Any?>

    @POST("/user/relation/report/szone")
    suspend fun reportSzone(@Body body: SzoneIdBody): BaseResp<Any?>

    @POST("/user/relation/report/user")
    suspend fun reportUser(@Body body: ReportBody): BaseResp<Any?>

    /**
     * Booking and unbooking use RoomBody and differ only by path.
     */
    @POST("/live/room/book")
    suspend fun bookingRoom(@Body body: RoomBody): BaseResp<Any?>

    @POST("/live/room/unbook")
    suspend fun unbookingRoom(@Body body: RoomBody): BaseResp<Any?>

    /**
     * Sends a ChangePosBody to the swap path. The declared payload is untyped and non-null.
     */
    @POST("/live/room/swap-mic-position")
    suspend fun changePos(@Body body: ChangePosBody): BaseResp<Any>

    @POST("/live/room/update")
    suspend fun updateLiveRoomInfo(@Body body: UpdateRoomInfoBody): BaseResp<Any>

    /**
     * Speakers are read with the same RoomBody as room detail.
     */
    @POST("/live/room/speakers")
    suspend fun getSpeakerList(
        @Body body: RoomBody
    ): BaseResp<SpeakerListBean?>

    /**
     * Deletion takes SzoneIdBody. Update and create both post a SzoneUpdateBody.
     */
    @POST("/social/szone/delete")
    suspend fun deleteSzone(@Body body: SzoneIdBody): BaseResp<Any?>

    @POST("/social/szone/update")
    suspend fun updateSzoneDetailInfo(@Body body: SzoneUpdateBody): BaseResp<Any?>

    @POST("/live/music/list")
    suspend fun getMusicList(@Body body: SearchPageBody): BaseResp<MusicListBean?>

    /**
     * Another path without a leading slash. It resolves under the base URL's path instead of the
     * host root, unlike the other login paths.
     */
    @POST("user/center/login/aliyun-token")
    suspend fun oneKeyLogin(@Body body: OneKeyBody): BaseResp<LoginModel?>

    /**
     * Signing posts UnionSignStateTypeBody and returns SignStatusResultInfo. querySignStatus reads
     * with UnionTypeIdBody and returns SignStatusInfo.
     */
    @POST("/user/center/association/agreement/reply")
    suspend fun signUnionAgreement(
        @Body body: UnionSignStateTypeBody
    ): BaseResp<SignStatusResultInfo?>

    /**
     * Lists admins for a RoomIdBody. Adding and removing an admin take RoomUserIdBody.
     */
    @POST("/live/room/admin/list")
    suspend fun postManagerList(@Body body: RoomIdBody): BaseResp<ManagerListBean?>

    @POST("/live/album/hosts")
    suspend fun getAlbumHosts(@Body body: AlbumBody): BaseResp<AlbumHostList?>

    @POST("/user/center/association/member/agreement")
    suspend fun querySignStatus(@Body body: UnionTypeIdBody): BaseResp<SignStatusInfo?>

    /**
     * The room share URL uses RoomBody, while the room QR codes need a QrQueryBody.
     */
    @POST("/live/room/share/url")
    suspend fun getShareUrl(@Body body: RoomBody): BaseResp<ShareUrlBean?>

    @POST("/live/room/share/qrcodes")
    suspend fun getRoomQrCode(@Body body: QrQueryBody): BaseResp<QrCodeBean?>

    @POST("/ai/home/share/qrcodes")
    suspend fun getAIHomeShareQr(): BaseResp<QrCodeBean?>

    /**
     * Tabs are fetched with GET. The list for a tab is a POST with TabRecBody.
     */
    @GET("/live/podcast/home/tabs")
    suspend fun getHomePodcastTabs(): BaseResp<HomeCategoryListBean?>

    @POST("/live/podcast/home/list")
    suspend fun getHomePodcastList(@Body body: TabRecBody): BaseResp<PodcastTabListBean?>

    /**
     * Categories need no body. The topic-specific moment tabs, subscribe, unsubscribe and detail
     * calls all take TopicIdBody.
     */
    @POST("/social/moment/topic/categories")
    suspend fun getMomentTopicCategories(): BaseResp<DynamicTopicCategoryList?>

    @POST("/social/moment/topic/moment-tabs")
    suspend fun getTopicMomentTabs(@Body body: TopicIdBody): BaseResp<DynamicDetailCategoryList?>

    @POST("/social/moment/topic/subscribe")
    suspend fun subscribeMomentTopic(@Body body: TopicIdBody): BaseResp<Any?>

    @POST("/social/moment/topic/unsubscribe")
    suspend fun unsubscribeMomentTopic(@Body body: TopicIdBody): BaseResp<Any?>

    /**
     * Lists topics through MomentTopicQueryBody and returns TopicDataList. The single-topic detail
     * returns TopicDataBean.
     */
    @POST("/social/moment/topic/list")
    suspend fun getMomentTopicList(@Body body: MomentTopicQueryBody): BaseResp<TopicDataList?>

    @POST("/social/moment/topic/detail")
    suspend fun getMomentTopicDetail(@Body body: TopicIdBody): BaseResp<TopicDataBean?>

    /**
     * Moments for a topic tab come back as DynamicFeedList, the same shape as the other feeds.
     */
    @POST("/social/moment/topic/moments")
    suspend fun getTopicMomentList(@Body body: TopicTabBody): BaseResp<DynamicFeedList?>

    /**
     * Pages with a LastIdBody cursor rather than a page number.
     */
    @POST("/live/room/topic/recommend")
    suspend fun recommendAllTopic(@Body body: LastIdBody): BaseResp<RecommendTopicInfo?>

    /**
     * These szone calls send SzoneId, while deletion, podcast report, szone report and
     * getSzoneShareUrl send SzoneIdBody.
     */
    @POST("/user/relation/szone/subscribe")
    suspend fun subscribeSzone(@Body body: SzoneId): BaseResp<Any?>

    @POST("/user/relation/szone/unsubscribe")
    suspend fun cancelSubscribeSzone(@Body body: SzoneId): BaseResp<Any?>

    @POST("/social/szone/share/qrcodes")
    suspend fun szoneShareQrcodes(@Body body: SzoneId): BaseResp<QrCodeBean?>

    /**
     * Same path as getSzoneShareUrl, which posts a SzoneIdBody instead of a SzoneId. Both return
     * ShareUrlBean.
     */
    @POST("/social/szone/share/url")
    suspend fun szoneShareUrl(@Body body: SzoneId): BaseResp<ShareUrlBean?>

    /**
     * Applying and cancelling share UnionIdBody and differ only by the /cancel suffix.
     */
    @POST("/user/center/association/join/apply")
    suspend fun applyUnion(@Body body: UnionIdBody): BaseResp<Any?>

    @POST("/user/center/association/join/apply/cancel")
    suspend fun cancelApplyUnion(@Body body: UnionIdBody): BaseResp<Any?>

    /**
     * Invites a user with the same UserIdBody used by follow and block.
     */
    @POST("/user/center/association/join/invite")
    suspend fun invitePeopleToJoin(@Body body: UserIdBody): BaseResp<Any?>

    /**
     * Room share completion posts ShareSuccessEventBody, while szone share completion posts
     * ShareFinishBody.
     */
    @POST("/live/room/share/finish")
    suspend fun reportShareSuccess(@Body body: ShareSuccessEventBody): BaseResp<Any?>

    @POST("/social/szone/share/finish")
    suspend fun shareSzoneFinish(@Body body: ShareFinishBody): BaseResp<Any?>

    /**
     * Sends a SzoneId to the visit path with no typed result.
     */
    @POST("/social/szone/visit")
    suspend fun updateVisitNumber(@Body body: SzoneId): BaseResp<Any?>

    /**
     * Posts a PersonalMomentBody to the moment create path and returns PersonalMomentRespBean.
     */
    @POST("/social/moment/create")
    suspend fun createPersonalTopicComment(
        @Body body: PersonalMomentBody
    ): BaseResp<PersonalMomentRespBean?>

    /**
     * CashReqBody selects the coin list that is returned.
     */
    @POST("/account/pay/coin/list")
    suspend fun getWCoinList(@Body body: CashReqBody): BaseResp<PayCoinList?>

    /**
     * No leading slash, so Retrofit resolves it relative to the base URL's path. It returns
     * AccountCoinBean, while getPayUserAccount reads /account/user-wealth as UserAccountBean.
     */
    @POST("account/user-account")
    suspend fun getTrueCoinLeft(): BaseResp<AccountCoinBean?>

    @POST("/user/center/association/user/info")
    suspend fun getUserUnionInfo(): BaseResp<AssociationInfo?>

    /**
     * Sends a RoomInviteBody, and the payload is untyped.
     */
    @POST("/live/room/invite")
    suspend fun getDetailInviteFriends(@Body body: RoomInviteBody): BaseResp<Any?>

    /**
     * Shares SzoneUpdateBody with updateSzoneDetailInfo. Only creation returns a SzoneIdBean.
     */
    @POST("/social/szone/create")
    suspend fun createSzone(@Body body: SzoneUpdateBody): BaseResp<SzoneIdBean?>

    /**
     * The szone and room cover lists both page with PageBody and return different list types.
     */
    @POST("/social/szone/bg-pic/list")
    suspend fun getSzoneCoverList(@Body body: PageBody): BaseResp<SzoneCoverListBean?>

    @POST("/live/room/bg-pic/list")
    suspend fun getCoverList(@Body body: PageBody): BaseResp<CoverListBean?>

    /**
     * Shares its path with szoneShareUrl but sends a SzoneIdBody.
     */
    @POST("/social/szone/share/url")
    suspend fun getSzoneShareUrl(@Body body: SzoneIdBody): BaseResp<ShareUrlBean?>

    /**
     * The availability check uses AdCheckBody, while the finished-video report posts an
     * AiGraphTypeBody.
     */
    @POST("/user/center/ad/available")
    suspend fun adCheck(@Body body: AdCheckBody): BaseResp<AdStatusBean?>

    @POST("/user/center/ad/video/finished")
    suspend fun getAdVideoFinish(@Body body: AiGraphTypeBody): BaseResp<Any?>

    /**
     * Sends an UpdateBody and returns UpdateBean.
     */
    @POST("/assistant/app/check-version")
    suspend fun checkUpdate(@Body body: UpdateBody): BaseResp<UpdateBean?>

    /**
     * Posts a SettingConfig as the body, the same type getSettingConfig returns.
     */
    @POST("/user/center/setting/update")
    suspend fun updateSettingConfig(@Body body: SettingConfig): BaseResp<Any?>

    /**
     * Unlike the other calls, the payload type argument is declared non-nullable.
     */
    @POST("/ai/global/setting")
    suspend fun postAiGlobalSetting(): BaseResp<AiGlobalSettingBean>

    /**
     * Same AiUserIdBody as thread removal and restart, posted to the hint list path.
     */
    @POST("/ai/chat/ai-user/hint/list")
    suspend fun refreshAiHint(
        @Body body: AiUserIdBody
    ): BaseResp<AiHintListBean?>

    /**
     * Actions post AiGraphActionBody with an untyped result. Gallery reads take AiImageBody.
     */
    @POST("/ai/graph/action")
    suspend fun aiGraphAction(
        @Body body: AiGraphActionBody
    ): BaseResp<Any>

    @POST("/ai/graph/gallery")
    suspend fun getAiImageList(
        @Body body: AiImageBody
    ): BaseResp<AiImageListBean?>

    /**
     * Takes no body, so whatever it refreshes is not named in the call.
     */
    @POST("/user/center/refresh/token")
    suspend fun refreshToken(): BaseResp<TokenBean?>

    /**
     * Exchanges an AgoraTokenBody for AgoraTokensBean.
     */
    @POST("/assistant/tokens")
    suspend fun getAgoraTokens(@Body body: AgoraTokenBody): BaseResp<AgoraTokensBean?>

    /**
     * Posts an UploadEventBody and returns an untyped, non-null payload.
     */
    @POST("/assistant/client/event")
    suspend fun uploadEvent(@Body body: UploadEventBody): BaseResp<Any>

    /**
     * Two getGiftRankList overloads pick different paths by body type. GiftRankListBody goes to
     * /rank-list and RankListBody goes to /rank-list/charm-score. The same RankListBody passed to
     * getContributeList goes to /rank-list/contribution.
     */
    @POST("/social/gift/rank-list")
    suspend fun getGiftRankList(@Body body: GiftRankListBody): BaseResp<GiftRankResultBean?>

    @POST("/social/gift/rank-list/contribution")
    suspend fun getContributeList(@Body body: RankListBody): BaseResp<GiftRankResultBean?>

    /**
     * Overload of getGiftRankList taking RankListBody. Passing this body type silently routes to
     * the charm-score path.
     */
    @POST("/social/gift/rank-list/charm-score")
    suspend fun getGiftRankList(@Body body: RankListBody): BaseResp<GiftRankResultBean?>

    /**
     * Month and week ranks take UserIdBody, while the room rank takes RoomBody. All three return
     * GiftRankResultBean.
     */
    @POST("/social/gift/rank-list/month")
    suspend fun getMonthGiftRank(@Body body: UserIdBody): BaseResp<GiftRankResultBean?>

    @POST("/social/gift/rank-list/week")
    suspend fun getWeekGiftRank(@Body body: UserIdBody): BaseResp<GiftRankResultBean?>

    @POST("/social/gift/rank-list/room")
    suspend fun getRoomGiftRank(@Body body: RoomBody): BaseResp<GiftRankResultBean?>

    /**
     * The gift wall pages with UserPageNoBody. Its rank list uses GiftRankUserBody and returns
     * GiftRankList.
     */
    @POST("/social/gift/wall/v2")
    suspend fun getGiftWall(@Body body: UserPageNoBody): BaseResp<GiftReceivedList?>

    @POST("/social/gift/wall/rank-list")
    suspend fun getGiftWallRankList(@Body body: GiftRankUserBody): BaseResp<GiftRankList?>

    /**
     * Pages with UserPageBody, a different body type from the gift wall's UserPageNoBody.
     */
    @POST("/user/center/medal/wall")
    suspend fun getDetailBadgeWallContent(@Body body: UserPageBody):BaseResp<BadgeListResultBean?>

    @POST("/assistant/launch-screen/list")
    suspend fun getSplashAdvertising():BaseResp<SplashResult?>

    /**
     * Creating a barrage message is a POST with BarrageBody. Reading them is the GET
     * getDanmakuList.
     */
    @POST("/live/chat/create")
    suspend fun createBarrageMessage(@Body body: BarrageBody):BaseResp<Any?>

    /**
     * The describe call posts FaceCertBody and returns FaceDetectResultBean. The init call just
     * below posts VerifyMetaInfo and returns VerifyCertBean.
     */
    @POST("/user/center/cert/verify/describe")
    suspend fun getVerifyResult(@Body body: FaceCertBody):BaseResp<FaceDetectResultBean?>

    @POST("/user/center/cert/verify/init")
    suspend fun getVerifyCert(@Body body: VerifyMetaInfo):BaseResp<VerifyCertBean?>

    /**
     * Resolves a RoomNoBody to a DetailRoomBean, the same type getLivingRoomDetail returns.
     */
    @POST("/live/room/living/by-no")
    suspend fun replaceRoomNoWithRoomId(@Body body: RoomNoBody): BaseResp<DetailRoomBean?>

    /**
     * Begin, end and stats all take RoomBody. Only end and stats return typed results, EndBean and
     * EndRoomStateBean.
     */
    @POST("/live/room/begin")
    suspend fun beginLiveRoom(@Body body: RoomBody): BaseResp<Any?>

    @POST("/live/room/end")
    suspend fun endLiveRoom(@Body body: RoomBody): BaseResp<EndBean?>

    @POST("/live/room/stats")
    suspend fun getEndRoomStats(@Body body: RoomBody): BaseResp<EndRoomStateBean?>

    /**
     * Uses RoomIdBody rather than RoomBody.
     */
    @POST("/live/room/punishment")
    suspend fun getPunishment(@Body body: RoomIdBody):BaseResp<PunishmentBean?>

    @POST("/live/room/tag/list")
    suspend fun getRoomTagList():BaseResp<RoomTagList?>

    /**
     * A single MuteBody is posted to the mute path.
     */
    @POST("/live/mic/mute")
    suspend fun openMicOrMute(@Body body: MuteBody):BaseResp<Any?>

    /**
     * Sends a RoomWidgetBody and parses into the same SearchRoomListBean as room search.
     */
    @POST("/live/room/switch/list")
    suspend fun getSwitchRoomList(@Body body: RoomWidgetBody):BaseResp<SearchRoomListBean?>

    /**
     * A single member is read with RoomUserBody, while the member list pages with RoomPageBody and
     * returns RoomMemberBean.
     */
    @POST("/live/room/member")
    suspend fun getMember(@Body body: RoomUserBody):BaseResp<MemberBean?>

    @POST("/live/room/member/list")
    suspend fun queryRoomMembers(@Body body: RoomPageBody):BaseResp<RoomMemberBean?>

    @POST("/live/welcome")
    suspend fun getWelcomeInfo():BaseResp<WelcomeBean?>

    /**
     * Reads a user in a room with UserRoomBody from the v2 path.
     */
    @POST("/live/room/user/v2")
    suspend fun getUserInfoInRoom(@Body body: UserRoomBody):BaseResp<UserInfoInRoom?>

    /**
     * Removal and creation of an admin share RoomUserIdBody and differ only by path.
     */
    @POST("/live/room/admin/remove")
    suspend fun cancelSomeoneAsAdmin(@Body body: RoomUserIdBody): BaseResp<Any>

    @POST("/live/room/admin/create")
    suspend fun makeSomeoneAsAdmin(@Body body: RoomUserIdBody): BaseResp<Any>

    /**
     * Style lookup and set-as-default both take FansClubOwnerBody.
     */
    @POST("/user/center/fans-club/style")
    suspend fun queryFansClubStyle(@Body body: FansClubOwnerBody): BaseResp<ClubStyleBean?>

    @POST("/user/relation/fans-club/default/set")
    suspend fun setFansClubAsDefault(@Body body: FansClubOwnerBody): BaseResp<Any>

    /**
     * Posts an InvitationBody and returns StatusBean.
     */
    @POST("/user/center/registry/invitation-code")
    suspend fun verifyInvitationCode(@Body body: InvitationBody):BaseResp<StatusBean?>

    /**
     * Takes no body. It returns UserAccountBean, while getTrueCoinLeft returns AccountCoinBean
     * from a different account path.
     */
    @POST("/account/user-wealth")
    suspend fun getPayUserAccount():BaseResp<UserAccountBean?>
}
