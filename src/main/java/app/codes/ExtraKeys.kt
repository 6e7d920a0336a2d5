/*
 * Centralizes the string keys and small integer codes the program uses to label values, so that
 * code storing a value and code reading it use the same literal. Most string keys are private
 * const vals reached through @JvmStatic getters: Java calls them as static methods such as
 * ExtraKeys.getGroupIdKey(), and Kotlin reads them as ExtraKeys.groupIdKey. The remaining keys are
 * public const vals read directly. Integer codes form a mode group (0 to 8), a type group (1 and
 * 2) and the on/off pair in SwitchValues, while TrackingSource2 supplies page and element labels.
 * Nothing here holds mutable state, and no call order is required.
 */
package app.codes

/**
 * ExtraKeys has no instance members; everything lives in its companion object and the two nested
 * classes, so creating an instance gains nothing.
 */
class ExtraKeys {

    companion object {

        /**
         * A val with a custom getter is not a compile-time constant: each read calls the getter,
         * which returns the literal, and the value cannot serve where Kotlin demands a constant,
         * such as an annotation argument. The mode group runs from modeZero (0) to modeEight (8)
         * in steps of one.
         */
        @JvmStatic
        val modeOne: Int
            get() = 1

        /**
         * Getters later in the companion return this literal even though they appear after it or,
         * for other keys, before the constant's declaration; const values are inlined at compile
         * time, so declaration order has no effect.
         */
        private const val GROUP_ID_KEY = "KEY_GROUP_ID"

        @JvmStatic
        val modeTwo: Int
            get() = 2

        /**
         * Key strings use mixed forms: an uppercase KEY_ prefix here, a lowercase key_ prefix
         * further down, and bare words such as title. Lookups match the exact string, so case and
         * prefix are part of the key.
         */
        private const val REAL_TIME_KEY = "KEY_REAL_TIME"

        @JvmStatic
        val modeThree: Int
            get() = 3

        @JvmStatic
        val modeFour: Int
            get() = 4

        private const val GENDER_KEY = "KEY_GENDER"

        @JvmStatic
        val modeFive: Int
            get() = 5

        private const val NEED_REFRESH_KEY = "KEY_NEED_REFRESH"

        @JvmStatic
        val modeSix: Int
            get() = 6

        @JvmStatic
        val modeSeven: Int
            get() = 7

        private const val ANCHOR_TAB_KEY = "KEY_ANCHOR_TAB"

        @JvmStatic
        val modeEight: Int
            get() = 8

        private const val LOGIN_STATUS_KEY = "KEY_LOGIN_STATUS"

        /**
         * A public const is copied into each caller at compile time, so a changed string reaches a
         * caller only after that caller is recompiled. Java sees it as the static field
         * ExtraKeys.SHARE_MODE_KEY, and no getter is generated for it.
         */
        const val SHARE_MODE_KEY = "KEY_SHARE_MODE"

        private const val SHOW_TITLE_KEY = "KEY_SHOW_TITLE"

        private const val TRANSPARENT_TITLE_KEY = "KEY_TRANSPARENT_TITLE"

        const val TITLE_COLOR_KEY = "KEY_TITLE_COLOR"

        private const val FRAGMENT_CLASS_KEY = "KEY_FRAGMENT_CLASS"

        private const val CATEGORY_NAME_KEY = "KEY_CATEGROY_NAME"

        private const val TRACKING_TAB_KEY = "KEY_TRACKING_TAB"

        private const val TYPE_KEY = "KEY_TYPE"

        private const val ENTER_FROM_HOME_KEY = "KEY_ENTER_FROM_HOME"

        /**
         * typeOne and typeTwo return 1 and 2, the same numbers as modeOne and modeTwo, so an int
         * on its own does not reveal which group it belongs to; compare it only against the group
         * that matches the key it was read under.
         */
        @JvmStatic
        val typeOne: Int
            get() = 1

        @JvmStatic
        val typeTwo: Int
            get() = 2

        private const val CATEGORY_ID_KEY = "KEY_CATEGORY_ID"

        private const val DOMAIN_TYPE_KEY = "KEY_DOMAIN_TYPE"

        private const val TRACKING_SOURCE_KEY = "KEY_TRACKING_SOURCE"

        /**
         * The title strings differ: TITLE_KEY is key_title, TITLE_NAME is title and TITLE_BG_KEY
         * is key_title_bg, so choosing titleKey rather than titleName gives a different lookup
         * key.
         */
        private const val TITLE_KEY = "key_title"

        const val AI_POINT_KEY = "KEY_AI_POINT"

        private const val TITLE_BG_KEY = "key_title_bg"

        private const val USER_ROOM_TYPE_KEY = "key_user_room_type"

        private const val SEARCH_ID_KEY = "key_search_id"

        private const val INIT_AVATAR_KEY = "key_init_avatar"

        private const val SHARE_THUMB_KEY = "key_share_thumb"

        private const val SHARE_TITLE_KEY = "key_share_title"

        private const val SHARE_DESC_KEY = "key_share_desc"

        private const val PURE_URL_KEY = "key_mode_pure_url"

        private const val SHARE_COMM_KEY = "key_share_comm"

        /**
         * urlKey, webUrlKey and pureUrlKey return three separate strings (key_url, key_web_url and
         * key_mode_pure_url); a value is found only under the exact key it was stored with.
         */
        private const val URL_KEY = "key_url"

        private const val WEB_URL_KEY = "key_web_url"

        const val UPLOAD_KEY = "KEY_UPLOAD"

        private const val RIGHT_TEXT_KEY = "key_right_text"

        private const val RIGHT_URL_KEY = "key_right_url"

        const val TOP_COIN_KEY = "KEY_TOP_COIN"

        private const val INVITE_CODE_KEY = "key_invite_code"

        private const val ROOM_OWNER_KEY = "key_room_owner"

        private const val TOPIC_ID_KEY = "key_topic_id"

        /**
         * The *_NAME constants hold bare words such as title, text, desc and code, with no key
         * prefix.
         */
        private const val TITLE_NAME = "title"

        const val CHANGED_KEY = "KEY_CHANGED"

        /**
         * TEXT_NAME (text) and the public TEXT_KEY (KEY_TEXT) are different strings and cannot be
         * swapped for each other.
         */
        private const val TEXT_NAME = "text"

        private const val DESC_NAME = "desc"

        private const val CODE_NAME = "code"

        private const val MAX_LENGTH_NAME = "maxLength"

        private const val PRIVILEGE_CLASS_NAME = "privilege_class"

        private const val UNION_ID_NAME = "union_id"

        const val USE_LOUDSPEAKER_KEY = "KEY_USE_LOUDSPEAKER"

        private const val SIGN_STATUS_NAME = "sign_status"

        private const val UNION_NAME_KEY = "union_name"

        const val NEED_PROGRESS_KEY = "KEY_NEED_PROGRESS"

        private const val UNION_RESULT_KEY = "union_result"

        private const val UNION_STATUS_KEY = "union_status"

        private const val REPORT_TYPE_KEY = "report_type"

        /**
         * The enter-from keys mix prefixes: key_enter_home_from, key_enter_from,
         * key_enter_from_str, key_enter_status and key_enter_voice_from carry key_, while
         * enter_detail_from carries none. KEY_ENTER_FROM_HOME and key_enter_home_from are also two
         * distinct keys.
         */
        private const val ENTER_HOME_FROM_KEY = "key_enter_home_from"

        private const val ENTER_FROM_KEY = "key_enter_from"

        private const val ENTER_FROM_STR_KEY = "key_enter_from_str"

        private const val ENTER_STATUS_KEY = "key_enter_status"

        /**
         * This public key's string, IS_FIRST_ENTER_DETAIL, has no KEY_ prefix, so the constant's
         * name and its value are not spelled the same way.
         */
        const val FIRST_ENTER_DETAIL_KEY = "IS_FIRST_ENTER_DETAIL"

        private const val HAS_TOKEN_KEY = "KEY_HAS_TOKEN"

        private const val HIDE_TITLE_KEY = "key_hide_title"

        const val SINGLE_SELECT_KEY = "KEY_SINGLE_SELECT"

        private const val HAS_BANNER_AD_KEY = "KEY_HAS_BANNER_AD"

        private const val ENTER_DETAIL_FROM_KEY = "enter_detail_from"

        /**
         * modeZero is declared apart from the other modes but completes the 0 to 8 range. Its
         * value equals SwitchValues.offValue as a number.
         */
        @JvmStatic
        val modeZero: Int
            get() = 0

        const val PARAMS_KEY = "KEY_PARAMS"

        private const val ENTER_VOICE_FROM_KEY = "key_enter_voice_from"

        const val CLUB_NAME_KEY = "KEY_CLUB_NAME"

        const val ROOM_IS_ASSISTANT_KEY = "KEY_ROOM_IS_ASSISTANT"

        private const val INVITATION_TYPE_KEY = "key_invitation_type"

        const val PARENT_TYPE_KEY = "KEY_PARENT_TYPE"

        const val SUB_TYPE_KEY = "KEY_SUB_TYPE"

        const val SCORE_TYPE_KEY = "KEY_SCORE_TYPE"

        const val IS_MAIN_KEY = "KEY_IS_MAIN"

        const val ACTIVITY_TYPE_KEY = "KEY_ACTIVITY_TYPE"

        const val GIFT_LIST_BY_CATEGORY_KEY = "KEY_GIFT_LIST_BY_CATEGORY"

        const val TEXT_KEY = "KEY_TEXT"

        const val RANK_TYPE_KEY = "KEY_RANK_TYPE"

        const val COIN_KEY = "KEY_COIN"

        const val PAY_BALANCE_DIFF_KEY = "KEY_PAY_BALANCE_DIFF"

        const val MAX_NO_KEY = "KEY_MAX_NO"

        const val USE_LIGHT_KEY = "KEY_USE_LIGHT"

        const val ENTER_TIME_KEY = "KEY_ENTER_TIME"

        /**
         * Each getter from here on only returns its private constant: Java callers use
         * ExtraKeys.getGroupIdKey() and the like, and Kotlin callers use the property name.
         */
        @JvmStatic
        val groupIdKey: String
            get() = GROUP_ID_KEY

        @JvmStatic
        val realTimeKey: String
            get() = REAL_TIME_KEY

        @JvmStatic
        val genderKey: String
            get() = GENDER_KEY

        @JvmStatic
        val needRefreshKey: String
            get() = NEED_REFRESH_KEY

        @JvmStatic
        val anchorTabKey: String
            get() = ANCHOR_TAB_KEY

        @JvmStatic
        val loginStatusKey: String
            get() = LOGIN_STATUS_KEY

        @JvmStatic
        val showTitleKey: String
            get() = SHOW_TITLE_KEY

        @JvmStatic
        val transparentTitleKey: String
            get() = TRANSPARENT_TITLE_KEY

        @JvmStatic
        val fragmentClassKey: String
            get() = FRAGMENT_CLASS_KEY

        @JvmStatic
        val categoryNameKey: String
            get() = CATEGORY_NAME_KEY

        @JvmStatic
        val trackingTabKey: String
            get() = TRACKING_TAB_KEY

        @JvmStatic
        val typeKey: String
            get() = TYPE_KEY

        @JvmStatic
        val enterFromHomeKey: String
            get() = ENTER_FROM_HOME_KEY

        @JvmStatic
        val categoryIdKey: String
            get() = CATEGORY_ID_KEY

        @JvmStatic
        val domainTypeKey: String
            get() = DOMAIN_TYPE_KEY

        @JvmStatic
        val trackingSourceKey: String
            get() = TRACKING_SOURCE_KEY

        @JvmStatic
        val titleKey: String
            get() = TITLE_KEY

        @JvmStatic
        val titleBgKey: String
            get() = TITLE_BG_KEY

        @JvmStatic
        val searchIdKey: String
            get() = SEARCH_ID_KEY

        @JvmStatic
        val initAvatarKey: String
            get() = INIT_AVATAR_KEY

        @JvmStatic
        val shareThumbKey: String
            get() = SHARE_THUMB_KEY

        @JvmStatic
        val shareTitleKey: String
            get() = SHARE_TITLE_KEY

        @JvmStatic
        val shareDescKey: String
            get() = SHARE_DESC_KEY

        @JvmStatic
        val pureUrlKey: String
            get() = PURE_URL_KEY

        @JvmStatic
        val shareCommKey: String
            get() = SHARE_COMM_KEY

        @JvmStatic
        val urlKey: String
            get() = URL_KEY

        @JvmStatic
        val webUrlKey: String
            get() = WEB_URL_KEY

        @JvmStatic
        val rightTextKey: String
            get() = RIGHT_TEXT_KEY

        @JvmStatic
        val rightUrlKey: String
            get() = RIGHT_URL_KEY

        @JvmStatic
        val inviteCodeKey: String
            get() = INVITE_CODE_KEY

        @JvmStatic
        val roomOwnerKey: String
            get() = ROOM_OWNER_KEY

        @JvmStatic
        val topicIdKey: String
            get() = TOPIC_ID_KEY

        @JvmStatic
        val titleName: String
            get() = TITLE_NAME

        @JvmStatic
        val textName: String
            get() = TEXT_NAME

        @JvmStatic
        val descName: String
            get() = DESC_NAME

        @JvmStatic
        val codeName: String
            get() = CODE_NAME

        @JvmStatic
        val maxLengthName: String
            get() = MAX_LENGTH_NAME

        @JvmStatic
        val privilegeClassName: String
            get() = PRIVILEGE_CLASS_NAME

        @JvmStatic
        val unionIdName: String
            get() = UNION_ID_NAME

        @JvmStatic
        val signStatusName: String
            get() = SIGN_STATUS_NAME

        @JvmStatic
        val unionNameKey: String
            get() = UNION_NAME_KEY

        @JvmStatic
        val unionResultKey: String
            get() = UNION_RESULT_KEY

        @JvmStatic
        val unionStatusKey: String
            get() = UNION_STATUS_KEY

        @JvmStatic
        val reportTypeKey: String
            get() = REPORT_TYPE_KEY

        @JvmStatic
        val enterHomeFromKey: String
            get() = ENTER_HOME_FROM_KEY

        @JvmStatic
        val enterFromKey: String
            get() = ENTER_FROM_KEY

        @JvmStatic
        val enterFromStrKey: String
            get() = ENTER_FROM_STR_KEY

        @JvmStatic
        val enterStatusKey: String
            get() = ENTER_STATUS_KEY

        @JvmStatic
        val hasTokenKey: String
            get() = HAS_TOKEN_KEY

        @JvmStatic
        val hideTitleKey: String
            get() = HIDE_TITLE_KEY

        @JvmStatic
        val hasBannerAdKey: String
            get() = HAS_BANNER_AD_KEY

        @JvmStatic
        val enterDetailFromKey: String
            get() = ENTER_DETAIL_FROM_KEY

        @JvmStatic
        val enterVoiceFromKey: String
            get() = ENTER_VOICE_FROM_KEY

        /**
         * This getter and many after it return constants declared lower in the companion; a getter
         * runs only when called and returns an inlined compile-time value, so the position of the
         * declaration does not matter.
         */
        @JvmStatic
        val jumpFromBroadCastKey: String
            get() = JUMP_FROM_BROAD_CAST_KEY

        @JvmStatic
        val needToJumpToVerifyKey: String
            get() = NEED_TO_JUMP_TO_VERIFY_KEY

        @JvmStatic
        val certKey: String
            get() = CERT_KEY

        @JvmStatic
        val nameKey: String
            get() = NAME_KEY

        @JvmStatic
        val resBooleanKey: String
            get() = RES_BOOLEAN_KEY

        @JvmStatic
        val voiceKey: String
            get() = VOICE_KEY

        @JvmStatic
        val voiceTypeKey: String
            get() = VOICE_TYPE_KEY

        @JvmStatic
        val voiceNameKey: String
            get() = VOICE_NAME_KEY

        @JvmStatic
        val certTypeKey: String
            get() = CERT_TYPE_KEY

        @JvmStatic
        val dataKey: String
            get() = DATA_KEY

        @JvmStatic
        val columnIdKey: String
            get() = COLUMN_ID_KEY

        @JvmStatic
        val columnNameKey: String
            get() = COLUMN_NAME_KEY

        @JvmStatic
        val albumIdKey: String
            get() = ALBUM_ID_KEY

        @JvmStatic
        val albumNameKey: String
            get() = ALBUM_NAME_KEY

        @JvmStatic
        val roomIdKey: String
            get() = ROOM_ID_KEY

        @JvmStatic
        val hasRefreshKey: String
            get() = HAS_REFRESH_KEY

        @JvmStatic
        val giftUserInfoKey: String
            get() = GIFT_USER_INFO_KEY

        @JvmStatic
        val mainColorKey: String
            get() = MAIN_COLOR_KEY

        @JvmStatic
        val dataDetailKey: String
            get() = DATA_DETAIL_KEY

        @JvmStatic
        val roomModeKey: String
            get() = ROOM_MODE_KEY

        @JvmStatic
        val offlineKey: String
            get() = OFFLINE_KEY

        @JvmStatic
        val roomRoleKey: String
            get() = ROOM_ROLE_KEY

        @JvmStatic
        val roomOwnerIdKey: String
            get() = ROOM_OWNER_ID_KEY

        @JvmStatic
        val roomOpenReasonKey: String
            get() = ROOM_OPEN_REASON_KEY

        @JvmStatic
        val roomPostIdKey: String
            get() = ROOM_POST_ID_KEY

        @JvmStatic
        val roomCommentIdKey: String
            get() = ROOM_COMMENT_ID_KEY

        @JvmStatic
        val refreshOrderKey: String
            get() = REFRESH_ORDER_KEY

        @JvmStatic
        val filterDataKey: String
            get() = FILTER_DATA_KEY

        @JvmStatic
        val userIdKey: String
            get() = USER_ID_KEY

        @JvmStatic
        val userRoomTypeKey: String
            get() = USER_ROOM_TYPE_KEY

        @JvmStatic
        val userAvatarKey: String
            get() = USER_AVATAR_KEY

        @JvmStatic
        val userNameKey: String
            get() = USER_NAME_KEY

        @JvmStatic
        val giftIdKey: String
            get() = GIFT_ID_KEY

        @JvmStatic
        val giftInfoKey: String
            get() = GIFT_INFO_KEY

        @JvmStatic
        val isBlindBoxKey: String
            get() = IS_BLIND_BOX_KEY

        @JvmStatic
        val tabNameKey: String
            get() = TAB_NAME_KEY

        @JvmStatic
        val tabCountKey: String
            get() = TAB_COUNT_KEY

        @JvmStatic
        val tabIdKey: String
            get() = TAB_ID_KEY

        @JvmStatic
        val targetIdKey: String
            get() = TARGET_ID_KEY

        @JvmStatic
        val roomIdName: String
            get() = ROOM_ID_NAME

        @JvmStatic
        val roomStatusKey: String
            get() = ROOM_STATUS_KEY

        @JvmStatic
        val imageKey: String
            get() = IMAGE_KEY

        @JvmStatic
        val preTimeStrKey: String
            get() = PRE_TIME_STR_KEY

        /**
         * roomOwnerName returns room_owner, while roomOwnerKey returns key_room_owner, so they are
         * two different keys.
         */
        @JvmStatic
        val roomOwnerName: String
            get() = ROOM_OWNER_NAME

        @JvmStatic
        val speakersKey: String
            get() = SPEAKERS_KEY

        @JvmStatic
        val preDateKey: String
            get() = PRE_DATE_KEY

        @JvmStatic
        val beginTimeKey: String
            get() = BEGIN_TIME_KEY

        @JvmStatic
        val showKeyboardKey: String
            get() = SHOW_KEYBOARD_KEY

        @JvmStatic
        val picUrlKey: String
            get() = PIC_URL_KEY

        @JvmStatic
        val userInfoKey: String
            get() = USER_INFO_KEY

        @JvmStatic
        val jumpFormKey: String
            get() = JUMP_FORM_KEY

        @JvmStatic
        val topicInfoKey: String
            get() = TOPIC_INFO_KEY

        @JvmStatic
        val picMultiArrKey: String
            get() = PIC_MULTI_ARR_KEY

        @JvmStatic
        val picPosKey: String
            get() = PIC_POS_KEY

        @JvmStatic
        val musicInfoKey: String
            get() = MUSIC_INFO_KEY

        @JvmStatic
        val musicPositionKey: String
            get() = MUSIC_POSITION_KEY

        @JvmStatic
        val musicFromKey: String
            get() = MUSIC_FROM_KEY

        @JvmStatic
        val pageKey: String
            get() = PAGE_KEY

        @JvmStatic
        val minibarKey: String
            get() = MINIBAR_KEY

        @JvmStatic
        val topicListKey: String
            get() = TOPIC_LIST_KEY

        @JvmStatic
        val dynamicListKey: String
            get() = DYNAMIC_LIST_KEY

        @JvmStatic
        val userDynamicKey: String
            get() = USER_DYNAMIC_KEY

        @JvmStatic
        val groundListKey: String
            get() = GROUND_LIST_KEY

        @JvmStatic
        val userReplyKey: String
            get() = USER_REPLY_KEY

        @JvmStatic
        val excelletPlayKey: String
            get() = EXCELLET_PLAY_KEY

        @JvmStatic
        val albumKey: String
            get() = ALBUM_KEY

        @JvmStatic
        val bgPicKey: String
            get() = BG_PIC_KEY

        @JvmStatic
        val descriptionKey: String
            get() = DESCRIPTION_KEY

        @JvmStatic
        val extKey: String
            get() = EXT_KEY

        /**
         * idKey returns id, the same string as TrackingSource2.id, and nameKey returns name, the
         * same string as TrackingSource2.name.
         */
        @JvmStatic
        val idKey: String
            get() = ID_KEY

        @JvmStatic
        val topicKey: String
            get() = TOPIC_KEY

        private const val REFRESH_ORDER_KEY = "key_refresh_order"

        private const val TAB_NAME_KEY = "tab_name"

        @JvmStatic
        val versionProKey = "version_pro"

        @JvmStatic
        val invitationTypeKey: String
            get() = INVITATION_TYPE_KEY

        @JvmStatic
        val applyIdKey: String
            get() = APPLY_ID_KEY

        @JvmStatic
        val cardTypeKey: String
            get() = CARD_TYPE_KEY

        private const val JUMP_FROM_BROAD_CAST_KEY = "jump_from_broad_cast"

        private const val DATA_KEY = "data"

        private const val NEED_TO_JUMP_TO_VERIFY_KEY = "need_to_jump_to_verify"

        const val MIC_STYLE_KEY = "KEY_MIC_STYLE"

        private const val COLUMN_ID_KEY = "column_id"

        private const val COLUMN_NAME_KEY = "column_name"

        private const val ALBUM_ID_KEY = "album_id"

        private const val ALBUM_NAME_KEY = "album_name"

        private const val VOICE_KEY = "voice"

        private const val VOICE_TYPE_KEY = "voice_type"

        private const val VOICE_NAME_KEY = "voice_name"

        private const val RES_BOOLEAN_KEY = "res_boolean"

        private const val CERT_TYPE_KEY = "certtype"

        private const val ROOM_ID_KEY = "room_id"

        private const val HAS_REFRESH_KEY = "has_refresh"

        private const val GIFT_USER_INFO_KEY = "key_gift_user_info"

        private const val MAIN_COLOR_KEY = "main_color"

        private const val DATA_DETAIL_KEY = "data_detail"

        private const val ROOM_MODE_KEY = "room_mode"

        private const val OFFLINE_KEY = "key_offline"

        private const val ROOM_ROLE_KEY = "room_role"

        private const val ROOM_OWNER_ID_KEY = "room_owner_id"

        private const val ROOM_OPEN_REASON_KEY = "room_open_reason"

        private const val ROOM_POST_ID_KEY = "room_post_id"

        private const val ROOM_COMMENT_ID_KEY = "room_comment_id"

        private const val FILTER_DATA_KEY = "filterData"

        private const val USER_ID_KEY = "user_id"

        private const val USER_AVATAR_KEY = "user_avatar"

        private const val USER_NAME_KEY = "user_name"

        private const val GIFT_ID_KEY = "gift_id"

        private const val GIFT_INFO_KEY = "gift_info"

        private const val IS_BLIND_BOX_KEY = "is_blind_box"

        private const val TAB_COUNT_KEY = "tab_count"

        private const val TAB_ID_KEY = "tab_id"

        private const val TARGET_ID_KEY = "target_id"

        /**
         * This holds the same text as ROOM_ID_KEY, so roomIdName and roomIdKey both return
         * room_id, and a value stored under either getter is found by the other.
         */
        private const val ROOM_ID_NAME = "room_id"

        private const val ROOM_STATUS_KEY = "room_status"

        private const val IMAGE_KEY = "image"

        private const val PRE_TIME_STR_KEY = "pre_time_str"

        private const val ROOM_OWNER_NAME = "room_owner"

        private const val SPEAKERS_KEY = "speakers"

        private const val PRE_DATE_KEY = "pre_date"

        private const val BEGIN_TIME_KEY = "begin_time"

        private const val SHOW_KEYBOARD_KEY = "show_keyboard"
        private const val PIC_URL_KEY = "pic_url"

        private const val USER_INFO_KEY = "user_info"

        private const val JUMP_FORM_KEY = "jump_form"

        private const val TOPIC_INFO_KEY = "topic_info"

        private const val PIC_MULTI_ARR_KEY = "pic_multi_arr"

        private const val PIC_POS_KEY = "pic_pos"

        private const val MUSIC_INFO_KEY = "music_info"

        private const val MUSIC_POSITION_KEY = "music_position"

        private const val MUSIC_FROM_KEY = "music_from"

        private const val PAGE_KEY = "page"

        private const val MINIBAR_KEY = "minibar"

        /**
         * These list labels run words together without underscores (topiclist, dynamiclist,
         * userdynamic, groundlist and userreply), unlike most of the snake_case keys in this
         * object.
         */
        private const val TOPIC_LIST_KEY = "topiclist"

        private const val DYNAMIC_LIST_KEY = "dynamiclist"

        private const val USER_DYNAMIC_KEY = "userdynamic"

        private const val GROUND_LIST_KEY = "groundlist"

        private const val USER_REPLY_KEY = "userreply"

        private const val EXCELLET_PLAY_KEY = "excelletplay"

        private const val ALBUM_KEY = "album"

        private const val BG_PIC_KEY = "bgPic"

        private const val DESCRIPTION_KEY = "description"

        private const val EXT_KEY = "ext"

        private const val ID_KEY = "id"

        private const val TOPIC_KEY = "topic"

        private const val CERT_KEY = "cert"

        private const val NAME_KEY = "name"

        private const val APPLY_ID_KEY = "apply_id"

        private const val CARD_TYPE_KEY = "card_type"
    }

    /**
     * Holds two kinds of labels. The first are page-style names (detailPage, homePage, push and
     * others), exposed through getters over private constants. The second are shorter
     * element-style names (button, avatar, picture and others), held as plain initialized vals.
     * Like its outer class, it keeps no instance state and is used only through its companion.
     */
    class TrackingSource2 {
        companion object {

            @JvmStatic
            val detailPage: String
                get() = DETAIL_PAGE

            @JvmStatic
            val miniBarPage: String
                get() = MINI_BAR_PAGE

            @JvmStatic
            val scheme: String
                get() = SCHEME_PAGE

            @JvmStatic
            val homePage: String
                get() = HOME_PAGE

            @JvmStatic
            val momentPage: String
                get() = MOMENT_PAGE

            @JvmStatic
            val personalPage: String
                get() = PERSONAL_PAGE

            @JvmStatic
            val audioPage: String
                get() = AUDIO_PAGE

            @JvmStatic
            val otherPage: String
                get() = OTHER_PAGE

            @JvmStatic
            val push: String
                get() = PUSH

            @JvmStatic
            val notificationPage: String
                get() = NOTIFICATION_PAGE

            @JvmStatic
            val columnList: String
                get() = COLUMN_LIST

            /**
             * This getter is written with a block body rather than an expression, but it behaves
             * like the others and returns column on every call.
             */
            @JvmStatic
            val column: String
            get() {
                return COLUMN
            }


            @JvmStatic
            val userPlayback: String
                get() = USER_PLAYBACK

            @JvmStatic
            val userMe: String
                get() = USER_ME

            @JvmStatic
            val userOther: String
                get() = USER_OTHER


            /**
             * These initialized vals keep their strings in static backing fields that are filled
             * when the companion is first loaded. Java reads them through static getters such as
             * ExtraKeys.TrackingSource2.getMoment(), and none of them can serve as a constant in
             * an annotation.
             */
            @JvmStatic val moment: String = "moment"
            @JvmStatic val postcast: String = "postcast"
            @JvmStatic val subscribe: String = "subscribe"
            @JvmStatic val button: String = "button"
            @JvmStatic val item: String = "item"
            @JvmStatic val avatar: String = "avatar"
            @JvmStatic val name: String = "name"
            @JvmStatic val picture: String = "picture"
            @JvmStatic val background: String = "background"
            @JvmStatic val introduction: String = "introduction"
            /**
             * edit_button is the only element label containing an underscore; strings compare
             * exactly, so the underscore is part of the value.
             */
            @JvmStatic val editButton:String = "edit_button"
            @JvmStatic val id: String = "id"

            /**
             * Most page labels end in _page, but detail, mini_bar, scheme, push, column_list,
             * column and the user_ labels do not, and the getters above return them exactly as
             * written.
             */
            private const val DETAIL_PAGE = "detail"

            private const val MINI_BAR_PAGE = "mini_bar"

            private const val SCHEME_PAGE = "scheme"

            private const val HOME_PAGE = "home_page"

            private const val MOMENT_PAGE = "moment_page"

            private const val PERSONAL_PAGE = "personal_page"

            private const val AUDIO_PAGE = "audio_page"

            private const val OTHER_PAGE = "other_page"

            private const val PUSH = "push"

            private const val NOTIFICATION_PAGE = "notification_page"

            private const val COLUMN_LIST = "column_list"

            private const val COLUMN = "column"

            private const val USER_PLAYBACK = "user_playback"

            private const val USER_ME = "user_me"

            private const val USER_OTHER = "user_other"

        }
    }

    /**
     * Maps on and off to integers: onValue returns 1 and offValue returns 0. For example, a
     * boolean b converts as if (b) onValue else offValue, which gives 1 for true and 0 for false.
     */
    class SwitchValues {
        companion object {

            @JvmStatic
            val onValue: Int
                get() = ON_VALUE

            @JvmStatic
            val offValue: Int
                get() = OFF_VALUE

            /**
             * These constants are private, so they are reachable only through onValue and
             * offValue; Java calls ExtraKeys.SwitchValues.getOnValue() and getOffValue().
             */
            private const val ON_VALUE: Int = 1

            private const val OFF_VALUE: Int = 0

        }
    }
}
