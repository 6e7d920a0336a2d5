/*
 * Holds nothing but public static final String keys, loosely grouped under heading comments, so
 * other code can refer to each key by a field name instead of repeating the literal. Every field
 * is a compile-time constant, so the Java compiler copies its value into each class that uses it,
 * and a changed value reaches a caller only after that caller is recompiled. The values mix
 * upper-case and lower-case styles and sometimes differ from their field names, so the value is
 * what has to match. There is no other state and no required call order.
 */
package com.valtemex.melody.utils.liveeventbus;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

/**
 * No two fields here share a value, so every name stands for its own key; a new field needs a
 * value unused in this class, or two names would stand for one key.
 */
public class LiveEventBusId {

    @NotNull
    public static final String UPDATE_PLAY_PODCAST_NUM = "UPDATE_PLAY_PODCAST_NUM";

    /** ROOM 相关 **/

    /** 房间通用通知 */
    public static final String ROOM_NOTIFICATION = "room_notification";

    /** 用户加入 */
    public static final String NEW_USER_JOINED = "new_user_joined";

    /**
     * Kept apart from the earlier "new_user_joined" by its value, so the two names are separate
     * keys even though they read alike.
     */
    public static final String ON_USER_JOINED = "on_user_joined";

    public static final String BOOKING_BROADCAST = "booking_broadcast";

    /** 广播开始 */
    public static final String BROADCAST_IS_STARTING = "broadcast_is_starting";

    /**
     * Lower-case value like the rest of this group; copy the exact casing when this key is written
     * as a literal anywhere else.
     */
    public static final String REFRESH_SPEAKER_LIST = "refresh_speaker_list";

    public static final String REFRESH_HOME_DATA = "refresh_home_data";

    /** 房间踢人 */
    public static final String KICK_OUT_OF_ROOM = "kick_out_of_room";

    public static final String MUTE_USER = "mute_user";

    @Nullable
    public static final String CANCEL_MUTE = "CANCEL_MUTE";

    /** 主持人上麦邀请观众 */
    public static final String INVITE_BROADCAST = "host_invite_broadcast";

    /** 主持人上麦*/
    public static final String BROADCAST_ONLINE = "broadcast_online";

    /** 主持人下麦 */
    public static final String BROADCAST_OFFLINE = "broadcast_offline";

    /**
     * The value, "invite_to_be_guest", is longer than the field name and shares no prefix with the
     * host-invite value above.
     */
    public static final String INVITE_GUEST = "invite_to_be_guest";

    /** 观察者接受上麦请求 */
    public static final String ACCEPT_BROADCAST = "listener_accept_broadcast";

    /** 观察者拒绝上麦请求 */
    public static final String REFUSE_BROADCAST = "listener_refuse_broadcast";

    /** 听众举手 */
    public static final String LISTENER_HANDS_UP = "listener_hands_up";

    /** 听众放下 */
    public static final String LISTENER_HANDS_DOWN = "listener_hands_down";

    /** 自己下麦 */
    public static final String OFFMIC_SELF = "offmic_self";

    /**
     * Distinct from the self-leave key just above; code listening for one does not receive the
     * other.
     */
    public static final String OFFMIC_BROADCAST = "offmic_broadcast";

    /** 接收到结束房间的命令 */
    public static final String END_BROADCAST = "end_broadcast";

    public static final String ENTER_ROOM = "enter_room";

    /**
     * Its counterpart, HIDE_EMPTY_NOTIFY, uses an upper-case value, so the two keys of this pair
     * differ in casing as well as in wording.
     */
    @Nullable
    public static final String SHOW_EMPTY_NOTIFY = "show_empty_notify";

    public static final String SUBSCRIBE_COLUMN_OR_NOT = "subscribe_column_or_not";

    /**
     * The value drops the "for_column" part of the name, yet it still differs from the plain
     * "subscribe_column_or_not" key by its "_page" suffix.
     */
    public static final String SUBSCRIBE_COLUMN_OR_NOT_FOR_COLUMN_PAGE = "subscribe_column_or_not_page";

    public static final String SUBSCRIBE_COLUMN = "subscribe_column";

    /** 刷新用户资料 */
    public static final String REFRESH_USER_PROFILE = "refresh_user_profile";

    public static final String REFRESH_HOME_ITEM_BOOKING = "refresh_home_item_booking";

    /** 刷新用户颜色 */
    public static final String REFRESH_USER_COLOR = "refresh_user_color";

    /** 刷新Szone列表 */
    @Nullable
    public static final String REFRESH_SZONE_LIST = "refresh_szone_list";

    /** 刷新Szone详情 */
    public static final String REFRESH_SZONE_INFO = "refresh_szone_info";

    /** 关闭键盘 */
    public static final String HIDE_KEYBOARD = "hide_keyboard";

    /** 显示键盘 */
    public static final String SHOW_KEYBOARD = "show_keyboard";

    /** 发帖 */
    public static final String SZONE_SEND_POST = "szone_send_post";

    /** 删帖 */
    public static final String SZONE_DELETE_POST = "szone_delete_post";

    public static final String POST_OR_COMMENT_LIKE = "post_or_comment_like";

    /** 全部通知更新 */
    public static final String ALL_NOTIFICATION = "all_notification";

    /**
     * Opening and closing use two separate keys rather than one key with a flag; the same holds
     * for the chat enable and disable pair below.
     */
    public static final String OPEN_CHAT_BOARD = "OPEN_CHAT_BOARD";
    public static final String CLOSE_CHAT_BOARD = "CLOSE_CHAT_BOARD";

    public static final String GET_GIFT = "GET_GIFT";

    /**
     * Separate from GET_GIFT only by the "_V2" suffix, so the two values must stay different.
     */
    public static final String GET_GIFT_V2 = "GET_GIFT_V2";

    public static final String PUNISHMENT = "PUNISHMENT";
    @Nullable
    public static final String DISABLE_CHAT = "DISABLE_CHAT";
    public static final String ENABLE_CHAT = "ENABLE_CHAT";


    /** 环信 **/
    public static final String EM_CHAT_NETWORK_CONNECTED = "em_chat_network_connected";
    /**
     * The connect and disconnect states use two keys; the lower-case values keep the "em_" prefix.
     */
    public static final String EM_CHAT_NETWORK_DISCONNECTED = "em_chat_network_disconnected";

    public static final String SHOW_RECOMMEND_ROOM_DIALOG = "SHOW_RECOMMEND_ROOM_DIALOG";

    public static final String CODE_RECEIVE_ONLINE_AVATAR_EMOJI = "CODE_RECEIVE_ONLINE_AVATAR_EMOJI";


    /**
     * The in and out cases have two separate keys that differ only in their final words.
     */
    public static final String USER_ID_HAS_BEEN_PULL_IN_BLACK_LIST = "USER_ID_HAS_BEEN_PULL_IN_BLACK_LIST";

    @Nullable
    public static final String USER_ID_HAS_BEEN_PULL_OUT_BLACK_LIST = "USER_ID_HAS_BEEN_PULL_OUT_BLACK_LIST";


    /**
     * The value ends in "_page", which the field name leaves out.
     */
    public static final String JUMP_TO_DYNAMIC = "jump_to_dynamic_page";

   public static final String REFRESH_FB_TASK_LIST = "REFRESH_FB_TASK_LIST";

    /** 翻牌 */
    public static final String CODE_FLIPPED_HOST_CHANGED = "CODE_FLIPPED_HOST_CHANGED";

    @Nullable
    public static final String CODE_FLIPPED_ROOM_ENDED = "CODE_FLIPPED_ROOM_ENDED";


    /**
     * Lower-case value among upper-case neighbours; its words are in a different order from the
     * field name's.
     */
    public static final String RED_DOT_REFRESH = "red_dot_refresh";

    public static final String CODE_FANS_STYLE_UPDATE = "CODE_FANS_STYLE_UPDATE";

    @Nullable
    public static final String REFRESH_USER_BALANCE = "REFRESH_USER_BALANCE";

    @Nullable
    public static final String HANDLE_REPLAY_MORE = "handle_replay_more";

    /** 头条 */
    @Nullable
    public static final String CODE_HEADLINE = "CODE_HEADLINE";

    @Nullable
    public static final String KEY_PUBLISH_HEADLINE_SUCCESS = "KEY_PUBLISH_HEADLINE_SUCCESS";

    @Nullable
    public static final String CALLBACK_PAY_RESULT = "CALLBACK_PAY_RESULT";


    public static final String REFRESH_POST_SUCCESS = "refresh_post_success";

    public static final String REFRESH_POST = "refresh_post";

    /**
     * The value ends in "_voice", which the field name does not contain.
     */
    @Nullable
    public static final String KEY_HUAWEI_SKIP_TEST = "huawei_skip_test_voice";

    public static final String ON_SEX_MODIFY_SUCCESS = "ON_SEX_MODIFY_SUCCESS";


    public static final String RECEIVE_GIFT_WALL_LIGHT_MSG = "RECEIVE_GIFT_WALL_LIGHT_MSG";
    @Nullable
    public static final String REFRESH_GIFT_WALL_DATA = "REFRESH_GIFT_WALL_DATA";


    /**
     * Each of these four fields has its own value, and all four stay upper case like their names.
     */
    public static final String ON_USER_MEDAL_CHANGED = "ON_USER_MEDAL_CHANGED";
    public static final String ON_USER_FINGER_OBTAIN = "ON_USER_FINGER_OBTAIN";
    public static final String ON_USER_DICE_OBTAIN = "ON_USER_DICE_OBTAIN";
    public static final String ON_USER_GIF_OBTAIN = "ON_USER_GIF_OBTAIN";

    @Nullable
    public static final String SHOW_NOTIFY_DOT = "SHOW_NOTIFY_DOT";


    /**
     * Setting and cancelling use two separate keys.
     */
    public static final String ON_SET_TO_ADMIN = "ON_SET_TO_ADMIN";
    public static final String ON_CANCEL_TO_ADMIN = "ON_CANCEL_TO_ADMIN";

    @Nullable
    public static final String ON_ROOM_DETAIL_CHANGED = "ON_ROOM_DETAIL_CHANGED";

    @Nullable
    public static final String ON_HOST_TEMP_LEAVE_ROOM = "ON_HOST_TEMP_LEAVE_ROOM";


    /** 选择主播页面刷新 */
    public static final String ON_CHOOSE_HOST_PAGE_NEED_REFRESH = "ON_CHOOSE_HOST_PAGE_NEED_REFRESH";


    /** 翻牌消息 */
    public static final String ON_FLIPPED_RED_DOT_READ = "ON_FLIPPED_RED_DOT_READ";

    /**
     * The value repeats the field name letter for letter, so a rename has to change the field name
     * and the value together.
     */
    public static final String ON_FLIPPED_RED_DOT_CHANED = "ON_FLIPPED_RED_DOT_CHANED";


    @Nullable
    public static final String PROFILE_CHANGED = "PROFILE_CHANGED";

    @Nullable
    public static final String CHAT_CONVERSATION = "CHAT_CONVERSATION";

    /**
     * The single-user form and the REFRESH_ALL_ONLINE_USER_COIN form below are distinct keys, not
     * one key with a scope argument.
     */
    public static final String REFRESH_ONLINE_USER_COIN = "REFRESH_ONLINE_USER_COIN";

    @Nullable
    public static final String REFRESH_ALL_ONLINE_USER_COIN = "REFRESH_ALL_ONLINE_USER_COIN";



    /*****-------------------------------CHAT 私聊-----------------------------------*******/

    /** 清空聊天 **/
    @Nullable
    public static final String CLEAR_CHAT_BOARD = "CLEAR_CHAT_BOARD";

    @Nullable
    public static final String GPAY_RESULT = "GPAY_RESULT";

    @Nullable
    public static final String SWITCH_TEEN_MODE = "SWITCH_TEEN_MODE";

    @Nullable
    public static final String TEEN_ALERT_DIALOG_SHOWN = "TEEN_ALERT_DIALOG_SHOWN";

    public static final String ON_USER_AVATAR_FRAME_CHANGED = "ON_USER_AVATAR_FRAME_CHANGED";

    @Nullable
    public static final String ON_AI_POINT_CHANGED = "ON_AI_POINT_CHANGED";

    public static final String CMD_FANS_CLUB_INTIMACY_UPDATE = "CMD_FANS_CLUB_INTIMACY_UPDATE";

    /** 直接去刷新对话 */
    @Nullable
    public static final String CONVERSATION_LIST_NEED_REFRESH = "CONVERSATION_LIST_NEED_REFRESH";

    /** 未读数量 角标更新 */
    @Nullable
    public static final String HX_NUMBERS_NEED_TO_POST = "HX_NUMBERS_NEED_TO_POST";

    /**
     * Upper-case value matching the field name exactly.
     */
    public static final String ON_DEFAULT_CLUB_CHANGED = "ON_DEFAULT_CLUB_CHANGED";

    /**
     * Separate from the other red-dot keys in this class; no two of them share a value.
     */
    public static final String ON_FLIPPED_DIALOG_RED_DOT= "ON_FLIPPED_DIALOG_RED_DOT";

    @Nullable
    public static final String USER_GIFT_BALANCE_UPDATE = "USER_GIFT_BALANCE_UPDATE";

    /**
     * Separate from RED_DOT_REFRESH and the flipped red-dot keys.
     */
    public static final String ON_GIFT_RED_DOT_CHANGED = "ON_GIFT_RED_DOT_CHANGED";

    /**
     * Joining and quitting use two keys.
     */
    @Nullable
    public static final String JOIN_FANS_CLUB = "JOIN_FANS_CLUB";

    @Nullable
    public static final String QUIT_FANS_CLUB = "QUIT_FANS_CLUB";

    /**
     * The count key and the finish key below are two separate keys.
     */
    @Nullable
    public static final String ADD_SMALL_GIFT_COUNT = "ADD_SMALL_GIFT_COUNT";

    @Nullable
    public static final String ADD_SMALL_GIFT_FINISH = "ADD_SMALL_GIFT_FINISH";

    @Nullable
    public static final String HIDE_EMPTY_NOTIFY = "HIDE_EMPTY_NOTIFY";

    /**
     * These two use lower-case values while most keys around them use upper case.
     */
    @Nullable
    public static final String FOLLOW_USER = "follow_user";

    public static final String UNFOLLOW_USER = "unfollow_user";

    @Nullable
    public static final String CODE_FREE_ROOM_BROADCAST = "CODE_FREE_ROOM_BROADCAST";

    @Nullable
    public static final String CODE_NOTIFY_FOLLOW_STATE = "CODE_NOTIFY_FOLLOW_STATE";

    public static final String AI_CHAT_DATA = "AI_CHAT_DATA";

    @Nullable
    public static final String CHANGE_CHAT_BOT = "CHANGE_CHAT_BOT";

    /**
     * The value "DELETE_CHAT" does not follow the field name; it still differs from DISABLE_CHAT.
     */
    @Nullable
    public static final String DELETE_CONVERSATION = "DELETE_CHAT";

    /** 新人第一次充值成功 */
    public static final String ON_NEW_USER_FIRST_CHARGE = "ON_NEW_USER_FIRST_CHARGE";


    @Nullable
    public static final String ON_SWITCH_ROOM_OR_BROADCAST = "ON_SWITCH_ROOM_OR_BROADCAST";


    /** dynamic */
    @Nullable
    public static final String REFRESH_DYNAMIC_LIST = "refresh_dynamic_list";

    /**
     * All four keys of this group are lower case and start with "dynamic_".
     */
    @Nullable
    public static final String DYNAMIC_POST = "dynamic_post";
    @Nullable
    public static final String DYNAMIC_LIKE = "dynamic_like";
    @Nullable
    public static final String DYNAMIC_UNLIKE = "dynamic_unlike";
    @Nullable
    public static final String DYNAMIC_POST_DELETE = "dynamic_post_delete";

    /**
     * Differs from ON_ROOM_DETAIL_CHANGED in wording, with "HOST_" added and no final "D", so the
     * two are separate keys.
     */
    public static final String ON_HOST_ROOM_DETAIL_CHANGE = "ON_HOST_ROOM_DETAIL_CHANGE";

    @Nullable
    public static final String ON_SELF_FB_UPDATE = "ON_SELF_FB_UPDATE";

    @Nullable
    public static final String POST_PARAMS = "POST_PARAMS";

    public static final String ON_HOST_SO_CUTE = "ON_HOST_SO_CUTE";

    public static final String ON_NEW_FLIPPED_ACTIVITY = "ON_NEW_FLIPPED_ACTIVITY";

    @Nullable
    public static final String ON_DIAMOND_EXCHANGED = "ON_DIAMOND_EXCHANGED";

    /**
     * The value mixes cases, lower-case words with an upper-case ending, and case-sensitive
     * comparison treats it as different from an all-lower-case spelling.
     */
    @Nullable
    public static final String HIDE_SEARCH_ANIM = "hide_search_ANIM";

    /**
     * Shorter than POST_OR_COMMENT_LIKE's value, and the two do not match each other.
     */
    @Nullable
    public static final String POST_LIKE = "post_like";

    /**
     * Lower-case value matching the field name.
     */
    public static final String REFRESH_OUTSIDE_MUSIC_LIST = "refresh_outside_music_list";

    @Nullable
    public static final String KEY_ROOM_SWITCH = "KEY_ROOM_SWITCH";

    @Nullable
    public static final String DETAIL_PAGE_SCROLL = "detail_page_scroll";

    /**
     * A different key from GET_GIFT and GET_GIFT_V2, despite the similar wording.
     */
    @Nullable
    public static final String GIFT_RECEIVE = "GIFT_RECEIVE";

    @Nullable
    public static final String SHOW_BLIND_BIG_GIFT = "SHOW_BLIND_BIG_GIFT";

    @Nullable
    public static final String SHOW_NEG_SNACK = "SHOW_NEG_SNACK";

    /**
     * Lower-case value; like every key here, the exact casing must be copied wherever it is
     * written as a literal.
     */
    @Nullable
    public static final String UPDATE_HOT_SCORE = "update_hot_score";

}
