/*
 * Holds the app's fixed values as constants grouped into nested classes, each exposing its members
 * through a companion object: integer codes for modes, states, sort orders and notification kinds,
 * route paths with their parameter names, key strings, upload paths and payment settings. The
 * groups share no state and need no call order; callers read them by qualified name such as
 * WxPayConfig.RouteTable.homeRoute. Only three methods hold logic: a mode check, a
 * notification-type-to-label mapping and an OR of the permission bits. Apart from the SortType
 * enum, every group is plain Int or String, so the compiler will not stop a value from one group
 * being used where another group's value is expected.
 */
package app.codes

import app.utils.common.base.DensityUtil2

/**
 * The outer class only serves as a namespace. Members marked const are inlined into each use site,
 * so changing one only takes effect where callers are recompiled. From Java each const becomes a
 * static field on its nested class, for example RouteTable.homeRoute.
 */
class WxPayConfig {
    /**
     * The same 1/0 pair appears again in BooleanFlag, SwitchState and Visibility, and Choice uses
     * 0/1 as well. Since all of them are plain Ints, the group name at the use site is the only
     * thing that keeps their meanings apart.
     */
    class ToggleState {
        companion object ToggleStateCompanion {
            const val onState: Int = 0x1
            const val offState: Int = 0x0
        }
    }

    class BooleanFlag {
        companion object BooleanFlagCompanion {
            const val trueValue: Int = 0x1
            const val falseValue: Int = 0x0
        }
    }

    /**
     * The entries are declared in the order one, zero, two. Only the numbers matter, so reordering
     * the lines changes nothing, but changing a number changes what every inlined comparison
     * checks against.
     */
    class ListMode {
        companion object ListModeCompanion {
            const val modeOne: Int = 0x1
            const val modeZero: Int = 0x0
            const val modeTwo: Int = 0x2
        }
    }

    /**
     * schemeRoute holds only a scheme and host, with no path. Every other entry is a path that
     * begins with '/app/'.
     */
    class RouteTable {
        companion object RouteTableCompanion {
            const val schemeRoute: String = "app://app.example"

            const val homeRoute: String = "/app/home"
            const val aiDrawRoute: String = "/app/ai/draw"
            const val loginRoute: String = "/app/login"

            const val roomRoute: String = "/app/room"
            /**
             * This path extends roomRoute's '/app/room' with '/by-no', and createRoomRoute does
             * the same with '/create'. Any matching done by prefix rather than by equality would
             * treat all three as starting with the room path.
             */
            const val roomByNoRoute: String = "/app/room/by-no"
            const val livingRoomRoute: String = "/app/living/room"
            /**
             * This holds exactly the same string as roomRoute. Anything that dispatches on the
             * path string therefore cannot tell the two apart.
             */
            const val roomDetailRoute: String = "/app/room"
            const val upcomingRoomRoute: String = "/app/upcoming/room"
            const val h5Route: String = "/app/h5"

            const val userRoute: String = "/app/user"
            const val fansRoute: String = "/app/fans"
            const val followsRoute: String = "/app/follows"
            const val inviteRoute: String = "/app/invite"
            const val notificationRoute: String = "/app/notification"
            const val settingRoute: String = "/app/setting"
            const val columnRoute: String = "/app/column"
            const val createRoomRoute: String = "/app/room/create"
            const val dynamicRoute: String = "/app/dynamic"
            const val createMomentRoute: String = "/app/create/moment"
            const val albumRoute: String = "/app/album"
            const val podcastRoute: String = "/app/podcast"
            const val fansClubRoute: String = "/app/fansclub"

            const val momentRoute: String = "/app/moment"

            /**
             * szoneSubscribersRoute and aiDrawHistoryRoute are likewise longer paths under
             * szoneRoute and aiDrawRoute, so the same prefix caution applies to them.
             */
            const val szoneRoute: String = "/app/szone"
            const val szoneSubscribersRoute: String = "/app/szone/subscribers"
            const val signAgreementRoute: String = "/app/sign/agreement"
            const val associationJoinRoute: String = "/app/sign/association/join"

            const val verifyNameRoute: String = "/app/verify/name"
            const val mainTopicRoute: String = "/app/main/topic"
            const val flippedChooseRoute: String = "/app/flipped/choose"
            const val searchHostRoute: String = "/app/search/host"

            const val splashRoute: String = "/app/splash"
            const val privacyRoute: String = "/app/privacy"
            const val agreementRoute: String = "/app/agreement"
            const val wearingRoute: String = "/app/wearing"
            const val bonusRoute: String = "/app/bonus"

            const val aiGraphLikeRoute: String = "/app/ai/graph/like"
            const val aiDrawHistoryRoute: String = "/app/ai/draw/history"
            const val aiAvatarHistoryRoute: String = "/app/ai/avatar/history"
            const val aiVipDialogRoute: String = "/app/ai/vip/dialog"

            const val rewardedAdRoute: String = "/app/rewarded-ad"
            const val interAdRoute: String = "/app/inter-ad"
        }
    }

    /**
     * Each value is an exact, case-sensitive parameter name, so the code that puts a parameter and
     * the code that reads it must use the same constant. Nothing in this group ties a key to a
     * particular route.
     */
    class ParamKeys {
        companion object ParamKeysCompanion {
            const val roomIdParam: String = "roomId"
            const val roomNoParam: String = "roomNo"
            const val urlParam: String = "url"
            const val fansclubIdParam: String = "fansclubId"
            const val associationIdParam: String = "associationId"
            const val isFullScreenParam: String = "isFullScreen"
            const val idParam: String = "id"

            const val userIdParam: String = "userId"
            const val shareUserParam: String = "shareUser"
            const val typeParam: String = "type"
            const val voiceTypeParam: String = "voiceType"

            const val momentIdParam: String = "momentId"
            const val commentIdParam: String = "commentId"

            const val postIdParam: String = "postId"
            const val columnIdParam: String = "columnId"

            const val zoneIdParam: String = "zoneId"
            const val podcastIdParam: String = "podcastId"
            const val albumIdParam: String = "albumId"
            const val sourceParam: String = "source"
            const val sourceNameParam: String = "sourceName"
            const val titleParam: String = "title"
            const val widgetIdParam: String = "widgetId"
            const val tabIdParam: String = "tabId"
            const val tabNameParam: String = "tabName"
            const val mainColorParam: String = "mainColor"
        }
    }

    /**
     * This is the only code group with its own validity check. Its six values run from 0 to 5 with
     * no gaps.
     */
    class ModeFlag {
        companion object ModeFlagCompanion {
            const val modeZero: Int = 0x0
            const val modeOne: Int = 0x1
            const val modeTwo: Int = 0x2
            const val modeThree: Int = 0x3
            const val modeFour: Int = 0x4
            const val modeFive: Int = 0x5

            /**
             * The result comes from DensityUtil2.isOneOf, which receives the mode first and then
             * the six constants 0 through 5. A mode added to this group must also be added to this
             * argument list, or it will not be part of the check.
             */
            fun isValidMode(mode: Int): Boolean {
                return DensityUtil2.isOneOf(
                    mode,
                    modeZero,
                    modeOne,
                    modeTwo,
                    modeThree,
                    modeFour, modeFive
                )
            }
        }
    }

    /**
     * This group shares the names and the numbers 0, 1 and 2 with the first three ModeFlag
     * entries, but it is separate, and isValidMode does not consult it.
     */
    class Mode {
        companion object ModeCompanion {
            const val modeZero: Int = 0x0
            const val modeOne: Int = 0x1
            const val modeTwo: Int = 0x2
        }
    }

    /**
     * RequestFlag, Scope, SubmitAction and AudioQuality each define only 1 and 2. A default Int of
     * 0 therefore matches none of their entries.
     */
    class RequestFlag {
        companion object RequestFlagCompanion {
            const val flagOne: Int = 0x1
            const val flagTwo: Int = 0x2
        }
    }

    class Scope {
        companion object ScopeCompanion {
            const val scopeOne: Int = 0x1
            const val scopeTwo: Int = 0x2
        }
    }

    class Choice {
        companion object ChoiceCompanion {
            const val choiceZero: Int = 0x0
            const val choiceOne: Int = 0x1
        }
    }

    /**
     * stageZero is declared last but holds 0, so the group covers 0 through 5. Anything that
     * orders stages must use the numbers, not the declaration order.
     */
    class Stage {
        companion object StageCompanion {
            const val stageOne: Int = 0x1
            const val stageTwo: Int = 0x2
            const val stageThree: Int = 0x3
            const val stageFour: Int = 0x4
            const val stageFive: Int = 0x5
            const val stageZero: Int = 0x0
        }
    }

    /**
     * Unlike Stage, this group starts at 1 and has no zero entry, so an unset Int of 0 matches no
     * step.
     */
    class Step {
        companion object StepCompanion {
            const val stepOne: Int = 0x1
            const val stepTwo: Int = 0x2
            const val stepThree: Int = 0x3
            const val stepFour: Int = 0x4
        }
    }

    /**
     * The key strings mix lower snake case, upper snake case and camel case. Each is matched
     * exactly as written, so its spelling and case are the identity of the entry it names and must
     * not be normalised or corrected in one place only.
     */
    class PrefKeys {
        companion object PrefKeysCompanion {
            const val djradioTabKey: String = "key_djradio_tab"
            const val singleChatHasComeKey: String = "KEY_SINGLE_CHAT_HAS_COME"
            const val notificationFlagKey: String = "key_has_notification"
            const val openIdKey: String = "KEY_OPEN_ID"
            const val newestDynamicIdKey: String = "key_newest_dynamic_id"
            const val trueLoginKey: String = "KEY_TRUE_LOGIN"
            const val invitationCodeKey: String = "invitation_code"
            const val singleChatBeamKey: String = "KEY_SINGLE_CHAT_BEAM"
            const val showConfirmDialogKey: String = "KEY_SHOW_CONFIRM_DIALOG"
            const val singleChatTopWindowKey: String = "KEY_SINGLE_CHAT_TOP_WINDOW"
            const val agreeAddToCalendarKey: String = "KEY_AGREE_ADD_TO_CALENDAR"
            const val isNeedLoginKey: String = "KEY_IS_NEED_LOGIN"
            const val lastAgreeTimeKey: String = "KEY_LAST_AGREE_TIME"
            const val saveAdDateKey: String = "KEY_SAVE_AD_DATE"
            const val bookingUnreadKey: String = "BOOKING_UNREAD"
            const val saveAdTimesKey: String = "KEY_SAVE_AD_TIMES"
            const val oneKeyLoginTokenKey: String = "key_one_key_login_token"
            const val inviteManDateKey: String = "KEY_INVITE_MAN_DATE"
            const val umengDeviceTokenKey: String = "umeng_device_token"
            const val inviteManTimesKey: String = "KEY_INVITE_MAN_TIMES"
            const val emChatIdKey: String = "em_chat_id"
            const val hasGrowthActivateKey: String = "KEY_HAS_GROWTH_ACTIVATE"
            const val emChatPwdKey: String = "em_chat_pwd"
            const val oaidStrKey: String = "KEY_OAID_STR"
            const val emChatRoomIdKey: String = "em_chat_room_id"
            const val hasShowAiGuideKey: String = "KEY_HAS_SHOW_AI_GUIDE"
            const val emojiLayoutHeightKey: String = "emoji_layout_height"
            const val androidIdKey: String = "KEY_ANDROID_ID"
            const val firstStartKey: String = "is_first_start"
            const val referrerKey: String = "KEY_REFERRER"
            const val startCountKey: String = "start_count"
            const val firstStartDailyKey: String = "is_first_start_daily"
            const val lastStartTimeKey: String = "last_start_Time"
            const val groupKey: String = "group"
            const val uuidKey: String = "uuid"
            const val isLoginKey: String = "isLogin"
            const val isReviewLoginKey: String = "isReviewLogin"
            const val clearWithNotificationKey: String = "isClearWithNotificaiton"
            const val loginTokenKey: String = "login_token"
            const val refreshLoginTokenTimeKey: String = "refresh_login_token_time"
            const val userInfoKey: String = "user_info"
            const val lastCreateColumnIdKey: String = "LAST_CREATE_COLUMN_ID"
            /**
             * This entry and sendMsgAiUserPrefix end in an underscore and are named as prefixes
             * rather than as whole keys.
             */
            const val receiveMsgAiUserPrefix: String = "KEY_PREF_RECEIVE_MSG_AI_USER_"
            const val audioMixVolumeKey: String = "AUDIO_MIX_VOLUME"
            const val sendMsgAiUserPrefix: String = "KEY_PREF_SEND_MSG_AI_USER_"
            const val myExtInfoKey: String = "MY_EXT_INFO"
            const val firstRecommendGuideKey: String = "KEY_IS_FIRST_RECOOMEND_GUIDE_SHOWN"
            const val bindUmLoginKey: String = "BIND_UM_LOGIN"
            const val roomSwitchOnKey: String = "KEY_ROOM_SWITCH_ON"
            const val moreCommentsGuideKey: String = "HAS_SHOW_MORE_COMMENTS_GUIDE"
            const val alertTeenModeTimeKey: String = "KEY_ALERT_TEEN_MODE_TIME"
            const val firstMusicPlayPageKey: String = "FIRST_GET_IN_MUSIC_PLAY_PAGE"
            const val recordingSignalVolumeKey: String = "KEY_RECORDING_SIGNAL_VOLUME"
            const val privacyConfirmedKey: String = "has_confirm_privacy"
            const val audioSignalVolumeKey: String = "KEY_AUDIO_SIGNAL_VOLUME"
            const val movePrefToMmkvKey: String = "HAS_MOVE_PREF_TO_MMKV"
            const val homeTabKey: String = "KEY_HOME_TAB"
            const val codecKey: String = "KEY_CODEC"
            const val totalUseTimeKey: String = "KEY_TOTAL_USE_TIME"
            const val roomNsKey: String = "KEY_ROOM_NS"
            const val teenStartUseTimeKey: String = "KEY_TEEN_START_USE_TIME"
            const val roomAgcKey: String = "KEY_ROOM_AGC"
            const val openTeenModeKey: String = "KEY_OPEN_TEEN_MODE"
            const val roomAecKey: String = "KEY_ROOM_AEC"
            const val teenPwdKey: String = "KEY_TEEN_PWD"
            const val roomSoundModeKey: String = "KEY_ROOM_SOUND_MODE"
            const val roomChannelIdKey: String = "KEY_ROOM_CHANNEL_ID"
            const val roomChannelNameKey: String = "KEY_ROOM_CHANNEL_NAME"
            const val firstClickPayKey: String = "KEY_FIRST_CLICK_PAY"
            const val showCoinChangeAlertKey: String = "KEY_SHOW_COIN_CHANGE_ALERT"
            const val roomLastTopicKey: String = "KEY_ROOM_LAST_TOPIC"
            const val momentEmptyNotifyKey: String = "KEY_HAS_SHOW_MOMENT_EMPTY_NOTIFY"
            const val roomLastFreeMicKey: String = "KEY_ROOM_LAST_FREE_MIC"
            const val chatEmptyNotifyKey: String = "KEY_HAS_SHOW_CHAT_EMPTY_NOTIFY"
            const val roomLastNoticeKey: String = "KEY_ROOM_LAST_NOTICE"
            const val notificationGroupsKey: String = "KEY_NOTIFICATION_GROUPS"
            const val roomTagIdKey: String = "KEY_ROOM_TAG_ID"
            const val maleAlertKey: String = "KEY_HAS_SHOW_MALE_ALERT"
            const val roomTagNameKey: String = "KEY_ROOM_TAG_NAME"
            const val createSzoneDescKey: String = "KEY_SHOW_CREATE_SZONE_DESC"
            const val newUserChargeNoticeKey: String = "KEY_NEW_USER_CHARGE_NOTICE"
            const val discoverDotKey: String = "HAS_SHOW_DISCOVER_DOT"
            const val bagRedDotKey: String = "KEY_BAG_HAS_RED_DOT"
            const val settingConfigKey: String = "KEY_SETTING_CONFIG"
            const val tabRedDotKey: String = "KEY_TAB_HAS_RED_DOT"
            const val recommendTabKey: String = "key_recommend_tab"
            const val dateNotReceiveKey: String = "KEY_DATE_NOT_RECEIVE"
            const val groundReplayTabKey: String = "key_ground_replay_tab"
            const val flippedTabRedDotKey: String = "KEY_FLIPPED_TAB_HAS_RED_DOT"
            /**
             * The last three entries are plain vals rather than const, so they are not inlined.
             * Java reads them through getters such as
             * PrefKeys.PrefKeysCompanion.getSplashAdStateKey() rather than as static fields.
             */
            val splashAdStateKey: String = "KEY_SPLASH_AD_STATE"
            val globalSettingKey: String = "GLOBAL_SETTING"
            val giftCategoryKey: String = "KEY_GIFT_CATEGORY"
        }
    }

    /**
     * The numbers are listed out of order, with 400 between 0 and 110. Each name carries its own
     * number, and the group offers no lookup or range check, so callers compare against the
     * individual constants.
     */
    class ErrorCode {
        companion object ErrorCodeCompanion {
            const val codeZero: Int = 0
            const val code400: Int = 400
            const val code110: Int = 110
            const val code120: Int = 120
            const val code140: Int = 140
            const val code150: Int = 150
            const val code200: Int = 200
            const val code401: Int = 401
        }
    }

    /**
     * sizeLimit200 is a Long while the counts are Int. In Kotlin, < and > work between Long and
     * Int, but == between them does not compile without a conversion such as toLong().
     */
    class ImageLimit {
        companion object ImageLimitCompanion {
            const val countOne: Int = 0x1
            const val countTwo: Int = 0x2
            const val sizeLimit200: Long = 200
        }
    }

    /**
     * These three fixed remote image addresses are const, so callers get exactly these strings
     * inlined and must be rebuilt to pick up a change.
     */
    class DefaultImages {
        companion object DefaultImagesCompanion {
            const val defaultImageUrl1: String =
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fi0.hdslb.com%2Fbfs%2Farticle%2F878a6c57bed136d9d176a6eb8289a04787b126bf.jpg&refer=http%3A%2F%2Fi0.hdslb.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1625038776&t=4f4598e26583bbc0a9d581c81169f3f7"
            const val defaultImageUrl2: String =
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic2.zhimg.com%2F50%2Fv2-4b222506b5d67dcf6caf34a9d2312c0f_hd.jpg&refer=http%3A%2F%2Fpic2.zhimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1625038776&t=a73bdccd9aea005289e332cee799cb8b"
            const val defaultImageUrl3: String =
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic4.zhimg.com%2F50%2Fv2-0e98d843ef66ae5e9ec846a7c5f98224_hd.jpg&refer=http%3A%2F%2Fpic4.zhimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1625038776&t=069adf804c82362a26dc1e5efbda9f46"
        }
    }

    /**
     * Values run from 0 to 3 without gaps.
     */
    class ListSource {
        companion object ListSourceCompanion {
            const val sourceZero: Int = 0x0
            const val sourceOne: Int = 0x1
            const val sourceTwo: Int = 0x2
            const val sourceThree: Int = 0x3
        }
    }

    class PushKind {
        companion object PushKindCompanion {
            const val pushKind: String = "push"
            const val iconKind: String = "icon"
            const val shareKind: String = "share"
        }
    }

    class SubmitAction {
        companion object SubmitActionCompanion {
            const val actionOne: Int = 0x1
            const val actionTwo: Int = 0x2
        }
    }

    /**
     * The codes fall into three bands: 1 to 7, 20 to 23 (0x14 to 0x17) and 30 to 32 (0x1e to
     * 0x20). 0x14 is also NotificationKind.kindTwenty and TabPosition.positionTwenty, so the group
     * a number came from must be known before it can be read.
     */
    class NotificationType {
        companion object NotificationTypeCompanion {
            const val postType: Int = 0x1
            const val commentFromFollowed: Int = 0x2
            const val commentForMe: Int = 0x3
            const val likePostFromFollowed: Int = 0x4
            const val likePostForMe: Int = 0x5
            const val likeCommentFromFollowed: Int = 0x6
            const val likeCommentForMe: Int = 0x7

            const val roomFromFollowed: Int = 0x14
            const val roomFromColumn: Int = 0x15
            const val roomAudioFromFollowed: Int = 0x16
            const val roomAudioFromColumn: Int = 0x17

            /**
             * These three codes have no branch in typeToString, so for them it returns an empty
             * string.
             */
            const val typeThirty: Int = 0x1e
            const val typeThirtyOne: Int = 0x1f
            const val typeThirtyTwo: Int = 0x20

            /**
             * Maps each labelled code to an upper snake case string by matching the constants in a
             * when expression. For example, 0x15 (21) gives "ROOM_FROM_COLUMN" and 0x4 gives
             * "LIKE_POST_FROM_FOLLOWED". Any value not listed, including 0, negative numbers and
             * 30 to 32, falls to else and returns "" instead of throwing, so callers need to test
             * for the empty string.
             */
            fun typeToString(type: Int): String {
                return when (type) {
                    postType -> "POST"
                    commentFromFollowed -> "COMMENT_FROM_FOLLOWED"
                    commentForMe -> "COMMENT_FOR_ME"
                    likePostFromFollowed -> "LIKE_POST_FROM_FOLLOWED"
                    likePostForMe -> "LIKE_POST_FOR_ME"
                    likeCommentFromFollowed -> "LIKE_COMMENT_FROM_FOLLOWED"
                    likeCommentForMe -> "LIKE_COMMENT_FOR_ME"
                    roomFromFollowed -> "ROOM_FROM_FOLLOWED"
                    roomFromColumn -> "ROOM_FROM_COLUMN"
                    roomAudioFromFollowed -> "ROOM_AUDIO_FROM_FOLLOWED"
                    roomAudioFromColumn -> "ROOM_AUDIO_FROM_COLUMN"
                    else -> ""
                }
            }
        }
    }

    /**
     * This companion has no name, so Java sees it as Direction.Companion, although the const
     * fields are still static on Direction. forward is 2 and backward is 1, so the larger number
     * means forward.
     */
    class Direction {
        companion object {
            const val forward: Int = 2
            const val backward: Int = 1
        }
    }

    /**
     * In decimal the values are 0, 10, 20, 30, 25, 40, 41, 42, 43 and 44. kindTwentyFive (25) is
     * declared after kindThirty, so only the numbers, not the order, carry meaning.
     */
    class NotificationKind {
        companion object NotificationKindCompanion {
            const val kindZero: Int = 0x0
            const val kindTen: Int = 0xa
            const val kindTwenty: Int = 0x14
            const val kindThirty: Int = 0x1e
            const val kindTwentyFive: Int = 0x19
            const val kindForty: Int = 0x28
            const val kindFortyOne: Int = 0x29
            const val kindFortyTwo: Int = 0x2a
            const val kindFortyThree: Int = 0x2b
            const val kindFortyFour: Int = 0x2c
        }
    }

    class Role {
        companion object RoleCompanion {
            const val roleZero: Int = 0x0
            const val roleOne: Int = 0x1
            const val roleTwo: Int = 0x2
        }
    }

    /**
     * The values 10, 20, 40 and 30 are spaced apart and out of order, so they cannot serve
     * directly as zero-based list indices. They must be mapped before indexing.
     */
    class TabPosition {
        companion object TabPositionCompanion {
            const val positionTen: Int = 0xa
            const val positionTwenty: Int = 0x14
            const val positionForty: Int = 0x28
            const val positionThirty: Int = 0x1e
        }
    }

    class ContentFilter {
        companion object ContentFilterCompanion {
            const val filterOne: Int = 0x1
            const val filterTwo: Int = 0x2
            const val filterThree: Int = 0x3
        }
    }

    /**
     * Statuses run from 0 to 6 without gaps.
     */
    class ReviewStatus {
        companion object ReviewStatusCompanion {
            const val statusZero: Int = 0x0
            const val statusOne: Int = 0x1
            const val statusTwo: Int = 0x2
            const val statusThree: Int = 0x3
            const val statusFour: Int = 0x4
            const val statusFive: Int = 0x5
            const val statusSix: Int = 0x6
        }
    }

    class Level {
        companion object LevelCompanion {
            const val levelZero: Int = 0x0
            const val levelOne: Int = 0x1
            const val levelTwo: Int = 0x2
        }
    }

    /**
     * There is no 0 entry, so an unset Int of 0 matches neither constant.
     */
    class Gender {
        companion object GenderCompanion {
            const val male: Int = 0x1
            const val female: Int = 0x2
        }
    }

    /**
     * Both are relative segments with no leading or trailing slash. Any code that joins them with
     * a file name must add the separator itself.
     */
    class UploadPath {
        companion object UploadPathCompanion {
            const val voicePath: String = "client/voice"
            const val picPath: String = "client/pic"
        }
    }

    class ClientType {
        companion object ClientTypeCompanion {
            const val clientOne: Int = 0x1
            const val clientTwo: Int = 0x2
        }
    }

    class SwitchState {
        companion object SwitchStateCompanion {
            const val off: Int = 0x0
            const val on: Int = 0x1
        }
    }

    class PayChannel {
        companion object PayChannelCompanion {
            const val channelOne: Int = 0x1
            const val channelTwo: Int = 0x2
            const val channelThree: Int = 0x3
        }
    }

    /**
     * flagA to flagE are distinct single bits (1, 2, 4, 8 and 16), so flags are combined with or
     * and tested with and. noFlag is 0, the empty set.
     */
    class PermissionFlags {
        companion object PermissionFlagsCompanion {
            const val noFlag: Int = 0x0
            const val flagA: Int = 0x1
            const val flagB: Int = 0x2
            const val flagC: Int = 0x4
            const val flagD: Int = 0x8
            const val flagE: Int = 0x10

            /**
             * ORs the five bits: 1 or 2 or 4 or 8 or 16 gives 31 (0x1f). A new flag must be added
             * to this expression, or the result will not include it. noFlag is 0, so leaving it
             * out changes nothing.
             */
            fun getAllFlags(): Int {
                return flagA or flagB or flagC or flagD or flagE
            }
        }
    }

    /**
     * code330001 to code330003 are consecutive, while the other two stand alone. All of them fit
     * easily within Int.
     */
    class PayResultCode {
        companion object PayResultCodeCompanion {
            const val code306001: Int = 306001
            const val code305043: Int = 305043
            const val code330001: Int = 330001
            const val code330002: Int = 330002
            const val code330003: Int = 330003
        }
    }

    class Visibility {
        companion object VisibilityCompanion {
            const val hidden: Int = 0x0
            const val visible: Int = 0x1
        }
    }

    /**
     * In decimal the values are 1, 2, 10, 20 and 200 (0xc8).
     */
    class ReportCode {
        companion object ReportCodeCompanion {
            const val reportOne: Int = 0x1
            const val reportTwo: Int = 0x2
            const val reportTen: Int = 0xa
            const val reportTwenty: Int = 0x14
            const val reportTwoHundred: Int = 0xc8
        }
    }

    /**
     * These are camel case strings compared exactly, so the case of each letter matters.
     */
    class ProfileTab {
        companion object ProfileTabCompanion {
            const val momentTab: String = "moment"
            const val giftWallTab: String = "giftWall"
            const val medalWallTab: String = "medalWall"
        }
    }

    /**
     * Scenes run from 1 to 5 with no zero entry.
     */
    class Scene {
        companion object SceneCompanion {
            const val sceneOne: Int = 0x1
            const val sceneTwo: Int = 0x2
            const val sceneThree: Int = 0x3
            const val sceneFour: Int = 0x4
            const val sceneFive: Int = 0x5
        }
    }

    class GiftAction {
        companion object GiftActionCompanion {
            const val openGiftAction: String = "openGift"
        }
    }

    class AudioQuality {
        companion object AudioQualityCompanion {
            const val qualityOne: Int = 0x1
            const val qualityTwo: Int = 0x2
        }
    }

    /**
     * Both names are lower case and are matched as written.
     */
    class PushChannel {
        companion object PushChannelCompanion {
            const val huaweiChannel: String = "huawei"
            const val defaultChannel: String = "default_channel"
        }
    }

    /**
     * Only 1 and 5 are defined, so 2 to 4 have no name here.
     */
    class MicMode {
        companion object MicModeCompanion {
            const val modeOne: Int = 0x1
            const val modeFive: Int = 0x5
        }
    }

    /**
     * Codes 1, 2, 3 and 6 are named, while 4 and 5 are not.
     */
    class LoginType {
        companion object LoginTypeCompanion {
            const val typeOne: Int = 0x1
            const val typeTwo: Int = 0x2
            const val typeThree: Int = 0x3
            const val typeSix: Int = 0x6
        }
    }

    /**
     * The entries are declared in the order 0, 2, 1, but they cover 0 to 2 without gaps.
     */
    class Platform {
        companion object PlatformCompanion {
            const val platformZero: Int = 0x0
            const val platformTwo: Int = 0x2
            const val platformOne: Int = 0x1
        }
    }

    class ContentType {
        companion object ContentTypeCompanion {
            const val typeZero: Int = 0x0
            const val typeTwo: Int = 0x2
            const val typeThree: Int = 0x3
        }
    }

    /**
     * offline is 1 and online is 2, so 0 matches neither, unlike SwitchState where 0 means off.
     */
    class OnlineStatus {
        companion object OnlineStatusCompanion {
            const val offline: Int = 0x1
            const val online: Int = 0x2
        }
    }

    class PlatformName {
        companion object PlatformNameCompanion {
            const val androidName: String = "android"
        }
    }

    /**
     * typeSix is declared before typeFive. Together the entries cover 1 to 7 without gaps.
     */
    class NotifyType {
        companion object NotifyTypeCompanion {
            const val typeOne: Int = 0x1
            const val typeTwo: Int = 0x2
            const val typeThree: Int = 0x3
            const val typeFour: Int = 0x4
            const val typeSix: Int = 0x6
            const val typeFive: Int = 0x5
            const val typeSeven: Int = 0x7
        }
    }

    /**
     * Held as a Long, so it can be compared with or added to millisecond values such as
     * System.currentTimeMillis() without conversion.
     */
    class DurationLimit {
        companion object DurationLimitCompanion {
            const val durationMillis: Long = 400
        }
    }

    /**
     * Holds the same three numbers as SortType's values. The two groups are independent, so a
     * change to one must be repeated in the other to keep them equal.
     */
    class SortOrder {
        companion object SortOrderCompanion {
            const val newest: Int = 0x2
            const val hottest: Int = 0x1
            const val earliest: Int = 0x3
        }
    }

    /**
     * Declaration order differs from value: NEWEST has ordinal 0 but value 2, HOTTEST has ordinal
     * 1 and value 1, and EARLIEST has ordinal 2 and value 3. Any code that sends or stores a
     * number must use value, not ordinal, and finding the entry for a number means searching
     * values() for a matching value.
     */
    enum class SortType(val value: Int) {
        NEWEST(0x2),
        HOTTEST(0x1),
        EARLIEST(0x3)
    }

    /**
     * ascending is 1 and descending is 2. There is no 0 entry.
     */
    class SortDirection {
        companion object SortDirectionCompanion {
            const val ascending: Int = 0x1
            const val descending: Int = 0x2
        }
    }

    companion object {
        /**
         * nonceLength and timestampLength are fixed Ints that no method in this class reads or
         * checks.
         */
        val nonceLength: Int = 9
        val timestampLength: Int = 10

        /**
         * This is the same number as ErrorCode.codeZero, but the two are separate constants, and
         * changing one does not change the other.
         */
        @JvmStatic
        val successCode: Int = 0
        val appId: String = "YOUR_WECHAT_APP_ID"
        /**
         * The literal is kept whole rather than built from parts, so it is matched exactly,
         * including the equals sign and letter case.
         */
        val signType: String = "Sign=WXPay"
        val partnerId: String = "YOUR_WECHAT_PARTNER_ID"
    }
}
