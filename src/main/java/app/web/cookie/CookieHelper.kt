/*
 * Replaces the WebView cookie store's session cookies with the given cookie string for one URL,
 * flushing the removal first.
 */
package app.web.cookie

import android.webkit.CookieManager

object CookieHelper {

    fun syncCookie(url: String, cookieStr: String) {
        // 先清除会话cookie，再写入新的cookie
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeSessionCookies(null)
        cookieManager.flush()

        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(url, cookieStr)
    }
}
