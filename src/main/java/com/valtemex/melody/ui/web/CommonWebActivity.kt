/*
 * Shows a web page inside the app, opened through the "/app/h5" route. initViews reads a
 * CommonWebParams and a token flag from the launching intent, sets up the WebView's settings,
 * clients and JS bridge, and only then loads the URL. If the flag is set, the account token is
 * stored as a cookie for that URL before loading. Links containing the deeplink marker are sent to
 * other activities instead of loading in the page. The back button steps through the WebView
 * history before it closes the activity.
 */
package com.valtemex.melody.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.WebUtil
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.log.TrendLog
import kotlinx.android.synthetic.main.activity_common_web.*
import app.codes.ExtraKeys
import app.web.cookie.CookieHelper
import app.web.graph.GraphCancelController as WebViewModel

@Route(path = "/app/h5")
class CommonWebActivity: BaseActivity() {

    // Falls back to a directly created instance if the provider-backed lazy cannot be set up
    private val viewModel: WebViewModel by runCatching {
        lazy { ViewModelProvider(this).get(WebViewModel::class.java) }
    }.getOrElse {
        (it as java.lang.Throwable).printStackTrace()
        lazy { WebViewModel::class.java.newInstance() }
    }
    override fun getLayoutRes(): Int { return R.layout.activity_common_web}
    override fun getPageName(): String { return "CommonWebActivity" }

    private fun initJsInterface() {
        WebUtil.addCommonJsInterface(webView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        WebUtil.initWebSettings(webView)
        webView.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // If request is null, Kotlin's nullable toString gives the text "null", which has
                // no marker, so the WebView loads the page normally.
                val url = request?.url.toString()
                // Returning true stops the WebView from loading the link. An intent with only the
                // link's URI as data is started in its place.
                return if (url.contains("app://deeplink.example")) {
                    val intent = Intent()
                    intent.data = request?.url
                    startActivity(intent)
                    true
                } else {
                    false
                }
            }
        }
        webView.webChromeClient = object: WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                val initTitle: String? = tv_page_title?.text?.toString()
                // The page's own title is used only while the title view is empty. A title from
                // the params is set synchronously in initViews, before this callback arrives, so
                // it takes precedence.
                if (initTitle.isNullOrEmpty()) {
                    tv_page_title.text = title
                }
            }
        }
    }

    private fun reloadWebView() {
        webView.reload()

        iv_invite_code.visibility = View.VISIBLE
        iv_invite_code.setImageResource(R.mipmap.icon_share)
        iv_invite_code.imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.text_color_black_1E1F20))
    }

    override fun initViews() {
        val params = intent.getParcelableExtra<CommonWebParams>(ExtraKeys.dataKey)
        val hasToken = intent.getBooleanExtra(ExtraKeys.hasTokenKey, false)
        //初始化WebView
        initWebView()
        initJsInterface()
        if (null != params) {
            if (hasToken) {
                // The cookie is synced before loadUrl so the very first request to params.url can
                // carry the token.
                val token = "token =" + AccountManager.getToken()
                TrendLog.d("app_webView", "get token")
                CookieHelper.syncCookie(params.url, token)
            }
            val webUrl = params.url
            webView.loadUrl(webUrl)
            if (params.title.isNotEmpty()) {
                tv_page_title.text = params.title
            }
        }
        iv_page_back.setOnSingleClickListener {
            // With no history, for example still on the first page, back closes the activity
            // instead of navigating.
            if (webView == null || !webView.canGoBack()) {
                finish()
            } else {
                webView?.goBack()
            }
        }
        iv_page_back.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.text_color_black_1E1F20))
        iv_invite_code.setOnSingleClickListener {

        }
    }
}
