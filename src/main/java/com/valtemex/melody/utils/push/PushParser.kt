/*
 * Turns push-notification and in-app message clicks into app actions. Both public entry points try
 * a deep-link scheme first, then a web URL, and only then a numeric event type with JSON params.
 * The scheme and URL cases are posted to the main thread after 200 ms and act on whatever activity
 * is on top at that moment. Notification clicks go through parseNotification, which bumps the
 * red-dot count, broadcasts on LiveEventBus and handles room and logout events before parseJson
 * routes the type to a screen, a profile refresh or a log upload. Exceptions are caught and
 * printed rather than propagated.
 */
package com.valtemex.melody.utils.push

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ui.home.fragment.RedDotManager
import app.scheme.SchemeHandler
import com.valtemex.melody.MainApplication
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.CommonUtil
import com.valtemex.melody.utils.OSSUploadHelper
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import com.valtemex.melody.utils.log.LogRecorder
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.manager.ActivityStackManager
import com.valtemex.melody.utils.router.Routers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds no state of its own; it reads the current user from AccountManager and the foreground
 * activity from ActivityStackManager at the moment each action runs.
 */
object PushParser {

    /**
     * Handles an in-app message click whose extra is a JSON string; source is passed on to scheme
     * dispatch and to the column screen for tracking.
     */
    fun parseInAppClick(extra: String, source: String) {
        try {
            TrendLog.d("inclick", "extra:$extra")
            val jo = JSONObject(extra)
            val scheme = jo.optString("scheme", "")
            if (scheme != null && scheme.isNotEmpty()) {
                // The main-looper post with a 200 ms delay means the top activity is looked up
                // when the runnable runs, not now; if there is none, the scheme is only logged and
                // dropped.
                Handler(Looper.getMainLooper()).postDelayed({
                    val top = ActivityStackManager.getTopActivity()
                    if (top == null)
                        TrendLog.d("inclick", "there is no top activity")
                    else {
                        val uri = Uri.parse(scheme)
                        SchemeHandler.dispatchScheme(top, uri, source)
                    }
                }, 200)
                // Returning here makes scheme win over h5Url and eventType when several are
                // present.
                return
            }
            val url = jo.optString("h5Url", "")
            if (url != null && url.isNotEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val top = ActivityStackManager.getTopActivity()
                    // With no activity in front, the application context opens the page.
                    CommonUtil.openUrl(top ?: MainApplication.context, url, "")
                }, 200)
                return
            }
            // optInt yields 0 when eventType is missing, and 0 matches no branch in parseJson.
            val type = jo.optInt("eventType")
            // If params is absent, optString gives an empty string, so the JSONObject constructor
            // throws, the outer catch prints the error, and no event is routed.
            val params = JSONObject(jo.optString("params"))
            // In-app clicks skip parseNotification, so they neither bump the red dot nor handle
            // room or logout events.
            parseJson(type, params, source)
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
        }
    }

    /**
     * Notification-click counterpart of parseInAppClick, taking fields that are already extracted;
     * any of them may be null.
     */
    fun parseNotificationClick(scheme: String?, h5Url: String?, eventType: Int?, params: JSONObject?, source: String) {
        try {
            TrendLog.d("scheme", "uri:$scheme")
            TrendLog.d("scheme", "h5url:$h5Url")
            if (scheme != null && scheme.isNotEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val top = ActivityStackManager.getTopActivity()
                    if (top == null)
                        TrendLog.d("scheme", "there is no top activity")
                    else {
                        val uri = Uri.parse(scheme)
                        SchemeHandler.dispatchScheme(top, uri, source)
                    }
                }, 200)
                return
            }
            if (h5Url != null && h5Url.isNotEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val top = ActivityStackManager.getTopActivity()
                    CommonUtil.openUrl(top ?: MainApplication.context, h5Url, "")
                }, 200)
                return
            }
            // A missing eventType becomes 0, which parseNotification ignores apart from logging; a
            // missing params becomes an empty object, so lookups return their defaults.
            val type = eventType ?: 0
            val jsonParams = params ?: JSONObject()
            TrendLog.d("scheme", "t:$type")
            TrendLog.d("scheme", "p:$jsonParams")
            parseNotification(type, jsonParams, source)
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
        }
    }

    private fun parseNotification(type: Int, params: JSONObject?, source: String) {
        Log.i("TAG", "eventType:${type}")
        try {
            // Only positive types count toward the red dot and the all_notification broadcast. For
            // example, type 403 increments the count by 1, passes through parseJson with no match,
            // and still reaches the room branch below.
            if (type > 0) {
                RedDotManager.incrementDotCount(1)
                LiveEventBus.get().with("all_notification").postValue(true)
                parseJson(type, params, source)
            }
            when (type) {
                403, 404 -> {
                    //roomId Long
                    val roomId = params?.optLong("roomId")
                    // optLong returns 0 for a missing roomId, and null params also post 0L, so
                    // observers always receive a Long.
                    LiveEventBus.get().with("room_notification").postValue(roomId ?: 0L)
                }
                901 -> {
                    doLogout()
                }
                else -> {
                }
            }
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
        }
    }

    /**
     * Routes an event type to its action, and unknown types do nothing; navigation branches read
     * ids from params and need a top activity at the time they run.
     */
    private fun parseJson(eventType: Int, params: JSONObject?, source: String) {
        when (eventType) {
            9999 -> {//自定义的上传日志
                uploadZipFile()
            }
            1213, 1214 -> {
                TrendLog.d("push", "detail begin to get userInfo")
                // Posting to the main looper and launching on Dispatchers.Main keeps the coroutine
                // body, including the assignment to AccountManager.currentUserInfo, on the main
                // thread.
                Handler(Looper.getMainLooper()).post {
                    val userId = AccountManager.currentUserInfo.userId
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            val rsp = RequestManager.getInstance().getApiService().getUserProfile().dataConvert()
                            // The current user info is replaced only when the response succeeds
                            // with a non-null result; errors are logged under TAG_FORBIDDEN and
                            // leave it unchanged.
                            if (rsp.isSuccess && rsp.result != null) {
                                try {
                                    TrendLog.d("push", "zheli wo shoudao le push")
                                    val info = rsp.result
                                    if (info == null) return@launch
                                    AccountManager.currentUserInfo = info
                                } catch (e: Throwable) {
                                    TrendLog.e("TAG_FORBIDDEN", "err:${e.message}")
                                }
                            }
                        } catch (e: Throwable) {
                            TrendLog.e("TAG_FORBIDDEN", "err1:${e.message}")
                        }
                    }
                }
            }
            701,
            702,
            703 -> {
                // Reads webUrl from params and opens it with the application context.
                openUrl(params)
            }
            101 -> {//H5
                /** String webUrl*/
                openUrl(params)
            }
            // Opens the column screen and forwards source as its tracking source.
            201,
            202,
            203 -> {
                /**
                 * String columnId
                 */
                openColumn(params, source)
            }
            304 -> {
                /**
                 * String columnId
                 */
                openColumnFans(params)
            }
            302 -> {//粉丝
                // Uses the signed-in user's id rather than anything from params.
                openMyFans()
            }
            303,
            301,
            305 -> {
                /**
                 * String userId
                 */
                openUser(params)
            }
            else -> {
            }
        }
    }

    /**
     * Sends the top activity, if any, to the splash screen and finishes it, then logs out and
     * quits channels even when no activity exists.
     */
    private fun doLogout() {
        ActivityStackManager.getTopActivity()?.let {
            Routers.toSplashActivity(it)
            it.finish()
        }
        AccountManager.logoutAndQuitChannels()
    }

    /**
     * Handles a CustomMsg by type: 9999 uploads logs, while 1213 and 1214 both refresh the current
     * user's profile the same way parseJson does; other types are ignored.
     */
    private fun handleCustomMsg(customMsg: CustomMsg) {
        when (customMsg.type) {
            9999 -> {//上传日志
                uploadZipFile()
            }
            1213 -> {
                Handler(Looper.getMainLooper()).post{
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            val rsp = RequestManager.getInstance().getApiService().getUserProfile().dataConvert()
                            if (rsp.isSuccess && rsp.result != null) {
                                val info = rsp.result
                                if (info == null) return@launch
                                AccountManager.currentUserInfo = info
                            }
                        } catch (e: Throwable) {
                            TrendLog.e("tag_forbidden", "handler.1213:${e.message}")
                        }
                    }
                }
            }
            1214 -> {
                Handler(Looper.getMainLooper()).post{
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            val rsp = RequestManager.getInstance().getApiService().getUserProfile().dataConvert()
                            if (rsp.isSuccess && rsp.result != null) {
                                val info = rsp.result
                                if (info == null) return@launch
                                AccountManager.currentUserInfo = info
                            }
                        } catch (e: Throwable) {
                            TrendLog.e("tag_forbidden", "handler.1213:${e.message}")
                        }
                    }
                }
            }
        }

    }

    /**
     * 粉丝
     */
    private fun openMyFans() {
        ActivityStackManager.getTopActivity()?.let {
            // The fans screen opens only when the top activity is a BaseActivity; any other top
            // activity makes this a no-op.
            val a = if (it is BaseActivity) it else null
            a?.let {
                Routers.toFansActivity(it, AccountManager.currentUserInfo.userId)
            }
        }
    }

    /**
     * 专栏粉丝
     */
    private fun openColumnFans(params: JSONObject?) {
        val columnId = params?.optLong("columnId")
        columnId?.let {
        }
    }

    private fun openUser(params: JSONObject?) {
        // optLong yields 0 when userId is missing, so the null check only filters out null params.
        val userId = params?.optLong("userId")
        userId?.let {
            ActivityStackManager.getTopActivity()?.let {
                Routers.toMatureUserActivity(it, userId)
            }
        }
    }

    private fun openColumn(params: JSONObject?, source: String) {
        val columnId = params?.optLong("columnId")
        columnId?.let {
            ActivityStackManager.getTopActivity()?.let {
                Routers.toColumnActivity(it, columnId, trackingSource = source)
            }
        }
    }

    private fun openUrl(params: JSONObject?) {
        val url = params?.optString("webUrl")
        url?.let {
            // Uses the application context, so the URL opens without a foreground activity.
            CommonUtil.openUrl(MainApplication.context, url, "")
        }
    }

    fun uploadZipFile(){
        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, which keeps the
        // synchronous log zipping off the main thread.
        GlobalScope.launch {
            val logZipFilePath = LogRecorder.zipLogsSync(MainApplication.context)
            //文件上传
            val uploadHelper = OSSUploadHelper()
            // The upload path is prefixed with the current user's nickname, and only the success
            // flag of the result is logged.
            uploadHelper.uploadWithPath(logZipFilePath, "android_log/${AccountManager.currentUserInfo.nickname}", callback = { success, _ ->
                TrendLog.i("Log", "上传日志结果：$success")
            })
        }
    }
}
