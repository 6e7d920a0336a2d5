/*
 * Sets up WebViews for the app and gives their pages a bridge back into native code.
 * `initWebSettings` turns on JavaScript and DOM storage, appends app, channel and language tokens
 * to the user agent, and reports soft keyboard height to the page by calling its
 * `monitorSoftKeyboard` function. `addCommonJsInterface` exposes a `CommonJsInterface` bound to
 * one WebView. The page calls its methods on a background bridge thread, so most of them hop to
 * the UI thread before touching activities or views. Many methods act only when the context is a
 * particular activity subclass and quietly do nothing otherwise.
 */
package com.valtemex.melody.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContextThemeWrapper
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.model.RightMenuObject
import com.valtemex.melody.api.restapi.model.ShareAiObject
import app.flutter.bridge.FlutterManager
import ai.express.dialog.EmptyChanceDialog
import app.scheme.SchemeHandler
import com.valtemex.melody.flutter.SingleFlutterActivity
import com.valtemex.melody.payment.webView.BaseWebActivity
import com.valtemex.melody.payment.webView.DataWebViewActivity
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.ui.home.MainActivity
import com.valtemex.melody.ui.web.pictureview.PictureWatcher
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.log.FBLogger
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.manager.ActivityStackManager
import com.valtemex.melody.utils.router.Routers
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.meituan.android.walle.WalleChannelReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object WebUtil {

    /**
     * Runs once, on first access to `WebUtil`; the setting is static, so it applies to every
     * WebView in the process.
     */
    init {
        WebView.setWebContentsDebuggingEnabled(false)
    }

    @SuppressLint("JavascriptInterface")
    fun addCommonJsInterface(webView: WebView) {
        // Pages reach these methods as `window.android.<method>(...)`; an injected object becomes
        // visible to page script only after the next page load.
        webView.addJavascriptInterface(CommonJsInterface(webView.context, webView), "android")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebSettings(webView: WebView?) {
        // The listener fires on every layout pass, so the page gets `monitorSoftKeyboard`
        // repeatedly, including many calls with 0 while the keyboard stays hidden; nothing here is
        // attached when `webView` is null.
        webView?.viewTreeObserver?.addOnGlobalLayoutListener {
            val r = Rect()
            webView.getWindowVisibleDisplayFrame(r)
            val screenHeight = webView.rootView.height
            // Pixels of the root view hidden below the visible frame, which the keyboard or the
            // navigation bar occupies.
            val keyboardOffset = screenHeight - r.bottom
            // Only gaps larger than 15% of the root height count as a keyboard. Example: root
            // 2000px with visible bottom 1200 gives 800 > 300, so the keyboard is up; bottom 1880
            // gives 120, so it is treated as down.
            if (keyboardOffset > screenHeight * 0.15) {
                // Removes the navigation bar and converts to dp. Example: (800 - 120) / 2.75 ≈
                // 247.3; the result is a Float, so the page receives a decimal. The cast throws
                // ClassCastException unless the WebView's context is an Activity.
                val heightDp =
                    (keyboardOffset - NavigationBarUtil.getNavigationBarHeight(webView.context as Activity)) / webView.context.resources.displayMetrics.density
                Log.d("nolan", "webview键盘弹出高度dp:" + heightDp)
                //键盘弹起
                val mJavaScript = "javascript:monitorSoftKeyboard($heightDp)"
                // A `javascript:` URL runs the script in the current page without navigating; the
                // same script is then passed to the Sensors Data helper.
                webView.loadUrl(mJavaScript)
                SensorsDataAutoTrackHelper.loadUrl2(webView, mJavaScript)
            } else {
                //键盘收起
                Log.d("nolan", "webview键盘收起")
                webView.loadUrl("javascript:monitorSoftKeyboard(0)")
                SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:monitorSoftKeyboard(0)")
            }
        }
        with(webView?.settings) {
            this?.domStorageEnabled = true
            this?.javaScriptEnabled = true
            this?.blockNetworkImage = false
            this?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            this?.cacheMode = WebSettings.LOAD_DEFAULT
            this?.defaultTextEncodingName = "utf-8"
            // Keeps the WebView's current agent as the prefix, giving for example `<default>
            // appName/<name> appVersionCode:1 channel/<ch> language/<lang>`.
            val useDefaultAgent = this?.userAgentString ?: ""
            val appName = "appName/" + MainApplication.getInstance()
                .getString(R.string.webview_name)
            val appVersionCode = "appVersionCode:1"
            // Falls back to `default_channel` when no channel can be read for the installed
            // package.
            val channel = "channel/" + WalleChannelReader.getChannel(
                MainApplication.getInstance(),
                "default_channel"
            )
            val language = "language/" + LanguageHelper.getLanguageString()
            // Because this starts from the current string, calling `initWebSettings` twice on one
            // WebView repeats the suffix and also adds a second layout listener.
            this?.userAgentString =
                "$useDefaultAgent $appName $appVersionCode $channel $language"
        }
    }

    /**
     * `addCommonJsInterface` passes the WebView's own context as `context`, so checks against
     * `context` and against `webView.context` see the same object there.
     */
    class CommonJsInterface(val context: Context, val webView: WebView) {

        @JavascriptInterface
        fun logEvent(eventName: String, valueToSum: Double, parameters: String?) {
            // `parameters` may be null and is passed on unchanged.
            FBLogger.logJS(eventName, valueToSum, parameters)
        }

        @JavascriptInterface
        fun closePage() {
            // Inside an Activity, the page closes that activity. Otherwise the context is cast to
            // ContextThemeWrapper, as inside a dialog, and the top fragment of the base
            // `BaseActivity` is dismissed if it is a `DialogFragment`; any other context type
            // throws.
            if (webView.context is Activity) {
                (webView.context as? Activity)?.finish()
            } else {
                val contextThemeWrapper = webView.context as ContextThemeWrapper
                val dialog = contextThemeWrapper.baseContext as? BaseActivity
                val fragment =
                    (dialog?.supportFragmentManager?.fragments?.lastOrNull()) as? DialogFragment
                fragment?.dismissAllowingStateLoss()
            }

        }

        @JavascriptInterface
        fun refreshAppUserInfo() {
            TrendLog.i("WebUtil", "refreshUserInfo")
            // Runs on the IO dispatcher and returns at once. The page gets no result, the stored
            // user changes only on a successful response with a non-null result, and failures are
            // only logged.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val userProfile =
                        RequestManager.getInstance().apiService.getUserProfile()
                    val result = userProfile.dataConvert()
                    if (result.isSuccess() && result.result != null) {
                        result.result?.let { user ->
                            AccountManager.setCurrentUserInfo(user)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("WebUtil", "refreshUserInfo failed", e)
                }
            }
        }

        /**
         * `uploadImage`, `uploadAvatar` and `uploadHDImage` differ only in the two flags passed to
         * `requestPhotoPermission`, and each does nothing outside a `BaseWebActivity`.
         */
        @JavascriptInterface
        fun uploadImage() {
            (context as? BaseWebActivity)?.apply {
                runOnUiThread {
                    requestPhotoPermission(false, false)
                }
            }
        }

        @JavascriptInterface
        fun uploadAvatar() {
            (context as? BaseWebActivity)?.apply {
                runOnUiThread {
                    requestPhotoPermission(true, false)
                }
            }
        }


        @JavascriptInterface
        fun uploadHDImage() {
            (context as? BaseWebActivity)?.apply {
                runOnUiThread {
                    requestPhotoPermission(false, true)
                }
            }
        }

        @JavascriptInterface
        fun openScheme(scheme: String) {
            TrendLog.i("WebUtil", "open scheme:$scheme")
            // Uses the top activity of the stack rather than this WebView's context, so it still
            // acts when the page sits in a dialog; the dispatch is tagged with source "js".
            ActivityStackManager.topActivity?.apply {
                runOnUiThread {
                    SchemeHandler.dispatchScheme(this, Uri.parse(scheme), "js")
                }
            }
            return
        }

        @JavascriptInterface
        fun jumpToRecharge() {
            (context as? Activity)?.let {
                // Uses the same "draw" source as the buy action in `rewardOrBuyDialog`.
                Routers.openPayBonusPage(it, "draw")
            }
        }

        @JavascriptInterface
        fun selectAiUser(jsonObj: String) {
            // Gson returns null for empty input, and nothing happens then. Malformed JSON throws
            // out of the bridge call. The parsed user goes to the home screen's content fragment
            // on its UI thread.
            Gson().fromJson(jsonObj, UserInfo::class.java)?.let {
                ActivityStackManager.getHome()?.apply {
                    runOnUiThread {
                        this.contentFragment?.updateUserInfo(it)
                    }
                }
            }
        }

        @JavascriptInterface
        fun rewardOrBuyDialog(withAd: Boolean) {
            (webView.context as? BaseActivity)?.let {
                // The dialog is built on the bridge thread but shown on the UI thread; `showNow`
                // commits the fragment transaction immediately.
                val empty = EmptyChanceDialog().apply {
                    buyAction = {
                        Routers.openPayBonusPage(requireContext(), "draw")
                    }
                }
                it.runOnUiThread {
                    empty.showNow(it.supportFragmentManager, "")
                }
            }
        }

        @JavascriptInterface
        fun setDrawingId(drawingId: String) {
            TrendLog.i("WebUtil", "setDrawingId $drawingId")
            (context as? BaseWebActivity)?.apply {
                runOnUiThread {
                    // Hands the page's drawing id to the hosting `BaseWebActivity` on its UI
                    // thread.
                    this.setUploadId(drawingId)
                }
            }
        }

        @SuppressLint("CheckResult")
        @JavascriptInterface
        fun setRightMenu(jsonObj: String) {
            // Parsed on the bridge thread and applied on the main looper. The safe calls cover a
            // null parse result, and `runCatching` keeps errors from `setupWebAction` from
            // escaping the posted task.
            var share = Gson().fromJson(jsonObj, RightMenuObject::class.java)
            Handler(Looper.getMainLooper()).post {
                runCatching {
                    (context as? DataWebViewActivity)?.setupWebAction(
                        share?.show,
                        share?.imageUrl,
                        share?.title,
                        share?.jsFunction
                    )
                }
            }
        }

        @SuppressLint("CheckResult")
        @JavascriptInterface
        fun shareAiImage(jsonObj: String) {
            var share = Gson().fromJson(jsonObj, ShareAiObject::class.java)
            // Shows progress, then loads the image scaled to 200x200; a null image becomes an
            // empty string. Progress is dismissed on success, on load failure, and if the Glide
            // request itself throws.
            Handler(Looper.getMainLooper()).post {
                (context as? BaseActivity)?.showProgress()
                runCatching {
                    Glide.with(context).asBitmap().load(share.image ?: "")
                        .override(200, 200)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                maskDrawable: Transition<in Bitmap>?
                            ) {
                                (context as? BaseActivity)?.dismissProgress()
                                ((context as? Activity) as BaseActivity).supportFragmentManager
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                (context as? BaseActivity)?.dismissProgress()
                            }
                        })
                }.onFailure {
                    (context as? BaseActivity)?.dismissProgress()
                }
            }
        }

        @JavascriptInterface
        fun downloadImage(url: String) {
            (context as? BaseActivity)?.apply {
                runOnUiThread {
                    // Saves the picture at `url` through `PictureWatcher`, only when hosted in a
                    // `BaseActivity`.
                    PictureWatcher.savePicture(this, url)
                }
            }
        }

        @JavascriptInterface
        fun refreshImageHistory() {
            System.out.print("refreshImageHistory")
            // Flutter method channels must be invoked on the main thread. Every
            // `SingleFlutterActivity` still in the stack receives `refreshImageHistory` with an
            // empty argument.
            Handler(Looper.getMainLooper()).post {
                ActivityStackManager.activityStack?.forEach {
                    val page = it as? SingleFlutterActivity
                    page?.presenter?.channel?.invokeMethod("refreshImageHistory", "")
                }
            }
        }

        @JavascriptInterface
        fun jumpToImageHistory() {
            (context as? Activity)?.apply {
                runOnUiThread {
                    // Opens the Flutter draw history screen from the hosting activity.
                    FlutterManager.openDrawHistory(this)
                }
            }
        }

        @JavascriptInterface
        fun shareImage(url: String) {
            (context as? BaseActivity)?.apply {
                runOnUiThread {
                    // Shares the picture at `url` through `PictureWatcher`, only when hosted in a
                    // `BaseActivity`.
                    PictureWatcher.sharePicture(this, url)
                }
            }
        }

        private fun showAd(dialog: EmptyChanceDialog, activity: BaseActivity) {}
    }
}
