/*
 * Holds the string names used as parameter keys in tracking events, as companion object values
 * read as TrackingKey.NAME. TrackingHelper.addCommonParams writes VERSION, MODEL, GROUP,
 * MANUFACTURER, OS, INVITION_ID, FIRST_ENTER, IS_DAILY_FIRST_ENTER, CHANNEL, GENDER, ROLE,
 * IS_LOGIN and IS_NEED_LOGIN after the caller's values, so a caller's value under these names is
 * replaced. Other keys are set only by callers.
 */
package com.valtemex.melody.utils.tracking

class TrackingKey {

    companion object {
        //总时间
        val TOTALTIME = "total_time"
        val STAY_TIME = "stay_time"
        val ERROR_CODE = "error_code"
        val TITLE = "title"

        val COIN = "coin"
        val PAGE = "page"
        val HACECOIN = "hasCoin"

        val NUMBER = "number"


        //来源
        val CHANNEL = "channel_source"

        //用户名称
        val USER_NAME = "user_name"

        //点击类型
        val CLICK_TYPE = "click_type"

        //角色
        val ROLE = "role"

        //性别
        val GENDER = "gender"

        //型号
        val MODEL = "model"

        //组别
        val GROUP = "group"

        val OS = "os"

        val MANUFACTURER = "manufacturer"
        /**
         * Sent as app_version, carrying the integer version code of the installed package.
         */
        val VERSION = "app_version"

        //邀请码
        val INVITION_ID = "invition_id"

        val DAILY_LAUNCH_SOURCE = "daily_launch_source"

        //是否是第一次打开
        val FIRST_ENTER = "first_enter"
        //是否是每天第一次进入
        val IS_DAILY_FIRST_ENTER = "is_daily_first_enter"

        //是否登录
        val IS_LOGIN = "is_login"

        //是否是需要登录
        val IS_NEED_LOGIN = "is_need_login"

        //type 类型
        val TYPE = "type"


        val MOMENT_TYPE = "moment_type"

        //是否开启静音
        val MUTE = "mute"
        //页面的索引
        val PAGE_INDEX = "page_index"
        //发送的文本
        val SEND_TEXT = "send_text"
        //发送的图片
        val SEND_IMAGE = "send_image"

        //view的位置
        val VIEW_LOC = "view_loc_x"
        //屏幕大小
        val SCREEN_SIZE = "screen_size"
        //View id
        val VIEW_ID = "view_id"
        //View父控件
        val VIEW_PARENT = "view_parent"
        //View父控件类
        val VIEW_PARENT_CLASS = "view_parent_class"
        //View显示文本
        val VIEW_TEXT = "view_text"
        //View显示的图片
        val VIEW_SRC = "view_src"
        //class
        val CLASS = "class"
        //当前的activity
        val CURRENT_ACTIVITY = "current_activity"

        //时间
        val TIME = "time"

        //话题
        val TOPIC = "topic"
        //主持人
        val HOST = "host"
        //栏目
        val COLUMN = "column"
        //来源
        val SOURCE = "source"
        //播放时间
        val PLAY_TIME = "play_time"
        //播放百分比
        val PLAY_PERCENT = "play_percent"
        //动作
        val ACTION = "action"
        //次数
        val TIMES = "times"

        //位置
        val POSITION = "position"
        //tab
        val TAB = "tab"

        /**
         * The key strings are from_user and to_user, shorter than the constant names.
         */
        val FROM_HX_USER_ID = "from_user"
        val TO_HX_USER_ID = "to_user"
    }

}
