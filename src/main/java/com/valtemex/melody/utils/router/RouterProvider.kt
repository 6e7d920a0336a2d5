/*
 * Keeps the app's navigation route paths as named string constants, so code that opens a screen
 * and code that registers it share one spelling. Every value starts with "/app/", and several
 * routes nest by extending another route's path.
 */
package com.valtemex.melody.utils.router

class RouterProvider {
    /**
     * Const val is allowed only in an object, a companion object or at top level, so the paths sit
     * here and are read as RouterProvider.LOGIN without an instance. As compile-time constants
     * they are inlined into callers and can appear in annotation arguments, so callers must be
     * rebuilt when a value changes.
     */
    companion object {
        const val SPLASH = "/app/splash"
        const val LOGIN = "/app/login"
        const val REGISTER = "/app/register"
        const val HOME_MAIN = "/app/home"
        const val DETAIL_DETAIL = "/app/room"
        const val INVITE_CARD = "/app/invite"
        /**
         * INVITE_CODE extends INVITE_CARD's path, and INVITE_CODE_NEW extends INVITE_CODE.
         * NEW_INVITE_CODE, despite its similar name, is "/app/invite/new", a separate route.
         */
        const val INVITE_CODE = "/app/invite/code"
        const val INVITE_CODE_NEW = "/app/invite/code/new"
        const val NEW_INVITE_CODE = "/app/invite/new"
        const val INVITE_LIST = "/app/invite/list"
        const val INVITE_HOST = "/app/invite/host"
        const val USER = "/app/user"
        const val SETTING = "/app/setting"
        const val PAY = "/app/pay"
        /**
         * PAY_PAGE, POINT_PAGE and PAY_HISTORY_LIST sit under PAY's "/app/pay", while
         * PAY_INSTEAD_USER uses "/app/payment" instead.
         */
        const val PAY_PAGE = "/app/pay/bonus"
        const val SEARCH = "/app/search"
        const val COMMON = "/app/common"
        const val COMMON_WEB = "/app/h5"
        const val AiGUide = "/app/ai-guide"
        const val VERIFY_PROFILE = "/app/verify/profile"
        const val PROFILE_EDIT = "/app/profile/edit"
        const val PROFILE_EDIT_TEXT = "/app/profile/edit/text"
        const val EDIT_AVATAR = "/app/edit/avatar"
        const val POINT_PAGE = "/app/pay/point"
        const val PAY_HISTORY_LIST = "/app/pay/history"
        const val PAY_INSTEAD_USER = "/app/payment/pay/pay_instead"
        const val LOGIN_INNER = "/app/inner/login"
        const val FOLLOW = "/app/follows"
        const val FANS = "/app/fans"
        const val NOTIFICATION = "/app/notification"
        /**
         * This path begins "/app/noti", not NOTIFICATION's "/app/notification", so it is not a
         * sub-path of it.
         */
        const val NOTIFICATION_DETAIL_LIST = "/app/noti/detail"
        const val SINGLE_CHAT = "/app/im_chat/ui/singlechat"
        const val SINGLE_CHAT_LIST = "/app/im_chat/ui/chat_list"
        const val WALLET = "/app/wallet"
        const val CHOOSE_HOST = "/app/choose_host"
        const val TOKEN_WEB = "/app/token/h5"
        const val LINKING_PAGE = "/app/link_host"
        const val LINK_NOTI = "/app/link_noti"
        const val REPORT = "/app/report"
        const val JOIN_UNION = "/app/join_union"
       const val AGREE_UNION_BASIC = "/app/union/agreement"
        const val CLUB_PRIVILEGE = "/app/club_privilege"
        const val RANK = "/app/rank"
        const val USER_AVATAR = "/app/user/avatar"
        const val MULTI_PICTURE = "/app/multi/picture"
        const val MOMENT = "/app/moment"
        const val NEW_SHARE_CODE = "/app/input/code"
        const val SIGN_AGREEMENT = "/app/sign_agreement"
        const val TOKEN_WEB_TRANSPARENT = "/app/token/h5_transparent"
        const val HEADLINE = "/app/headline"
        const val PODCAST = "/app/podcast"
        const val WEARING_CENTER = "/app/wearing_center"
        const val WEAR_HIS = "/app/wear_his"
        const val ALBUM = "/app/album"
        const val CREATE_MOMENT = "/app/moment/create"
        /**
         * Extends DETAIL_DETAIL's "/app/room".
         */
        const val CREATE_LIVING_ROOM = "/app/room/create"
        const val MY_FANS_CLUB_PAGE = "/app/my_fans_club"
        const val MY_JOINED_FANS_CLUB_PAGE = "/app/joined/fans_club"
        const val DIAMOND_EXCHANGE = "/app/diamond/exchange"
        const val FLIPPED = "/app/flipped"
        const val FLIPPED_END = "/app/flipped/end"
        const val PICTURE = "/app/picture"
        const val SZONE = "/app/szone"
        const val MAIN_TOPIC = "/app/main/topic"
        const val CONTACT = "/app/contact"


        /**
         * Differs from SETTING's "/app/setting"; this path sits under "/app/chat".
         */
        const val CHAT_SETTING = "/app/chat/setting"
    }
}
