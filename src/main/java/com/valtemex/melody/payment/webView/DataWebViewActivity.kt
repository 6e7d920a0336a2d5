/*
 * Shows a web page whose URL and options come from intent extras, with the account token synced as
 * a cookie before the first load. onCreate reads the extras and decides whether progress updates
 * are shown, then calls initWebView. initWebView stores the layout's web view in webView and
 * attaches clients that drive the loading animation, progress bar and title text, then loads the
 * URL. Back presses step through web history before leaving. onDestroy tears the web view down
 * before the base class finishes.
 */
package com.valtemex.melody.payment.webView

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import app.codes.ExtraKeys
import app.web.cookie.CookieHelper
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.utils.StatusBarCompat
import com.valtemex.melody.utils.WebUtil
import com.valtemex.melody.utils.extension.loadImage
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.router.Routers
import com.valtemex.melody.weiget.ProgressWebView
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/token/h5")
open class DataWebViewActivity : BaseWebActivity() {
    /**
     * A null or empty URL returns here, before the view lookup, cookie sync and client setup, so
     * no page is loaded.
     */
    private fun initWebView(url: String?, addProgress: Boolean) {
        if (url.isNullOrEmpty()) return
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // This assignment fills the webView field that the back handling, setupWebAction,
        // showInviteShareIcon and onDestroy rely on.
        webView = findViewById(R.id.webview)
        webView?.layoutParams = params
        webView?.setBackgroundColor(resources.getColor(R.color.home_bg_dark_141621))
        // Any Throwable from registering the shared JavaScript interface is ignored, so the rest
        // of the setup still runs.
        try {
            WebUtil.addCommonJsInterface(webView!!)
        } catch (e: Throwable) {
        }
        // The cookie is synced for this URL before loadUrl at the end of the method, so the first
        // request can carry it.
        val cookie = "token =" + AccountManager.getToken()
        TrendLog.d("with_webView", "get token is ***")
        CookieHelper.syncCookie(url, cookie)
        WebUtil.initWebSettings(findViewById(R.id.webview))
        webView?.apply {
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(p0: WebView?, p1: String?) {
                    super.onPageFinished(p0, p1)
                    // Any finished page hides the Lottie loading animation, whether it was shown
                    // at start or by onPageStarted.
                    this@DataWebViewActivity.findViewById<LottieAnimationView>(R.id.lav).visibility = View.GONE
                }

                override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                    super.onPageStarted(p0, p1, p2)
                   // 是否手动加载loading,loading = star 表示 可以手动加载loading
                    val uri = Uri.parse(p1)
                    try {
                        uri.getQueryParameter("loading")?.let {
                            if (it == "star") {
                                this@DataWebViewActivity.findViewById<LottieAnimationView>(R.id.lav).visibility = View.VISIBLE
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }

                // Each non-empty URL is loaded into this same web view, and true is returned in
                // every case, so navigation never leaves this view.
                override fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {
                    if (p1.isNullOrEmpty()) {
                        super.shouldOverrideUrlLoading(p0, p1)
                    } else {
                        p0?.loadUrl(p1)
                    }
                    return true
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // addProgress is fixed when initWebView runs; the view is looked up again as a
                    // ProgressWebView to forward each progress value.
                    if (addProgress) {
                        this@DataWebViewActivity.findViewById<ProgressWebView>(R.id.webview)?.updateProgress(newProgress)
                    }
                    super.onProgressChanged(view, newProgress)
                }


                override fun onReceivedTitle(p0: WebView?, p1: String?) {
                    super.onReceivedTitle(p0, p1)
                    // The title bar follows the title reported by the current page.
                    this@DataWebViewActivity.findViewById<TextView>(R.id.tv_title).text = p1
                }
            }
            loadUrl(url)
        }
    }

    /**
     * Reloads the current page and shows the share image in the invite slot.
     */
    private fun showInviteShareIcon() {
        webView?.reload()
        findViewById<ImageView>(R.id.iv_invite_code).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_invite_code).setImageResource(R.mipmap.icon_share)
    }

    /**
     * @param showRight 是否显示操作icon或者文字
     * @param needJs    js方法名称
     *
     * */
    fun setupWebAction(showRight: Boolean?, url: String?, text: String?, needJs: String?) {
        // When showRight is null or false, both action views are hidden. When it is true, an icon
        // URL wins over text. If both are empty, visibility is left as it was, but the click
        // listeners are still set.
        if (showRight == true) {
            if (!url.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.iv_web_action).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_web_action).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_web_action).loadImage(url)
            } else if (!text.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_web_action).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_web_action).visibility = View.GONE
                findViewById<TextView>(R.id.tv_web_action)?.text = text
            }
            findViewById<ImageView>(R.id.iv_web_action).setOnSingleClickListener {
                webView?.apply {
                    // For needJs "share", this loads "javascript:share()", which calls that
                    // function in the page.
                    val url = "javascript:$needJs()"
                    loadUrl(url)
                }
            }
            findViewById<TextView>(R.id.tv_web_action)?.setOnSingleClickListener {
                webView?.apply {
                    val url = "javascript:$needJs()"
                    loadUrl(url)
                }
            }
        } else {
            findViewById<ImageView>(R.id.iv_web_action).visibility = View.GONE
            findViewById<TextView>(R.id.tv_web_action).visibility = View.GONE
        }
    }

    /**
     * Back first walks the web view's history, and closes the activity only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(ExtraKeys.webUrlKey)
        val textRight = intent.getStringExtra(ExtraKeys.rightTextKey)
        val rightUrl = intent.getStringExtra(ExtraKeys.rightUrlKey)
        // Progress updates are on by default when the extra is absent.
        val loading = intent.getBooleanExtra("KEY_NEED_PROGRESS", true)

        // The right-hand text opens rightUrl in another token web page when tapped; a null
        // rightUrl makes the tap do nothing.
        if (!textRight.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_web_action).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_web_action)?.text = textRight
            findViewById<TextView>(R.id.tv_web_action)?.setOnSingleClickListener{
                rightUrl?.let {
                    Routers.openTokenWeb(this@DataWebViewActivity,it)
                }
            }
        }

        var addProgress =loading

        // Any non-empty loading query value turns progress off whatever the extra says; for
        // example, both ?loading=star and ?loading=1 give addProgress false.
        val qy = url?.let { Uri.parse(it).getQueryParameter("loading") }
        if (!qy.isNullOrEmpty()){
            addProgress =false
        }
        initWebView(url, addProgress)
        // The title bar is hidden only when the hide-title extra is true; it defaults to false.
        if (intent.getBooleanExtra(
                ExtraKeys.hideTitleKey,
                false
            )
        ) findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.GONE
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.home_bg_dark_141621))
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.home_bg_dark_141621)
            init()
        }
        applyStatusBarStyle(false)
        findViewById<ImageView>(R.id.iv_back).setOnSingleClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.iv_invite_code).setOnSingleClickListener {

        }
        // The banner is requested only when the extra is true, and it is placed in adLayout only
        // when the callback reports loaderType 1.
        if (intent.getBooleanExtra(ExtraKeys.hasBannerAdKey, false)) {
            val posId = 5
            AdManager.checkAd(posId) { loaderType ->
                if (loaderType == 1) {
                    val adLayout = findViewById<FrameLayout>(R.id.adLayout)
                    AdManager.showDrawBanner(adLayout)
                }

            }
        }


    }

    /**
     * The web view is blanked, its history cleared and it is detached from its parent before
     * destroy. webView is then set to null, so the later safe calls do nothing. super.onDestroy
     * runs last.
     */
    override fun onDestroy() {
        if (webView != null) {
            webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView?.tag = null
            webView?.clearHistory()
            val parent = webView?.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(webView)
            }
            webView?.destroy()
            webView = null
        }

        super.onDestroy()
    }


    /**
     * The base class uses this layout, which must contain the view ids that this class looks up.
     */
    override fun getLayoutRes(): Int {
        return R.layout.activity_data_webview
    }

    override fun shouldInflateBase(): Boolean {
        return true
    }

}
