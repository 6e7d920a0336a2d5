/*
 * A bottom dialog that shows the page named by the webUrlKey argument in a transparent WebView,
 * sending the account token as a cookie.
 */
package ai.image.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.codes.ExtraKeys
import app.ui.base.WhiteBottomDialogFragment
import app.web.cookie.CookieHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.utils.WebUtil
import com.valtemex.melody.utils.log.TrendLog
import kotlinx.android.synthetic.main.dialog_ai_list_web.*

class WebViewFragment: WhiteBottomDialogFragment() {


    override fun getLayoutResId(): Int = R.layout.dialog_ai_list_web

    override fun initView(view: Bundle?) {
        val url = arguments?.getString(ExtraKeys.webUrlKey, "")?:""
        val token = "token =${AccountManager.token}"
        TrendLog.d("with_webView", "get token")
        // The cookie is synced before loadUrl, so the first request already carries the token.
        CookieHelper.syncCookie(url, token)
        wv.setBackgroundColor(Color.TRANSPARENT)
        // Starts with software rendering; PageWebViewClient moves the view to a hardware layer
        // once a page has finished loading.
        wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        wv.let {
            it.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(it, url)
        }
        WebUtil.addCommonJsInterface(wv)
        WebUtil.initWebSettings(wv)
        wv?.webViewClient = PageWebViewClient()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
