/*
 * Shows a non-cancelable dialog that loads the privacy page named by the privacy_web string into a
 * WebView, with a progress bar following the load. It hands the user's choice to onConfirmClick or
 * onCancelClick. Both callbacks default to doing nothing and are vars, so a caller may set them
 * after construction. Neither button dismisses the dialog itself.
 */
package app.login.privacy

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.base.BaseDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.valtemex.melody.R
import com.valtemex.melody.utils.WebUtil
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.ui.log.StringManifest
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity

class ConfirmPrivacyDialog(
    var onConfirmClick: () -> Unit = {},
    var onCancelClick: () -> Unit = {}
) : BaseDialogFragment() {

    // This is read when the dialog object is constructed, before any view exists.
    val privacyUrl = StringManifest.toXmlString(R.string.privacy_web)

    private var adapter: BaseQuickAdapter<MultiItemEntity, BaseQuickViewHolder>? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_login_privacy
    }

    override fun onBeforeInflate() {
        super.onBeforeInflate()

        // Back press and outside taps cannot close it, and the buttons only run their callbacks,
        // so closing is left to the caller.
        setCancelable(false)

        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_login_privacy_content)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // This runs before the buttons are wired, and it finds the WebView through view, which is
        // already inflated here since requireView below relies on it.
        loadPrivacyWeb(privacyUrl)

        val tvCancel: TextView = requireView().findViewById(R.id.tv_cancel)
        tvCancel.setOnSingleClickListener {
            onCancelClick.invoke()
        }

        val tvConfirm: TextView = requireView().findViewById(R.id.tv_confirm)
        tvConfirm.setOnSingleClickListener {
            onConfirmClick.invoke()
        }

    }

    /**
     * load隐私政策
     */
    private fun loadPrivacyWeb(url: String) {
        val privacyWebView: WebView? = view?.findViewById(R.id.privacy_web_view)
        //隐私政策webview初始化
        WebUtil.initWebSettings(privacyWebView)
        privacyWebView?.webViewClient = PrivacyLinkWebViewClient()
        privacyWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // Below 100 the bar is shown with that value, so 40 sets it to 40; at 100 it is
                // hidden. The bar is found through the fragment's view, so once that view is gone
                // the safe calls do nothing.
                if (newProgress < 100) {
                    this@ConfirmPrivacyDialog.view?.findViewById<ProgressBar>(R.id.progress_bar)?.apply {
                        isVisible = true
                        progress = newProgress
                    }
                } else {
                    this@ConfirmPrivacyDialog.view?.findViewById<ProgressBar>(R.id.progress_bar)?.apply {
                        isVisible = false
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
        privacyWebView?.loadUrl(url)
        privacyWebView?.let {
            // The same url is also reported to Sensors Data for tracking.
            SensorsDataAutoTrackHelper.loadUrl2(it, url)
        }
    }

    /**
     * 关于隐私政策的相关引用的
     */
    class PrivacyLinkWebViewClient : WebViewClient() {
        /**
         * This returns the default false, so the WebView loads clicked links itself instead of
         * handing them to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
