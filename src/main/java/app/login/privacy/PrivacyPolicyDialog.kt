/*
 * Shows a bottom sheet dialog that loads the bundled privacy.html asset into a WebView and reports
 * that load to Sensors Data. It closes when the bottom text is tapped. Its nested web clients add
 * no behavior beyond their base classes.
 */
package app.login.privacy

import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.ui.base.BottomDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.valtemex.melody.R
import com.valtemex.melody.utils.WebUtil
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class PrivacyPolicyDialog : BottomDialogFragment() {

    val privacyUrl = "file:///android_asset/privacy.html"

    override fun getLayoutResId(): Int {
        return R.layout.dialog_login_anonymous_privacy
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadPrivacyWeb()
        val tvBottom: TextView = requireView().findViewById(R.id.tv_bottom)
        tvBottom.setOnSingleClickListener {
            Log.e("yinsi","genLoginPage: 处理相关sdk的初始化4")
            // dismissAllowingStateLoss lets the close go through even if the fragment's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * load隐私政策
     */
    private fun loadPrivacyWeb() {
        // Every step below uses safe calls, so if web_view is not found, no page loads and no
        // tracking call is made.
        val privacyWebView: WebView? = view?.findViewById(R.id.web_view)
        //隐私政策webview初始化
        WebUtil.initWebSettings(privacyWebView)
        privacyWebView?.webViewClient = PrivacyWebViewClient()
        privacyWebView?.webChromeClient = PrivacyWebChromeClient()
        privacyWebView?.loadUrl(privacyUrl)
        privacyWebView?.let {
            SensorsDataAutoTrackHelper.loadUrl2(it, privacyUrl)
        }
    }

    override fun setupWindow() {
        super.setupWindow()

    }

    class PrivacyWebViewClient : WebViewClient()

    class PrivacyWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
