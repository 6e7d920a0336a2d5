/*
 * Keeps every non-empty link inside the same WebView and switches the view to hardware rendering
 * once a page finishes.
 */
package ai.image.ui

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PageWebViewClient : WebViewClient() {

    /**
     * Always returns true, so the WebView never follows a link itself. A null or empty URL goes to
     * the default handler, whose answer is discarded.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            super.shouldOverrideUrlLoading(view, url)
        } else {
            view?.let {
                it.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(it, url)
            }
        }

        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

}
