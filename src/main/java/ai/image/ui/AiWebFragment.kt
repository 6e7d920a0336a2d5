/*
 * Hosts a WebView that loads a URL taken from the fragment arguments, falling back to a fixed
 * default. Before loading, it adds the shared JavaScript interface, syncs a cookie built from the
 * account token for that URL, and applies the common web settings. initView runs all of this, so
 * the view must already be inflated when it is called.
 */
package ai.image.ui

import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.base.BaseFragment
import app.web.cookie.CookieHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.utils.WebUtil
import com.valtemex.melody.utils.log.TrendLog

class AiWebFragment : BaseFragment() {

    var url = ""

    private fun initWebView() {
        url = arguments?.getString("url") ?: "https://app.example/photo"
        val webView = view?.findViewById<WebView>(R.id.web_view)

        // 添加通用JavaScript接口
        kotlin.runCatching {
            // The !! throws if the layout has no web_view. runCatching swallows that, and the
            // later null-safe calls then do nothing.
            WebUtil.addCommonJsInterface(webView!!)
        }

        // 设置Cookie
        val cookie = "token =" + AccountManager.token
        // Only a masked placeholder is logged, never the token itself.
        TrendLog.d("with_webView", "get token is ***")
        CookieHelper.syncCookie(url, cookie)

        // 初始化WebView设置
        WebUtil.initWebSettings(webView)

        // 设置WebViewClient和WebChromeClient
        webView?.webViewClient = IgnoreSslErrorClient()
        webView?.webChromeClient = PageTitleChromeClient()

        // 加载URL
        webView?.loadUrl(url)?.let {
            // loadUrl returns Unit, so this let runs whenever webView is non-null and reports the
            // load to the analytics helper.
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_ai_web
    }

    override fun getFragmentName(): String {
        return "AiWebFragment"
    }

    /**
     * 接收页面标题的 WebChromeClient
     */
    class PageTitleChromeClient : WebChromeClient() {
        /**
         * This only defers to the default behavior, and the title is not used.
         */
        override fun onReceivedTitle(webView: WebView?, title: String?) {
            super.onReceivedTitle(webView, title)
        }
    }

    /**
     * 自定义WebViewClient，SSL证书错误时取消加载
     */
    class IgnoreSslErrorClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            // Cancelling aborts the load of any page whose certificate fails validation.
            handler?.cancel()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initWebView()
    }
}
