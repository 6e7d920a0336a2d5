package com.valtemex.melody.utils.splash

// 开屏广告类型：图片
val TYPE_IMAGE = 1

// 开屏广告类型：视频
val TYPE_VIDEO = 2

// 网络请求
/** 开屏广告信息 */
class SplashAdvertising {
    var id = 0L // 开屏广告ID

    var type = 0; // 开屏广告类型

    var url = "" // 资源url

    /**
     * A value of 0 or less means the ad never expires.
     */
    var expireTime = 0L //  失效时间

    var effectiveTime = 0L; // 生效时间

    /**
     * Time in ms. The default 3000 is 3 seconds.
     */
    var duration = 3000L; // 播放时长ms

    var md5 = "" // 资源md5

    var scheme = "" // 跳转Schemes

    /**
     * A value of 0 or less means no daily limit.
     */
    var dailyTimes = 1// 每天要播放次数

    // 本地状态
    var isReady: Boolean = false //是否准备好
    var playTime = 0; //已经播放过的次数
    /**
     * Compared with the current time by calendar day, not by elapsed hours.
     */
    var playDay = 0L; //播放的日期

    override fun toString(): String {
        // expireTime appears under the label exceedTime.
        return "SplashAdvertising(id=$id, type=$type, url='$url', exceedTime=$expireTime, effectiveTime=$effectiveTime, duration=$duration, md5='$md5', scheme='$scheme', dailyTimes=$dailyTimes, isReady=$isReady, playTime=$playTime, playDay=$playDay)"
    }
}
