package com.valtemex.melody.start

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * A WebView as a device has it: loading a `javascript:` URL runs script in the page and does not
 * navigate, so the page keeps its URL. Robolectric's WebView takes it as the page's new URL.
 */
@Implements(WebView::class)
class DeviceWebView : ShadowWebView() {
    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
        if (!url.startsWith("javascript:")) super.loadUrl(url, additionalHttpHeaders)
    }
}
