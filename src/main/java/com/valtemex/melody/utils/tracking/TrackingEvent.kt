/*
 * Holds the fixed event-name strings for analytics tracking as read-only properties of one
 * companion object, so callers share a single name instead of typing literals by hand. The names
 * are grouped loosely by prefix: imp_ for pages and tabs being shown, click_ for taps, exposure_
 * for cards shown in lists, req_success_ for completed requests and action_ for behaviour inside a
 * screen. The class has no state or methods beyond these values, so no call order applies.
 */
package com.valtemex.melody.utils.tracking

/**
 * The values live in the companion, so they are read through the class name, as in
 * TrackingEvent.IMP_HOME_PAGE, and no instance is needed.
 */
class TrackingEvent {
    /**
     * Every entry is a plain val, not a const val, so each compiles to a getter on the companion.
     * From Java it reads as TrackingEvent.Companion.getIMP_HOME_PAGE(), and none of them can be
     * used as an annotation argument.
     */
    companion object {
        //曝光
        val IMP_HOME_PAGE="imp_home_page"
        val IMP_MOMENT="imp_moment"
        val IMP_W_ZONE="imp_w_zone"
        /**
         * The Kotlin name keeps the double M, but the string is spelled upcoming. The same split
         * appears in the other UPCOMMING names further down, so search by the string value when
         * matching events.
         */
        val IMP_UPCOMMING="imp_upcoming"
        val IMP_PERSONAL_PAGE="imp_personal_page"
        val IMP_OTHER_PERSONAL_PAGE="imp_other_personal_page"
        val IMP_NOTIFICATION_PAGE="imp_notification_page"
        val IMP_COLUMN_PAGE="imp_column_page"
        val IMP_VOICE_REC_PAGE="imp_voice_record_page"
        val IMP_VOICE_UPLOAD_PAGE="imp_voice_upload_page"
        val IMP_PROFILE_PIC_PAGE="imp_profile_picture_page"
        val IMP_HOME_FEATURE_CARD="imp_home_feature_card"
        /**
         * Holds the same string as CLICK_HOME_FETURE_CARD further down. An event sent through
         * either name carries identical text, so the two cannot be told apart afterwards.
         */
        val CLICK_HOME_FEATURE_CARD="click_home_feature_card"
        val IMP_SPLASH_PAGE="imp_splash_page"
        val IMP_START_PAGE="imp_start_page"
        val IMP_LOGIN_PAGE="imp_login_page"
         val IMP_CREATE_W_ZONE_PAGE="imp_create_w_zone_page"
        val IMP_UPCOMING_IN_W_ZONE="imp_upcoming_in_w_zone"
        val IMP_HOME_TAB="imp_home_tab"
        val IMP_MOMENT_TAB="imp_moment_tab"
        val IMP_REPLAYS_PAGE="imp_replays_tab"
        val IMP_REPLAYS_DETAILS_PAGE="imp_replays_details_page"
        val IMP_S_ZONE_PAGE="imp_s_zone_page"
        val IMP_HOME_FIRST_RECOMMEND_GUIDE="imp_home_first_recommend_guide"
        /**
         * The string puts a camelCase segment, recHost, inside snake_case. It is an ordinary
         * string, so changing its case would produce a different event name.
         */
        val IMP_HOME_REC_HOST="imp_home_recHost"
        val IMP_S_ZONE_TAB="imp_s_zone_tab"
        val IMP_S_ZONE_DETAILS_PAGE="imp_s_zone_details_page"
        val IMP_PRIVACY_WINDOW_IN_LOGIN_PAGE="imp_privacy_window_in_login_page"
        val IMP_PAY_CARD="imp_pay_card"
        val SUC_PAY_CARD="suc_pay_card"
        val IMP_CHAT_PAGE="imp_chat_page"
        val IMP_HOME_CHAT_PAGE="imp_home_chat_page"
        val IMP_INVITE_CARD="imp_invite_card"

        /**
         * These names, with the quit_ and end_ prefixes, record leaving or ending a screen or
         * session rather than an impression, although they sit in the impression block.
         */
        val IMP_FLIPPED_CARD="imp_flipped_card"
        val QUIT_FLIPPED_CARD="quit_flipped_card"
        val QUIT_MYSTERIOUS_CARD="quit_mysterious_card"
        val END_W_ZONE="end_w_zone"
        val END_APP="end_app"

        val CLICK_HOME_FIRST_RECOMMEND_GUIDE="click_home_first_recommend_guide"
        val CLICK_INVITE_CARD="click_invite_card"


        val CLICK_BUTTON_IN_START_PAGE="click_button_in_start_page"
        val CLICK_MUTE_BUTTON_IN_START_PAGE="click_mute_button_in_start_page"
        val CLICK_PRIVACY_IN_LOGIN_PAGE="click_privacy_in_login_page"
        val FINISH_PHONE_NUMBER_IN_PHONE_LOGIN_PAGE="finish_phone_number_in_phone_login_page"
        val VERIFICATION_CODE_ERROR_IN_PHONE_LOGIN_PAGE="verification_code_error_in_phone_login_page"
        val REQUEST_LOGIN_SUCCESS="request_login_success"
        val CLICK_LOGIN_PAGE="click_login_page"

        val CLICK_SKIP_OF_VOICE_RECORD="click_skip_of_voice_record"

        /**
         * The bare playback name has no page or action prefix. ACTION_PLAYBACK_RESULT further down
         * is a separate name with a different value.
         */
        val PLAYBACK="playback"
        //请求成功
        val REQ_SUCCESS_HOME_PAGE="req_success_home_page"
        /**
         * The Kotlin name says DYNAMIC while the string says moment, the same word used by
         * IMP_MOMENT's value. Go by the string when pairing this event with the moment impression.
         */
        val REQ_SUCCESS_DYNAMIC_PAGE="req_success_moment"
        val REQ_SUCCESS_REPLAYS_PAGE="req_success_replays_page"
        val REQ_SUCCESS_S_ZONE_PAGE="req_success_s_zone_page"
        //click
        val CLICK_VOICE_BUTTON_IN_VP="click_voice_button_in_voice_record_page"
        val CLICK_PIC_IN_AVATAR_PAGE="click_pic_in_profile_pitcure_page"
        val CLICK_RE_RECORD_IN_PICTURE_PAGE="click_re_record_in_profile_pitcure_page"
        val CLICK_CHECK_VOICE_IN_PROFILE="click_check_voice_in_profile_picture_page"
        val CLICK_MIC_CUSTOM_PERMISSION="click_mic_custom_permission"
        val CLICK_MIC_SYSTEM_PERMISSION="click_mic_system_permission"
        val CLICK_INVITATION="click_invitation"
        //click
        val CLICK_W_ZONE_CARD="click_w_zone_card"
        val CLICK_VOICE_CARD="click_voice_card"
         val CLICK_UPCOMMING_CARD="click_upcoming_card"
        val CLICK_UPCOMMING_CARD_BOOKING="click_upcoming_card_booking"

        val CLICK_DAILY_SENTENCE="click_daily_sentence"
        val CLICK_MOMENT_CARD="click_moment_card"
        val CLICK_IN_NOTI_CENTER="click_in_notification_page"
        val CLICK_PERSONAL_EDIT="click_personal_change_in_personal_page"
        val CLICK_FINISH_EDIT="finish_personal_change_in_personal_page"
        val CLICK_SETTINGS_IN_PERSONAL_PAGE="click_set_in_personal_page"
         val CLICK_FOLLOW_BTN_IN_USER_PAGE="click_follows_in_personal_page"
        val CLICK_FANS_BTN_IN_USER_PAGE="click_fans_in_personal_page"
        val CLICK_FOLLOW_IN_OTHER_PAGE="click_fans_in_other_page"
        val CLICK_FANS_IN_OTHER_PAGE="click_follows_in_other_page"
        val CLICK_BTN_MY_WZONE="click_w_zone_of_my_in_personal_page"
        val CLICK_BTN_HIS_WZONE="click_w_zone_of_him_in_other_page"
        val CLICK_BTN_MY_PRE_WZONE="click_w_zone_of_booking_in_personal_page"
        val CLICK_BTN_TAB="click_tab_in_personal_page"
        val CLICK_BTN_TAB_OTHER="click_tab_in_other_page"
        val CLICK_BTN_HIS_VOICE="click_voice_in_other_page"
        val CLICK_BTN_MY_VOICE="click_voice_in_my_page"
        val CLICK_EDIT_MY_MOMENT="click_edit_my_moment"
        val CLICK_EDIT_SEND_MOMENT="click_edit_send_moment"
        val CLICK_EDIT_CANCEL_MOMENT="click_edit_cancel_moment"
        /**
         * The in-home variants end their strings with the camelCase suffix inHome. That suffix is
         * the only difference between them and the plain card names below.
         */
        val CLICK_REPLAYS_CARD_INHOME="click_replays_card_inHome"
        val CLICK_REPLAYS_CARD="click_replays_card"
        val CLICK_REPLAYS_CARD_MORE="click_replays_card_more"
        val CLICK_S_ZONE_CARD_INHOME="click_s_zone_card_inHome"
        val CLICK_S_ZONE_CARD_MORE="click_s_zone_card_more"
        val CLICK_CREATE="click_create"
        val CLICK_CREATE_SUCCESS="click_create_success"
        val CLICK_S_ZONE_CARD_IN_PERSONAL_PAGE="click_s_zone_card_in_personal_page"
        val CLICK_S_ZONE_CARD_IN_OTHER_PAGE="click_s_zone_card_in_other_page"

        val CLICK_S_ZONE_CARD_MORE_IN_PERSONAL_PAGE="click_s_zone_card_more_in_personal_page"
        val CLICK_S_ZONE_CARD_MORE_IN_OTHER_PAGE="click_s_zone_card_more_in_personal_page"
        val CLICK_S_ZONE_CARD="click_s_zone_card"
        val CLICK_HOME_REC_HOST="click_home_recHost"
        /**
         * This is a second name for the value already held by CLICK_HOME_FEATURE_CARD, and either
         * one sends the same string.
         */
        val CLICK_HOME_FETURE_CARD = "click_home_feature_card"
        val CLICK_FLIPPED_CARD="click_flipped_card"

        //请求成功
        val VERI_CODE_PHONE_LOGIN="verification_code_success_in_phone_login_page"
        //改变次数
        val CHANGE_VOICE_RECORD_TIMES="change_voice_record_times"
        val CHANGE_PROFILE_PIC_TIMES="change_profile_picture_times"
        //曝光卡片
        val EXPOSURE_W_ZONE_CARD="exposure_w_zone_card"
        val EXPOSURE_UPCOMMING_CARD="exposure_upcoming_card"
        val EXPOSURE_MOMENT_CARD="exposure_moment_card"
        val EXPOSURE_MOMENT_EDIT_PAGE="exposure_moment_edit_page"
        val EXPOSURE_REPLAYS_CARD_INHOME="exposure_replays_card_inHome"
        val EXPOSURE_REPLAYS_CARD="exposure_replays_card"
        val EXPOSURE_S_ZONE_CARD_INHOME="exposure_s_zone_card_inHome"
        val EXPOSURE_S_ZONE_CARD="exposure_s_zone_card"
        val EXPOSURE_VOICE_CARD="exposure_voice_card"
        //行为
        val ACTION_IN_W_ZONE="action_in_w_zone"
        val ACTION_IN_UPCOMING_ZONE="action_in_upcoming_zone"
        val ACTION_IN_REPLAYS_DETAILS_PAGE="action_in_replays_details_page"

        val ACTION_PLAYBACK_RESULT="action_playback_result"
        val ACTION_IN_S_ZONE_DETAILS_PAGE="action_in_s_zone_details_page"
        //行为
        val ENTER_PHONE_NUMBER_IN_PHONE_LOGIN_PAGE="enter_phone_number_in_phone_login_page"
        /**
         * This name is generic and carries no page in its string, so what it records is decided
         * entirely at the call site.
         */
        val IMPORTANT_CLICK_IN_APP="important_click_in_app"

        //home
        val EXPOSURE_HOME_BOARDCARD="exposure_home_boardcard"
        val CLICK_HOME_BOARDCARD="click_home_boardcard"
        //聊天
        val ACTION_SEND_CHAT="chat_receive"

    }
}
