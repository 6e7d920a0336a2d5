/*
 * Holds the server's splash ad list, which becomes the manager's saList.
 */
package com.valtemex.melody.utils.splash

// 开屏广告信息
class SplashResult {
    var list: MutableList<SplashAdvertising>? = null
}
