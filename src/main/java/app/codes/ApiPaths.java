/*
 * Holds endpoint paths as public static final String constants, plus two host strings taken from
 * AppConfig. Nothing here builds a URL: a caller joins a host with one of these relative paths.
 * Every field has a literal or constant initializer, so javac inlines each value into any class
 * that reads it, and changing a value here means rebuilding those readers. There are no methods
 * and no mutable state, so the order of access does not matter.
 */
package app.codes;

import app.config.AppConfig;

/**
 * API path constants.
 */
public class ApiPaths {

    /**
     * Copies AppConfig.apiHost, which is itself a constant variable, so its value is folded in
     * when this class compiles. The host has no trailing slash, so appending a path that begins
     * with "/", such as micRelease, leaves exactly one separator between host and path.
     */
    public static final String apiHost = AppConfig.apiHost;
    /**
     * Takes AppConfig.webHost rather than apiHost. The two hosts hold different strings, so the
     * prefix a caller picks decides which server a path is sent to. Changing webHost also changes
     * this field.
     */
    public static final String aiHost = AppConfig.webHost;

    // Account / pay
    public static final String accountUserAccount = "account/user-account";

    // Im group
    public static final String socialHxUsers = "/social/hx/users";
    /**
     * Differs from the path above only by the final s (users versus user). Mixing up the two names
     * sends a request to the other endpoint without any compile error.
     */
    public static final String socialHxUser = "/social/hx/user";

    // User (profile, group, login, etc.)
    public static final String userCenterProfile = "/user/center/profile";
    /**
     * The profile paths below each repeat the profile prefix in their own literal. Moving that
     * prefix means editing every line that contains it.
     */
    public static final String userCenterProfileUpdate = "/user/center/profile/update";
    public static final String userCenterProfileInit = "/user/center/profile/init";
    public static final String userCenterProfileUpdateGender = "/user/center/profile/update/gender";
    public static final String userCenterProfileSelfExt = "/user/center/profile/self/ext";
    public static final String userCenterInvitationCode = "/user/center/invitation-code";
    /**
     * Adds a trailing /v2 segment to the path above. Both versions stay defined, so a caller
     * reaches one or the other by choosing the constant.
     */
    public static final String userCenterInvitationCodeV2 = "/user/center/invitation-code/v2";
    /**
     * Puts registry between center and invitation-code, so this path is not a child of the
     * invitation-code paths around it even though it ends the same way.
     */
    public static final String userCenterRegistryInvitationCode = "/user/center/registry/invitation-code";
    public static final String userCenterInvitedUsers = "/user/center/invitation-code/invited-users";
    /**
     * The login paths from here share /user/center/login. Apply, required and do are sibling final
     * segments, not steps in one path, so any order of calls between them is up to the callers.
     */
    public static final String userCenterLoginVerificationCodeApply = "/user/center/login/verification-code/apply";
    public static final String userCenterLoginRequired = "/user/center/login/required";
    public static final String userCenterLoginDo = "/user/center/login/do";
    public static final String userCenterLoginDevice = "/user/center/login/device";
    public static final String userCenterRefreshToken = "/user/center/refresh/token";
    /**
     * Unlike most paths here, this literal has no leading slash. Plain concatenation with apiHost,
     * which has no trailing slash, needs a separator that the caller supplies.
     */
    public static final String userCenterLoginAliyunToken = "user/center/login/aliyun-token";
    public static final String userCenterLoginThirdpartyStatus = "/user/center/login/thirdparty/status";
    /**
     * The external segment comes before device/login/do, so this is a separate path from
     * userCenterLoginDevice and userCenterLoginDo even though all three contain login.
     */
    public static final String userCenterExternalDeviceLoginDo = "/user/center/external/device/login/do";
    public static final String userCenterBindDeepLink = "/user/center/bind/deep-link";
    public static final String userCenterThirdpartyTokenBind = "/user/center/thirdparty/token/bind";
    public static final String userCenterUnregister = "/user/center/unregister";
    public static final String userCenterRegistryVoiceDetect = "/user/center/registry/voice/detect";
    /**
     * Detect and query differ only in the last segment under registry/voice. Keep the pair
     * together if that prefix changes.
     */
    public static final String userCenterRegistryVoiceQuery = "/user/center/registry/voice/query";
    public static final String userCenterCertVerifyInit = "/user/center/cert/verify/init";
    public static final String userCenterCertVerifyDescribe = "/user/center/cert/verify/describe";
    public static final String userCenterCertInfo = "/user/center/cert/info";
    public static final String userCenterSearch = "/user/center/search";
    public static final String userCenterSearchAssociation = "/user/center/search/association";
    public static final String userCenterSearchRecommendUsers = "/user/center/search/recommend/users";
    /**
     * Extends the path above by one more segment, so the shorter constant is a string prefix of
     * this one.
     */
    public static final String userCenterSearchRecommendUsersMore = "/user/center/search/recommend/users/more";
    public static final String userCenterAssociationAgreementReply = "/user/center/association/agreement/reply";
    public static final String userCenterAssociationJoinInvite = "/user/center/association/join/invite";
    public static final String userCenterAssociationJoinApply = "/user/center/association/join/apply";
    /**
     * Appends /cancel to the apply path above. These are two distinct endpoints even though one
     * string starts with the other.
     */
    public static final String userCenterAssociationJoinApplyCancel = "/user/center/association/join/apply/cancel";
    public static final String userCenterAssociationMemberAgreement = "/user/center/association/member/agreement";
    public static final String userCenterAssociationUserInfo = "/user/center/association/user/info";
    /**
     * Wear-center paths follow a pattern: unwear/ or wear/ comes before an item kind
     * (bubble-frame, avatar-frame, medal), while the plural forms carry no verb. The wear and
     * unwear constants are not kept in adjacent pairs, so check both groups when adding an item
     * kind.
     */
    public static final String userCenterUnwearBubbleFrame = "/user/center/wear-center/unwear/bubble-frame";
    public static final String userCenterUnwearAvatarFrame = "/user/center/wear-center/unwear/avatar-frame";
    public static final String userCenterUnwearMedal = "/user/center/wear-center/unwear/medal";
    public static final String userCenterWearCenterBubbleFrames = "/user/center/wear-center/bubble-frames";
    public static final String userCenterWearCenterAvatarFrames = "/user/center/wear-center/avatar-frames";
    public static final String userCenterWearCenterMedals = "/user/center/wear-center/medals";
    public static final String userCenterWearMedal = "/user/center/wear-center/wear/medal";
    /**
     * medal/wall sits outside the wear-center prefix that the surrounding medal paths share.
     */
    public static final String userCenterMedalWall = "/user/center/medal/wall";
    public static final String userCenterWearBubbleFrame = "/user/center/wear-center/wear/bubble-frame";
    public static final String userCenterWearAvatarFrame = "/user/center/wear-center/wear/avatar-frame";
    public static final String userCenterSettingInfo = "/user/center/setting/info";
    public static final String userCenterSettingUpdate = "/user/center/setting/update";
    public static final String userCenterSettingAvatarCandidates = "/user/center/setting/avatar/candidates";
    public static final String userCenterAgreementNewest = "/user/center/agreement/newest";
    public static final String userCenterAgreementAgree = "/user/center/agreement/agree";
    public static final String userCenterFansClubUpdate = "/user/center/fans-club/update";
    public static final String userCenterFansClubStyle = "/user/center/fans-club/style";
    public static final String userCenterActivityNewUser = "/user/center/activity/new-user";
    public static final String userCenterAdAvailable = "/user/center/ad/available";
    public static final String userCenterAdVideoFinished = "/user/center/ad/video/finished";
    public static final String userCenterCoinToAiPoint = "/user/center/coin-to-ai-point";
    public static final String userCenterAiPointTaskList = "/user/center/ai-point/task/list";
    public static final String userCenterGroupCoinAgentList = "/user/center/group/coin-agent/list";
    public static final String userCenterColorDetail = "/user/center/color/detail";
    public static final String userCenterColorTestQuestions = "/user/center/color/test/questions";
    public static final String userCenterColorTestSubmit = "/user/center/color/test/submit";
    public static final String userCenterSkipVoice = "/user/center/skip-voice";
    /**
     * From here the relation paths move from /user/center to /user/relation, so they do not share
     * the center prefix.
     */
    public static final String userRelationFollows = "/user/relation/follows";
    public static final String userRelationFans = "/user/relation/fans";
    public static final String userRelationFollowsTwoWay = "/user/relation/follows/two-way";
    /**
     * Each action here has a partner ending in /cancel: follow/do goes with follow/cancel, and
     * block/do goes with block/cancel. Keep each pair aligned when editing.
     */
    public static final String userRelationFollowDo = "/user/relation/follow/do";
    public static final String userRelationFollowCancel = "/user/relation/follow/cancel";
    public static final String userRelationBlockDo = "/user/relation/block/do";
    public static final String userRelationBlockCancel = "/user/relation/block/cancel";
    public static final String userRelationFollowFansNum = "/user/relation/follow-fans-num";
    /**
     * This is the bare report prefix. Each of the five constants after it appends one target kind:
     * user, podcast, room, szone or column.
     */
    public static final String userRelationReport = "/user/relation/report";
    public static final String userRelationReportUser = "/user/relation/report/user";
    public static final String userRelationReportPodcast = "/user/relation/report/podcast";
    public static final String userRelationReportRoom = "/user/relation/report/room";
    public static final String userRelationReportSzone = "/user/relation/report/szone";
    public static final String userRelationReportColumn = "/user/relation/report/column";
    /**
     * Szone subscribe and unsubscribe sit under /user/relation, while the other szone paths
     * further down sit under /social/szone.
     */
    public static final String userRelationSzoneSubscribe = "/user/relation/szone/subscribe";
    public static final String userRelationSzoneUnsubscribe = "/user/relation/szone/unsubscribe";
    /**
     * These fans-club paths under /user/relation are distinct from userCenterFansClubUpdate and
     * userCenterFansClubStyle under /user/center, and from liveRoomFansClubMembers under
     * /live/room.
     */
    public static final String userRelationFansClubInfo = "/user/relation/fans-club/info";
    public static final String userRelationFansClubJoin = "/user/relation/fans-club/join";
    public static final String userRelationFansClubQuit = "/user/relation/fans-club/quit";
    public static final String userRelationFansClubPrivileges = "/user/relation/fans-club/privileges";
    public static final String userRelationFansClubMembers = "/user/relation/fans-club/members";
    public static final String userRelationFansClubTasks = "/user/relation/fans-club/tasks";
    public static final String userRelationFansClubJoinedClubs = "/user/relation/fans-club/joined-clubs";
    public static final String userRelationFansClubDefaultSet = "/user/relation/fans-club/default/set";
    public static final String userRelationFansClubDefaultClear = "/user/relation/fans-club/default/clear";

    // Account / pay
    public static final String accountUserWealth = "/account/user-wealth";
    public static final String accountPayCoinList = "/account/pay/coin/list";
    /**
     * Holds the same string as accountPayAiOrderApply on the next line, ai segment included, so
     * both names reach one endpoint. Editing one literal leaves the other unchanged.
     */
    public static final String accountPayOrderApply = "/account/pay/ai/order/apply";
    public static final String accountPayAiOrderApply = "/account/pay/ai/order/apply";
    /**
     * The v2 segment comes after list/vip, so this path is not formed from the credits path below
     * by swapping one word.
     */
    public static final String accountPayAiMdseVipList = "/account/pay/ai/mdse/list/vip/v2";
    public static final String accountPayAiMdseCredits = "/account/pay/ai/mdse/list/credits";
    public static final String accountPayAiOrderList = "/account/pay/ai/order/list";
    public static final String accountPayOrderQuery = "/account/pay/order/query";
    public static final String accountPayCoinDiscountNewUser = "/account/pay/coin/discount/new-user";
    public static final String accountPayGoogleVerify = "/account/pay/google/verify";

    // Assistant
    public static final String assistantTokens = "/assistant/tokens";
    /**
     * Repeats the assistantTokens literal, so both names reach one endpoint. Equal string literals
     * are interned, so both fields also refer to one String object, yet editing either initializer
     * leaves the other as it was.
     */
    public static final String loginTokens = "/assistant/tokens";
    public static final String assistantAppCheckVersion = "/assistant/app/check-version";
    public static final String assistantUrlSharable = "/assistant/url/sharable";
    public static final String assistantOssAuth = "/assistant/oss/auth";
    public static final String assistantBannerList = "/assistant/banner/list";
    public static final String assistantBannerListRoom = "/assistant/banner/list/room";
    public static final String assistantLaunchScreenList = "/assistant/launch-screen/list";
    public static final String assistantMaterialDailyVoice = "/assistant/material/daily-voice";
    public static final String assistantClientEvent = "/assistant/client/event";
    public static final String assistantGrowthActivate = "/assistant/growth/activate";

    // Gift
    public static final String socialGiftSendV2 = "/social/gift/send/v2";
    public static final String socialGiftRankList = "/social/gift/rank-list";
    public static final String socialGiftWallV2 = "/social/gift/wall/v2";
    public static final String socialGiftWallRankList = "/social/gift/wall/rank-list";
    public static final String assistantGiftListAll = "/assistant/gift/list/all";
    /**
     * Only the v3 forms of the gift list and categories are defined here, beside list/all, which
     * has no version segment.
     */
    public static final String assistantGiftListV3 = "/assistant/gift/list/v3";
    public static final String assistantGiftCategoriesV3 = "/assistant/gift/categories/v3";

    // Notification
    public static final String notificationHasNewV2 = "/notification/hasnew/v2";
    public static final String notificationList = "/notification/list";
    public static final String notificationGroupsV2 = "/notification/groups/v2";
    public static final String notificationListByGroupV2 = "/notification/list/by-group/v2";

    // Mic
    public static final String micRelease = "/mic/release";
    public static final String micCommit = "/mic/commit";
    public static final String micRequest = "/mic/request";
    public static final String micRefuse = "/mic/refuse";
    public static final String micQuit = "/mic/quit";
    public static final String micAgree = "/mic/agree";

    // Live
    public static final String liveEmojiGifCheck = "/live/emoji-gif/check";
    public static final String liveGifList = "/live/gif/list";
    public static final String liveRoomInvite = "/live/room/invite";
    public static final String liveRoomMemberList = "/live/room/member/list";
    public static final String liveGlobalSetting = "/live/global/setting";
    public static final String liveAlbumDetail = "/live/album/detail";
    public static final String liveAlbumHosts = "/live/album/hosts";
    public static final String liveAlbumListByHost = "/live/album/list/byhost";
    public static final String liveAlbumMySubscription = "/live/album/my-subscription";
    public static final String liveAlbumSubscribe = "/live/album/subscribe";
    public static final String liveAlbumUnsubscribe = "/live/album/unsubscribe";
    /**
     * subscribe/list extends liveAlbumSubscribe by one segment, so the subscribe constant is a
     * string prefix of it.
     */
    public static final String liveAlbumSubscribeList = "/live/album/subscribe/list";
    public static final String liveColumnDetail = "/live/column/detail";
    public static final String liveSearchRecommendColumns = "/live/search/recommend/columns";
    public static final String liveColumnListMine = "/live/column/list/mine";
    public static final String liveColumnSubscribe = "/live/column/subscribe";
    public static final String liveColumnUnsubscribe = "/live/column/unsubscribe";
    public static final String liveColumnListByHost = "/live/column/list/byhost";
    public static final String liveColumnMySubscription = "/live/column/my-subscription";
    public static final String liveCommentCreate = "/live/comment/create";
    public static final String liveCommentLike = "/live/comment/like";
    public static final String liveCommentDelete = "/live/comment/delete";
    public static final String liveCommentLikeCancel = "/live/comment/like/cancel";
    public static final String liveCommentList = "/live/comment/list";
    /**
     * The feed list is defined in both v2 and v3 forms, while the by-user list has only a v2 form.
     */
    public static final String liveFeedListV2 = "/live/feed/list/v2";
    public static final String liveFeedListV3 = "/live/feed/list/v3";
    public static final String liveFeedListByUserV2 = "/live/feed/list/byuser/v2";
    public static final String liveFeedRecommendGroup = "/live/feed/recommend/group";
    /**
     * The flipped paths split into home, order and match subgroups. liveGuestList sits among the
     * match paths although its prefix is /live/guest.
     */
    public static final String liveFlippedHomeTabs = "/live/flipped/home/tabs";
    public static final String liveFlippedHomeRecommend = "/live/flipped/home/recommend";
    public static final String liveFlippedHomeVoiceRecommend = "/live/flipped/home/voice/recommend";
    public static final String liveFlippedHomeVoiceList = "/live/flipped/home/voice/list";
    public static final String liveFlippedOrderAccept = "/live/flipped/order/accept";
    public static final String liveFlippedOrderApply = "/live/flipped/order/apply";
    public static final String liveFlippedOrderQuery = "/live/flipped/order/query";
    public static final String liveFlippedOrderCancel = "/live/flipped/order/cancel";
    public static final String liveFlippedOrderList = "/live/flipped/order/list";
    public static final String liveFlippedMatchDetail = "/live/flipped/match/detail";
    public static final String liveFlippedMatchHints = "/live/flipped/match/hints";
    public static final String liveFlippedMatchGifts = "/live/flipped/match/gifts";
    public static final String liveGuestList = "/live/guest/list";
    public static final String liveFlippedMatchChange = "/live/flipped/match/change";
    public static final String liveFlippedMatchEnd = "/live/flipped/match/end";
    /**
     * end-info is a different final segment from end, but the end path is a string prefix of this
     * one. Compare whole segments, not raw prefixes, to tell them apart.
     */
    public static final String liveFlippedMatchEndInfo = "/live/flipped/match/end-info";
    public static final String liveFlippedMatchEvaluate = "/live/flipped/match/evaluate";
    public static final String liveFlippedMatchRemainingTime = "/live/flipped/match/remaining-time";
    public static final String liveHomePopupRecommend = "/live/home/popup/recommend";
    public static final String liveHomeRoomList = "/live/home/room/list";
    public static final String liveHomeRoomTabs = "/live/home/room/tabs";
    public static final String liveHomeWidgetList = "/live/home/widget/list";
    public static final String liveHomeWidgetRefresh = "/live/home/widget/refresh";
    public static final String liveHomeRoomUpcomingList = "/live/home/room/upcoming/list";
    public static final String liveHomeRoomUpcomingRecommend = "/live/home/room/upcoming/recommend";
    public static final String liveHomeRoomMyBookingList = "/live/home/room/my-booking/list";
    public static final String liveHomeRoomRecommendList = "/live/home/room/recommend/list";
    /**
     * sendmsginroom and sendgroupmsg are one-word segments, while flipped/send-msg is hyphenated.
     * Each string must match exactly as written.
     */
    public static final String liveMicAdd = "/live/mic/add";
    public static final String liveMicSendMsgInRoom = "/live/mic/sendmsginroom";
    public static final String liveMicFlippedSendMsg = "/live/mic/flipped/send-msg";
    public static final String liveMicHandupList = "/live/mic/handup-list";
    public static final String liveMicSendGroupMsg = "/live/mic/sendgroupmsg";
    public static final String liveMicMute = "/live/mic/mute";
    public static final String liveMusicList = "/live/music/list";
    public static final String livePodcastList = "/live/podcast/list";
    public static final String livePodcastListByMaster = "/live/podcast/list/bymaster";
    public static final String livePodcastHomeTabs = "/live/podcast/home/tabs";
    public static final String livePodcastHomeList = "/live/podcast/home/list";
    public static final String livePodcastHomeRecommend = "/live/podcast/home/recommend";
    public static final String livePodcastDetail = "/live/podcast/detail";
    /**
     * update-play-num also appears for room audio below, under a different parent.
     */
    public static final String livePodcastUpdatePlayNum = "/live/podcast/update-play-num";
    public static final String livePostList = "/live/post/list";
    public static final String livePostLike = "/live/post/like";
    public static final String livePostLikeCancel = "/live/post/like/cancel";
    public static final String livePostCreate = "/live/post/create";
    public static final String livePostDelete = "/live/post/delete";
    public static final String liveRoomAdminCreate = "/live/room/admin/create";
    public static final String liveRoomAdminRemove = "/live/room/admin/remove";
    public static final String liveRoomAdminList = "/live/room/admin/list";
    public static final String liveRoomCreate = "/live/room/create";
    /**
     * The audio/list path defined a few lines below is a string prefix of this path and of the
     * home and bymaster variants, each of which adds one segment.
     */
    public static final String liveRoomAudioListRecommend = "/live/room/audio/list/recommend";
    public static final String liveRoomAudioListHome = "/live/room/audio/list/home";
    public static final String liveRoomAudioListByMaster = "/live/room/audio/list/bymaster";
    public static final String liveRoomAudioList = "/live/room/audio/list";
    public static final String liveRoomListByMaster = "/live/room/list/bymaster";
    /**
     * detail/v2 and the unversioned detail path a few lines below are both defined, so each
     * version can be reached on its own.
     */
    public static final String liveRoomDetailV2 = "/live/room/detail/v2";
    public static final String liveRoomBgPicList = "/live/room/bg-pic/list";
    public static final String liveRoomShareFinish = "/live/room/share/finish";
    public static final String liveRoomSwitchList = "/live/room/switch/list";
    public static final String liveRoomLike = "/live/room/like";
    public static final String liveRoomDetail = "/live/room/detail";
    public static final String liveRoomMember = "/live/room/member";
    public static final String liveRoomUpdate = "/live/room/update";
    public static final String liveRoomBookedList = "/live/room/booked/list";
    public static final String liveRoomBegin = "/live/room/begin";
    public static final String liveRoomEnd = "/live/room/end";
    /**
     * Book, unbook and booked/list are spread across these lines instead of sitting together. Book
     * and unbook differ only by the un prefix.
     */
    public static final String liveRoomUnbook = "/live/room/unbook";
    public static final String liveRoomPunishment = "/live/room/punishment";
    public static final String liveRoomBook = "/live/room/book";
    public static final String liveRoomSpeakers = "/live/room/speakers";
    public static final String liveRoomAudioUpdatePlayNum = "/live/room/audio/update-play-num";
    public static final String liveRoomSwapMicPosition = "/live/room/swap-mic-position";
    public static final String liveRoomLivingCurrent = "/live/room/living/current";
    public static final String liveRoomLivingByNo = "/live/room/living/by-no";
    public static final String liveRoomUserV2 = "/live/room/user/v2";
    public static final String liveRoomTopicRecommend = "/live/room/topic/recommend";
    public static final String liveRoomTagList = "/live/room/tag/list";
    public static final String liveRoomStats = "/live/room/stats";
    /**
     * search/room sits under /live/search, like the column and silent-zone recommend search paths,
     * not under /live/room.
     */
    public static final String liveSearchRoom = "/live/search/room";
    public static final String liveRoomFansClubMembers = "/live/room/fans-club/members";
    public static final String liveRoomShareQrcodes = "/live/room/share/qrcodes";
    public static final String liveRoomShareUrl = "/live/room/share/url";
    public static final String liveWelcome = "/live/welcome";
    public static final String liveChatCreate = "/live/chat/create";
    public static final String liveChatDanmaku = "/live/chat/danmaku";
    public static final String liveSearchRecommendSilentZones = "/live/search/recommend/silent-zones";
    /**
     * Like accountUserAccount and userCenterLoginAliyunToken, this has no leading slash, so
     * joining it to apiHost by plain concatenation needs a separator from the caller.
     */
    public static final String liveRoomHotScore = "live/room/hot-score";

    // AI
    public static final String aiGraphAction = "/ai/graph/action";
    public static final String aiGraphGallery = "/ai/graph/gallery";
    public static final String aiGlobalSetting = "/ai/global/setting";
    public static final String aiHomeTabs = "/ai/home/tabs";
    public static final String aiHomeShareQrcodes = "/ai/home/share/qrcodes";
    public static final String aiChatThreadExpressModeInfo = "/ai/chat/thread/express-mode/info";
    public static final String aiChatThreadExpressModeSet = "/ai/chat/thread/express-mode/set";
    public static final String aiChatThreadRestart = "/ai/chat/thread/restart";
    public static final String aiChatThreadRemove = "/ai/chat/thread/remove";
    public static final String aiChatAiUserHintList = "/ai/chat/ai-user/hint/list";
    public static final String aiChatAiUserList = "/ai/chat/ai-user/list";
    public static final String aiChatMessageCreate = "/ai/chat/message/create";
    public static final String streamAiChatCreate = "/stream/ai/chat/create";
    public static final String aiChatMessageQueryResponse = "/ai/chat/message/query-response";
    public static final String aiChatMessageList = "/ai/chat/message/list";
    /**
     * aiChatMessageDelete and aiChatMessageRemove hold the same literal, which ends in remove. The
     * Delete name therefore points at the remove endpoint, and both fields refer to one interned
     * String.
     */
    public static final String aiChatMessageDelete = "/ai/chat/message/remove";
    public static final String aiChatMessageRemove = "/ai/chat/message/remove";
    public static final String aiCreatorHomeList = "/ai/creator/home/list";
    public static final String aiCreatorHomeTabList = "/ai/creator/home/tab/list";

    // Social
    public static final String socialMomentTabs = "/social/moment/tabs";
    public static final String socialMomentLike = "/social/moment/like";
    public static final String socialMomentLikeCancel = "/social/moment/like/cancel";
    public static final String socialMomentDetail = "/social/moment/detail";
    public static final String socialMomentDelete = "/social/moment/delete";
    public static final String socialMomentTopicMomentTabs = "/social/moment/topic/moment-tabs";
    public static final String socialMomentTopicMoments = "/social/moment/topic/moments";
    public static final String socialMomentTopicDetail = "/social/moment/topic/detail";
    public static final String socialMomentTopicSubscribe = "/social/moment/topic/subscribe";
    public static final String socialMomentTopicUnsubscribe = "/social/moment/topic/unsubscribe";
    public static final String socialMomentTopicList = "/social/moment/topic/list";
    public static final String socialMomentCreate = "/social/moment/create";
    public static final String socialMomentTopicCategories = "/social/moment/topic/categories";
    public static final String socialLivingHeader = "/social/living/header";
    public static final String socialLivingFollows = "/social/living/follows";
    public static final String socialWorldHeadline = "/social/world/headline";
    public static final String socialWorldCreateHeadline = "/social/world/create/headline";
    public static final String socialWorldCreateCommon = "/social/world/create/common";
    public static final String socialWorldList = "/social/world/list";
    /**
     * These variants add tabs, charm-score, contribution, week, month or room after the path held
     * by socialGiftRankList, so that shorter constant is a string prefix of each.
     */
    public static final String socialGiftRankListTabs = "/social/gift/rank-list/tabs";
    public static final String socialGiftRankCharmScore = "/social/gift/rank-list/charm-score";
    public static final String socialGiftRankContribution = "/social/gift/rank-list/contribution";
    public static final String socialWorldHomeList = "/social/world/home/list";
    public static final String socialGiftRankListWeek = "/social/gift/rank-list/week";
    public static final String socialGiftRankListMonth = "/social/gift/rank-list/month";
    public static final String socialGiftRankListRoom = "/social/gift/rank-list/room";
    public static final String socialSzoneDetail = "/social/szone/detail";
    public static final String socialSzoneUpdate = "/social/szone/update";
    public static final String socialSzoneVisit = "/social/szone/visit";
    public static final String socialSzoneShareUrl = "/social/szone/share/url";
    public static final String socialSzoneShareFinish = "/social/szone/share/finish";
    /**
     * Holds the same /share/url literal as socialSzoneShareUrl, not a separate link path. Both
     * fields reach one endpoint, and editing one leaves the other unchanged.
     */
    public static final String socialSzoneShareLink = "/social/szone/share/url";
    public static final String socialSzoneCreate = "/social/szone/create";
    public static final String socialSzoneListByUser = "/social/szone/list/byuser";
    public static final String socialSzoneDelete = "/social/szone/delete";
    public static final String socialSzoneBgPicList = "/social/szone/bg-pic/list";
    public static final String socialSzoneSubscribers = "/social/szone/subscribers";
    public static final String socialSzoneShareQrcodes = "/social/szone/share/qrcodes";
    public static final String socialSzoneTopicSuggested = "/social/szone/topic/suggested";
    public static final String socialSzoneHomeRecommendGroup = "/social/szone/home/recommend/group";
    /**
     * Like and like/cancel for world come last, away from the other world paths, and like/cancel
     * appends one segment to like.
     */
    public static final String socialWorldLike = "/social/world/like";
    public static final String socialWorldLikeCancel = "/social/world/like/cancel";
}
